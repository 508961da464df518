package androidx.emoji2.text;

import android.util.SparseArray;

/* Stand-in for an AndroidX internal that the library does not expose (a node of emoji2's code-point trie) */
public final class w_2 {
    private final SparseArray<w_2> children;
    public q_2 data;

    public w_2(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /** Puts the emoji under its code points from start to end. */
    public void a(q_2 emoji, int start, int end) {
        int codepoint = emoji.codepointAt(start);
        w_2 child = children.get(codepoint);
        if (child == null) {
            child = new w_2(1);
            children.put(codepoint, child);
        }
        if (end > start) {
            child.a(emoji, start + 1, end);
        } else {
            child.data = emoji;
        }
    }
}
