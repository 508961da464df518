package registry;

/* Stand-in for Firebase (a Google service that cannot work here): told when a registry fails. */
public interface RegistryCallback {
    void onError(Exception error);
}
