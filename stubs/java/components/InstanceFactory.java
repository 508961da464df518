package components;

import androidx.appcompat.widget.u3_2;

/* Stand-in for Firebase (a Google service that cannot work here) components: makes a component instance from its dependencies */
public interface InstanceFactory {
    Object create(u3_2 dependencies);
}
