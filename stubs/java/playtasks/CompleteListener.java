package playtasks;

import androidx.emoji2.text.s_2;

/* Stand-in for Google Play Core (a Google service that cannot work here): told when a task completes. */
public interface CompleteListener {
    void onComplete(s_2 task);
}
