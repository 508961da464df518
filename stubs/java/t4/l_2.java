package t4;

import java.io.File;
import java.util.HashSet;

/* Stand-in for Play Core split install (a Google service that cannot work here): loads split code and native libraries into a class loader */
public interface l_2 {
    boolean h(ClassLoader classLoader, File file, File optimizedDirectory, boolean flag);

    void p(ClassLoader classLoader, HashSet nativeLibraryDirectories);
}
