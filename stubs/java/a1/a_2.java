package a1;

import inject.ValueFactory;
import java.io.File;
import java.util.HashSet;
import o2.c_2;
import t4.m_2;

/*
 * Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): provides the
 * wall clock (kind 0) or the store schema version (kind 1). R8 merged Play Core's split-install loaders into it as
 * well; they put split code into ART's dex class loader, which this host has not, so they load nothing here.
 */
public final class a_2 implements ValueFactory, m_2 {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 0 ? new c_2(1) : Integer.valueOf(5);
    }

    /** Whether the split file checks out: it must exist. */
    @Override
    public boolean d(Object loader, File file, File optimizedDirectory) {
        return file.exists();
    }

    /** Loads a split's code; returns whether it was loaded and the checker accepts it. */
    public static boolean y(ClassLoader classLoader, File file, File optimizedDirectory, boolean flag, a_2 maker, String kind, m_2 checker) {
        return x(classLoader, file, optimizedDirectory, flag) && checker.d(classLoader, file, optimizedDirectory);
    }

    public static boolean x(ClassLoader classLoader, File file, File optimizedDirectory, boolean flag) {
        return false;
    }

    /** Adds native library directories to the class loader. */
    public static void w(ClassLoader classLoader, HashSet directories) {
    }

    /**
     * Does nothing here, like w; Play Core's loaders add these directories to the class loader.
     */
    public static void v(ClassLoader classLoader, HashSet directories, Object maker) {
    }
}
