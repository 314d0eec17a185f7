package app.drive;

import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.File;

import java.util.Comparator;

/**
 * Orders Drive files newest first by modified time; files without one go last.
 */
public final class DriveFileDateComparator implements Comparator<File> {
    @Override
    public int compare(File file, File file2) {
        DateTime time = file.getModifiedTime();
        DateTime time2 = file2.getModifiedTime();
        long value = time != null ? time.getValue() : Long.MIN_VALUE;
        long value2 = time2 != null ? time2.getValue() : Long.MIN_VALUE;
        return Long.compare(value2, value);
    }
}
