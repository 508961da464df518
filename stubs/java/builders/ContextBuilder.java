package builders;

import com.google.android.datatransport.Priority;
import contexts.ContextInfo;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): builds a ContextInfo. */
public final class ContextBuilder {
    private String backendName;
    private Priority priority = Priority.DEFAULT;
    public byte[] extras;

    public ContextBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public ContextBuilder setPriority(Priority priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        return this;
    }

    public ContextInfo build() {
        if (backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new ContextInfo(backendName, extras, priority);
    }
}
