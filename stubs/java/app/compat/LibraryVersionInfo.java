package app.compat;

/* Stand-in for Firebase (a Google service that cannot work here) platform info: a library name and its version */
public final class LibraryVersionInfo {
    public final String name;
    public final String version;

    public LibraryVersionInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
