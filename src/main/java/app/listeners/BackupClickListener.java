/*
 * Drives the backup screen. One action opens a system picker to choose an existing backup file;
 * the other builds a new backup and offers it for sharing. A build first stages four preference
 * groups and two database files in a cache folder. It then zips them into one archive in the app's
 * external files area and removes the staging folder. It reports success or failure through the
 * activity's status line, and if the archive exists it shares it through a content URI built from
 * the FileProvider roots. All of this runs synchronously inside onClick.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import callfilter.app.BackupActivity;
import callfilter.app.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import database.BwDbHelper;
import database.CallDatabaseHelper;
import fileprovider.PathStrategy;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackupClickListener implements View.OnClickListener {
    public final int action;
    public final BackupActivity activity;

    public BackupClickListener(BackupActivity backupActivity, int n) {
        this.action = n;
        this.activity = backupActivity;
    }

    @Override
    public final void onClick(View view) {
        BackupActivity activity = this.activity;
        switch (this.action) {
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any MIME type is accepted. The picked file comes back to the activity's result
                // callback under request code 766.
                Intent intent = new Intent().setType("*/*").setAction("android.intent.action.GET_CONTENT");
                Intrinsics.checkNotNullExpressionValue(intent, "Intent()\n               \u2026ntent.ACTION_GET_CONTENT)");
                activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.textOpenBackupFileTitle)), 766);
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each database is opened and closed once before its file is copied further down.
                new BwDbHelper(activity).getReadableDatabase().close();
                new CallDatabaseHelper(activity).getReadableDatabase().close();
                // The archive goes into an app-specific external directory; getExternalFilesDir
                // returns null when that storage is unavailable.
                File externalFilesDir = activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
                String absolutePath;
                if (externalFilesDir != null) {
                    absolutePath = externalFilesDir.getAbsolutePath();
                } else {
                    absolutePath = null;
                }
                // Staging happens in the private cache directory. mkdir creates only the last path
                // level.
                String backupDir = activity.getCacheDir() + "/backup";
                File backupDirFile = new File(backupDir);
                if (!backupDirFile.exists()) {
                    backupDirFile.mkdir();
                }
                // The previous archive is removed first, so the existence check further down can
                // only succeed for an archive written by this run.
                BackupActivity.deleteRecursive(new File(absolutePath + "/CallFilter_backup.gzz"));
                String saveSettings = activity.getString(R.string.messageSaveSettings);
                Intrinsics.checkNotNullExpressionValue(saveSettings, "getString(R.string.messageSaveSettings)");
                activity.showStatus(saveSettings);
                // Each call writes one named preference group to its own .zbf file, and these file
                // names must match the packing list further down.
                activity.savePreferences(new File(backupDir + "/", "Settings.zbf"), "Settings");
                activity.savePreferences(new File(backupDir + "/", "Aa.zbf"), "agreement");
                activity.savePreferences(new File(backupDir + "/", "Ma.zbf"), "Main");
                activity.savePreferences(new File(backupDir + "/", "Se.zbf"), "Security");
                String savingDatabases = activity.getString(R.string.messageSavingDatabases);
                Intrinsics.checkNotNullExpressionValue(savingDatabases, "getString(R.string.messageSavingDatabases)");
                activity.showStatus(savingDatabases);
                // The packing list further down expects these copies at backupDir/bwDB and
                // backupDir/RecentCalls.
                activity.copyDatabase("bwDB", backupDir + "/");
                activity.copyDatabase("RecentCalls", backupDir + "/");
                String packingFile = activity.getString(R.string.messagePackingFile);
                Intrinsics.checkNotNullExpressionValue(packingFile, "getString(R.string.messagePackingFile)");
                activity.showStatus(packingFile);
                // The order of this array is the order of entries in the archive. A missing file
                // makes FileInputStream throw, which abandons the whole archive through the catch.
                String[] files = {backupDir + "/Settings.zbf", backupDir + "/Aa.zbf",
                        backupDir + "/Ma.zbf", backupDir + "/Se.zbf",
                        backupDir + "/bwDB", backupDir + "/RecentCalls"};
                String archivePath = absolutePath + "/CallFilter_backup.gzz";
                // Pack the collected settings and databases into one zip archive.
                try {
                    FileOutputStream fileStream = new FileOutputStream(archivePath);
                    BufferedOutputStream bufferedStream = new BufferedOutputStream(fileStream);
                    ZipOutputStream zipStream = new ZipOutputStream(bufferedStream);
                    byte[] buffer = new byte[2048];
                    // The fixed bound 6 equals files.length, so the two must change together.
                    for (int i = 0; i < 6; i++) {
                        Log.v("Compress", "Adding: " + files[i]);
                        FileInputStream inputStream = new FileInputStream(files[i]);
                        BufferedInputStream bufferedInput = new BufferedInputStream(inputStream, 2048);
                        String file = files[i];
                        // Entries are stored flat under their bare file names; for example,
                        // "<cache>/backup/bwDB" becomes the entry "bwDB".
                        String entryName = file.substring(file.lastIndexOf("/") + 1);
                        Intrinsics.checkNotNullExpressionValue(entryName, "this as java.lang.String).substring(startIndex)");
                        zipStream.putNextEntry(new ZipEntry(entryName));
                        while (true) {
                            // The copy runs in 2048-byte chunks, and only the bytes actually read
                            // are written, so a short final chunk adds no stale buffer contents.
                            int read = bufferedInput.read(buffer, 0, 2048);
                            if (read == -1) {
                                break;
                            }
                            zipStream.write(buffer, 0, read);
                        }
                        bufferedInput.close();
                    }
                    // Closing the zip stream writes the archive's central directory and also
                    // closes the buffered and file streams beneath it.
                    zipStream.close();
                } catch (Exception exception) {
                    // The failure is reported to Firebase Crashlytics and is not shown here; the
                    // status further down still reports it.
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    // A half-written archive is no backup: without it the status says it failed.
                    new File(archivePath).delete();
                }
                // The staging folder is removed whether packing succeeded or failed.
                BackupActivity.deleteRecursive(new File(backupDir));
                String result;
                // Success is judged only by whether the archive is present, which the delete
                // before packing and the delete in the catch tie to this run.
                if (activity.backupExists(absolutePath + "/CallFilter_backup.gzz")) {
                    result = activity.getString(R.string.messageBackupCreated);
                    Intrinsics.checkNotNullExpressionValue(result, "getString(R.string.messageBackupCreated)");
                    Toast.makeText(activity, activity.getString(R.string.messageBackupCreated), 0).show();
                    String openSharing = activity.getString(R.string.messageOpenSharingDialog);
                    Intrinsics.checkNotNullExpressionValue(openSharing, "getString(R.string.messageOpenSharingDialog)");
                    activity.showStatus(openSharing);
                } else {
                    result = activity.getString(R.string.messageBackupFailed);
                    Intrinsics.checkNotNullExpressionValue(result, "getString(R.string.messageBackupFailed)");
                }
                // In the success case, the result is passed to showStatus after the sharing
                // message.
                activity.showStatus(result);
                File shareDir = activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
                String shareDirPath;
                if (shareDir != null) {
                    shareDirPath = shareDir.getAbsolutePath();
                } else {
                    shareDirPath = null;
                }
                // The directory is looked up again. When it is null, the path falls back to
                // "//CallFilter_backup.gzz" at the filesystem root.
                File backupFile = new File((shareDirPath == null ? "/" : shareDirPath).concat("/CallFilter_backup.gzz"));
                if (backupFile.exists()) {
                    // Build a content:// URI for the archive from the FileProvider roots and share it.
                    PathStrategy strategy = PathStrategy.forProvider(activity, activity.getApplicationContext().getPackageName() + ".provider");
                    String canonicalPath;
                    try {
                        // Failure to resolve the canonical path is turned into
                        // IllegalArgumentException, which propagates out of onClick.
                        canonicalPath = backupFile.getCanonicalPath();
                    } catch (IOException e) {
                        throw new IllegalArgumentException("Failed to resolve canonical path for " + backupFile);
                    }
                    Map.Entry bestRoot = null;
                    // Keeps the matching root with the longest path. With roots x=/a and y=/a/b
                    // and the file /a/b/c.gzz, both match, and y wins because its path is longer.
                    for (Map.Entry root : (Set<Map.Entry>) strategy.roots.entrySet()) {
                        String rootPath = ((File) root.getValue()).getPath();
                        if (canonicalPath.startsWith(rootPath)
                                && (bestRoot == null || rootPath.length() > ((File) bestRoot.getValue()).getPath().length())) {
                            bestRoot = root;
                        }
                    }
                    if (bestRoot == null) {
                        throw new IllegalArgumentException(
                                "Failed to find configured root that contains " + canonicalPath);
                    }
                    String rootPath = ((File) bestRoot.getValue()).getPath();
                    // Strips the root and the separator after it: root /a/b and file /a/b/c.gzz
                    // give c.gzz. A root that already ends in "/" has its separator included in
                    // the root length.
                    String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                            : canonicalPath.substring(rootPath.length() + 1);
                    String encodedPath = Uri.encode((String) bestRoot.getKey()) + "/" + Uri.encode(relativePath, "/");
                    Uri uri = new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("application/zip");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                    // app read the content URI.
                    intent.addFlags(1);
                    intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.textBackupSharingSubject));
                    intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.textBackupSharingText));
                    // The chooser makes the user pick the target app on each share.
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.textBackupSharingTitle)));
                }
                return;
            }
        }
    }
}
