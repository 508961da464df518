package lookup;

import android.content.Context;

/** Stand-in for Google Play services' dynamite-module version lookup (VersionPolicy.IVersions): the local and remote version of a module. */
public interface ValueLookup {
    int getValue(Context context, String moduleId);

    int getValueWithFlag(Context context, String moduleId, boolean remote);
}
