package e3;

import android.content.Context;
import lookup.ValueLookup;

/* Stand-in for Google Play services dynamite modules (a Google service that cannot work here): a version policy, which chooses between the local and remote module */
public interface d_2 {
    c_2 n(Context context, String moduleId, ValueLookup versions);
}
