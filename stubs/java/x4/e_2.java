package x4;

import java.io.IOException;
import java.util.HashSet;
import java.util.zip.ZipFile;

/* Stand-in for Play Core split install (a Google service that cannot work here): extracts the native libraries of a split */
public interface e_2 {
    void d(ZipFile file, HashSet entries) throws IOException;
}
