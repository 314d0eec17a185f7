/*
 * Builds and creates the app's folders under the cache and external files directories, checks and
 * deletes files, saves bitmaps as PNG, and opens a file in another app. Each directory getter
 * creates its folder if it is missing and returns the path ending in a separator, so callers
 * append a file name directly. openFile exposes the file through a FileProvider URI and picks a
 * MIME type from the file's path. It grants read and write access to every app that can handle the
 * intent, then starts the viewer.
 */
package app.util3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.util2.ExceptionLogger;

import com.lanvevan.myexpense.expense.expenses.report.ExpenseReportActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class FileUtils {

    /**
     * Each folder constant ends with a separator so constants can be joined, e.g. FOLDER_NAME +
     * FOLDER_PDF gives "myExpense/Pdf/".
     */
    public static final String FOLDER_NAME = "myExpense" + File.separator;

    public static final String FOLDER_BACKUP = "Backup" + File.separator;

    public static final String FOLDER_IMAGE = "Image" + File.separator;

    public static final String FOLDER_PDF = "Pdf" + File.separator;

    public static final String FOLDER_SIGNATURE = "Signature" + File.separator;

    /**
     * Returns false for a null file, a missing file, or a delete that fails.
     */
    public static boolean deleteFile(File file) {
        if (file != null && file.exists())
            return file.delete();
        return false;
    }

    public static String getExpenseCacheDirectory(Context context) {
        // The cache folder is app-private storage that the system may clear; the other getters use
        // the external files directory.
        File file = new File(context.getCacheDir() + File.separator + FOLDER_NAME);
        // The result of mkdirs is not checked, so the returned path can name a folder that could
        // not be created.
        if (!file.exists())
            file.mkdirs();
        // File.getPath drops the trailing separator, so it is added back for callers that append
        // file names.
        return file.getPath() + File.separator;
    }

    public static String getBackupDirectory(Context context) {
        File file = new File(context.getExternalFilesDir(null) + File.separator + FOLDER_NAME + FOLDER_BACKUP);
        if (!file.exists())
            file.mkdirs();
        return file.getPath() + File.separator;
    }

    public static String getImageDirectory(Context context) {
        File file = new File(context.getExternalFilesDir(null) + File.separator + FOLDER_NAME + FOLDER_IMAGE);
        if (!file.exists())
            file.mkdirs();
        return file.getPath() + File.separator;
    }

    public static String getPdfDirectory(Context context) {
        File file = new File(context.getExternalFilesDir(null) + File.separator + FOLDER_NAME + FOLDER_PDF);
        if (!file.exists())
            file.mkdirs();
        return file.getPath() + File.separator;
    }

    public static String getSignatureDirectory(Context context) {
        File file = new File(context.getExternalFilesDir(null) + File.separator + FOLDER_NAME + FOLDER_SIGNATURE);
        if (!file.exists())
            file.mkdirs();
        return file.getPath() + File.separator;

    }

    public static boolean fileExists(String picUri) {
        if (!TextUtils.isEmpty(picUri)) {
            Uri fileToSearch = Uri.parse(picUri);
            File fileLoc = new File(fileToSearch.getPath());
            return fileLoc.exists();
        } else
            return false;

    }

    public static void openFile(ExpenseReportActivity activity, File url) {
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(
                activity, "com.example.myexpense.fileprovider", url);

        String fileNameMini = url.toString().toLowerCase();

        // Create Intent to Open a File.
        Intent i = new Intent(Intent.ACTION_VIEW);

        // Types are matched as substrings of the whole lowercased path, and the first matching
        // branch wins: "/a/b.pdf.txt" is opened as a PDF because ".pdf" is tested before ".txt".
        if (fileNameMini.toLowerCase().contains(".doc")
                || fileNameMini.toLowerCase().contains(".docx")) {

            i.setDataAndType(uri, "application/msword");
            // Only the Word and PDF branches add the read-grant and no-history flags to the
            // intent; the other types rely on the explicit grants made below.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        } else if (fileNameMini.toLowerCase().contains(".pdf")) {

            i.setDataAndType(uri, "application/pdf");
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);

        }

        else if (fileNameMini.toLowerCase().contains(".ppt")
                || fileNameMini.toLowerCase().contains(".pptx")) {

            // PowerPoint file
            i.setDataAndType(uri, "application/vnd.ms-powerpoint");

        } else if (fileNameMini.toLowerCase().contains(".xls")
                || fileNameMini.toLowerCase().contains(".xlsx")) {

            // Excel file
            i.setDataAndType(uri, "application/vnd.ms-excel");

        } else if (fileNameMini.toLowerCase().contains(".zip")
                || fileNameMini.toLowerCase().contains(".rar")) {

            // ZIP/RAR archive
            i.setDataAndType(uri, fileNameMini.contains(".zip") ? "application/zip" : "application/x-rar-compressed");

        } else if (fileNameMini.toLowerCase().contains(".rtf")) {

            // RTF file
            i.setDataAndType(uri, "application/rtf");

        } else if (fileNameMini.toLowerCase().contains(".wav")
                || fileNameMini.toLowerCase().contains(".mp3")) {

            // WAV/MP3 audio file
            i.setDataAndType(uri, "audio/*");

        } else if (fileNameMini.toLowerCase().contains(".gif")) {

            // GIF file
            i.setDataAndType(uri, "image/gif");

        } else if (fileNameMini.toLowerCase().contains(".jpg")
                || fileNameMini.toLowerCase().contains(".jpeg")
                || fileNameMini.toLowerCase().contains(".png")) {

            // JPG/PNG image file
            i.setDataAndType(uri, fileNameMini.contains(".png") ? "image/png" : "image/jpeg");

        } else if (fileNameMini.toLowerCase().contains(".txt")) {

            // Text file
            i.setDataAndType(uri, "text/plain");

        } else if (fileNameMini.toLowerCase().contains(".3gp")
                || fileNameMini.toLowerCase().contains(".mpg")
                || fileNameMini.toLowerCase().contains(".mpeg")
                || fileNameMini.toLowerCase().contains(".mpe")
                || fileNameMini.toLowerCase().contains(".mp4")
                || fileNameMini.toLowerCase().contains(".avi")) {

            // Video files
            i.setDataAndType(uri, "video/*");

        } else {
            i.setDataAndType(uri, "*/*");
        }

        // MATCH_DEFAULT_ONLY lists only activities that accept the intent through the default
        // category, which are the ones startActivity can launch.
        List<ResolveInfo> resolvedIntentActivities = activity.getPackageManager().
                queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
            String packageName = resolvedIntentInfo.activityInfo.packageName;

            // Each matching package gets read and write access to the URI before launch, so
            // viewers work even when the intent has no grant flag.
            activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        // NEW_TASK starts the viewer in a task of its own.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            activity.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, an ActivityRunnable with code 4 is posted to the
            // UI thread instead of letting the exception propagate.
            activity.runOnUiThread(new app.runnables.ActivityRunnable(4,activity));

        }
    }

    /**
     * Failures are logged through ExceptionLogger rather than thrown, so the caller gets no signal
     * that the write failed.
     */
    public static void saveBitmapToFile(@NonNull String filePath, @NonNull Bitmap signatureBitmap) {
        // The path goes through Uri.parse like fileExists, so a plain path and a file: URI both
        // resolve to the same file.
        Uri fileToSearch = Uri.parse(filePath);

        File signature = new File(fileToSearch.getPath());
        if (signature.exists())
            signature.delete();
        FileOutputStream ostream = null;
        try {
            ostream = new FileOutputStream(signature);
            // PNG is lossless, so the quality value 100 is ignored by the encoder.
            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
        } catch (Exception e) {
            ExceptionLogger.log(e);
        } finally {
            // The stream is closed in finally so the file handle is released even when compress
            // throws.
            if (null != ostream) {
                try {
                    ostream.close();
                } catch (IOException e) {
                    ExceptionLogger.log(e);
                }
            }
        }
    }

}
