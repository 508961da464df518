/*
 * Creates component instances on request, choosing the path by `kind`. Kind 0 builds a
 * LibraryVersionInfo pairing `name` with a value read from the Context dependency. That value is
 * the min SDK, target SDK, device form or installer package, chosen by the payload's own kind. Any
 * other kind runs the payload ComponentSpec's factory inside a trace section named `name`.
 */
package app.compat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.u3_2;

import com.google.firebase.FirebaseCommonRegistrar;

import app.listeners.TaskCallbacks;

import components.ComponentSpec;
import components.InstanceFactory;

public final class ComponentFactory implements InstanceFactory {
    public final int kind;
    public final String name;
    public final Object payload;

    /**
     * The payload's type must match the kind: a VersionSource that is also TaskCallbacks for kind
     * 0, and a ComponentSpec otherwise.
     */
    public ComponentFactory(int kind, Object payload, String name) {
        this.kind = kind;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final Object create(u3_2 dependencies) {
        int i = this.kind;
        Object payload = this.payload;
        String name = this.name;
        switch (i) {
            case 0:
                VersionSource extractor = (VersionSource) payload;
                Context context = (Context) dependencies.b(Context.class);
                // The payload is cast to TaskCallbacks here; its kind (21 min SDK, 20 target SDK,
                // 22 device form, else installer) decides which value is paired with `name`.
                switch (((TaskCallbacks) extractor).kind) {
                    case 21: {
                        ApplicationInfo info = context.getApplicationInfo();
                        String str = "";
                        // If there is no ApplicationInfo, the value stays an empty string instead
                        // of failing.
                        if (info != null) {
                            str = String.valueOf(info.minSdkVersion);
                        }
                        return new LibraryVersionInfo(name, str);
                    }
                    case 20: {
                        ApplicationInfo info = context.getApplicationInfo();
                        String str = "";
                        if (info != null) {
                            str = String.valueOf(info.targetSdkVersion);
                        }
                        return new LibraryVersionInfo(name, str);
                    }
                    // Checks run in order and the first match wins. Embedded is only checked on
                    // API 26 and later, and a device matching none of the checks gets an empty
                    // string.
                    case 22: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        String str = "";
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str = "auto";
                        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str = "embedded";
                        }
                        return new LibraryVersionInfo(name, str);
                    }
                    // A null installer package leaves the value empty; otherwise the name is
                    // passed through `FirebaseCommonRegistrar.a` before being stored.
                    default: {
                        PackageManager packageManager = context.getPackageManager();
                        String packageName = context.getPackageName();
                        String installerPackageName = packageManager.getInstallerPackageName(packageName);
                        String str = "";
                        if (installerPackageName != null) {
                            str = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        return new LibraryVersionInfo(name, str);
                    }
                }
            default:
                ComponentSpec spec = (ComponentSpec) payload;
                try {
                    // `endSection` runs in finally, so the trace section closes even when the
                    // factory throws.
                    Trace.beginSection(name);
                    return spec.factory.create(dependencies);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
