package components;

/* Stand-in for Firebase (a Google service that cannot work here) components: a component and the factory that makes it */
public final class ComponentSpec {
    public final InstanceFactory factory;

    public ComponentSpec(InstanceFactory factory) {
        this.factory = factory;
    }
}
