package report;

import android.util.JsonReader;
import java.io.IOException;

/* Stand-in for Firebase (a Google service that cannot work here) Crashlytics: parses one JSON object of a crash report. */
public interface JsonObjectParser {
    Object parse(JsonReader reader) throws IOException;
}
