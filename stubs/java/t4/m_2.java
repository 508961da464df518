package t4;

import java.io.File;

/* Stand-in for Play Core split install (a Google service that cannot work here): checks a split file that was loaded */
public interface m_2 {
    boolean d(Object loader, File file, File optimizedDirectory);
}
