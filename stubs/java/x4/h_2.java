package x4;

import java.util.HashSet;
import java.util.regex.Pattern;

/* Stand-in for Play Core split install (a Google service that cannot work here): the native-library extractor. No split APK is installed on this host, so it extracts nothing */
public final class h_2 {
    /** The path of a native library in an APK. */
    public static final Pattern b = Pattern.compile("lib/([^/]+)/(.*\\.so)$");

    public void c(b_2 split, HashSet entries, Object callback) {
    }
}
