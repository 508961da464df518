package components;

import com.google.firebase.components.ComponentRegistrar;
import java.util.List;

/* Stand-in for Firebase (a Google service that cannot work here): turns a registrar into its components. */
public interface ComponentProcessor {
    List process(ComponentRegistrar registrar);
}
