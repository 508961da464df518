package measurement;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): a part that holds the runtime */
public class RuntimeComponent {
    public final Object runtime;

    public RuntimeComponent(Object runtime) {
        this.runtime = runtime;
    }
}
