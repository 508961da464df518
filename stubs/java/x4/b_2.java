package x4;

import java.io.File;

/* Stand-in for Play Core split install (a Google service that cannot work here): a split whose native libraries are extracted */
public final class b_2 {
    public final File directory;

    public b_2(File directory) {
        this.directory = directory;
    }
}
