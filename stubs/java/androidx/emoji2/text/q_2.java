package androidx.emoji2.text;

import app.runtime.ResourceHolder;
import u0.b_2;
import u0.c_2;

/* Stand-in for an AndroidX internal that the library does not expose (EmojiMetadata): one emoji of the metadata list */
public final class q_2 {
    private final ResourceHolder repo;
    private final int index;

    public q_2(ResourceHolder repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** Its metadata item. */
    public c_2 c() {
        return ((b_2) repo.mParent).table(6, index);
    }

    /** How many code points the emoji has. */
    public int b() {
        return c().length(16);
    }

    public int codepointAt(int i) {
        return c().intAt(16, i);
    }
}
