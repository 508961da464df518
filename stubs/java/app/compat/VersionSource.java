package app.compat;

/* Stand-in for Firebase (a Google service that cannot work here) platform info: what a library-version component reads from the app or device; ComponentFactory picks it by the kind of the implementation */
public interface VersionSource {
}
