/*
 * Orders files by lastModified time. For example, with A at 2000 and B at 1000, compare(A, B)
 * returns -1, so A comes first.
 */
package app.backup.ui;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

// Newest files first
public final class FileDateComparator implements Comparator<File> {
    @Override
    public final int compare(File file, File file2) {
        File file3 = file;
        File file4 = file2;
        Date date = new Date(file3.lastModified());
        Date date2 = new Date(file4.lastModified());
        return date2.compareTo(date);
    }
}
