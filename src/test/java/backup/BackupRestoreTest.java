/*
 * Tests backing up the app database to a picked document and restoring it from a picked file, all
 * through BackupActivity opened from the dashboard drawer. A backup starts from buttonSecond: the
 * test answers its ACTION_CREATE_DOCUMENT request with a content Uri whose streams read and write
 * a real file in the cache. It then compares that file byte for byte with the "myExpense"
 * database. A restore starts from buttonFirst and must follow a set order: confirm, then answer
 * the chooser through answerPicker, then confirm again. Both flows end in a restart that goes
 * through AppStartActivity.
 */
package backup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.lanvevan.myexpense.appstart.AppStartActivity;
import com.lanvevan.myexpense.backup.BackupActivity;
import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.room.entity.Company;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.databinding.BackupItemBinding;
import testutil.AppRun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.bg;
import static testutil.AppRun.db;

/**
 * Back the database up to a document the user picks, and restore
 * it from a picked file (refusing a file of the wrong type), each from the dashboard's drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    @After
    public void tearDown() {
        // Runs after every test, even a failing one, so the database that the launch opened is
        // closed before the next test starts.
        AppRun.closeDb();
    }

    private static BackupActivity openBackupScreen() {
        // Each call launches a fresh app run to the dashboard; the backup screen is reached only
        // through the drawer.
        DashboardActivity dashboard = AppRun.launchToDashboard();
        // Opens the drawer and clicks the first row bound with BackupItemBinding, returning the
        // intent that the click started.
        Intent intent = Screens.drawerRow(dashboard, BackupItemBinding.class, 0);
        // Starts BackupActivity with the drawer's own intent, so any extras the row puts on it
        // reach the screen.
        return AppRun.start(BackupActivity.class, intent).get();
    }

    /**
     * Answers the file chooser the screen started (request 125) with [uri]; a system picker returns
     * RESULT_OK. Robolectric's receiveResult does not map a chooser intent back to its request, so
     * the result goes to onActivityResult as the host would deliver it.
     */
    private static void answerPicker(BackupActivity activity, Uri uri) {
        // Fails early if the screen asked for something other than a chooser; lastRequest also
        // empties the application's queue of started activities.
        assertEquals(Intent.ACTION_CHOOSER, Screens.lastRequest(activity).getAction());
        // 125 is the request code the screen used for the chooser; the Uri travels as the result's
        // data, as a picker would return it.
        activity.onActivityResult(125, Activity.RESULT_OK, new Intent().setData(uri));
        // Idles the main looper before returning, so the caller's dialog and toast checks see what
        // onActivityResult posted.
        AppRun.idleFor(0);
    }

    @Test
    public void backupWritesTheDatabaseToTheChosenDocumentAndOffersTheRestart() throws Exception {
        BackupActivity activity = openBackupScreen();
        // buttonSecond starts the backup path; it should request a new document, not a chooser.
        activity.getBinding().buttonSecond.performClick();
        Intent request = Screens.lastRequest(activity);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        Uri target = DocumentsStandIn.document("saved.myexpense", "application/octet-stream");
        // Unlike the chooser, a create-document request maps back through receiveResult, so the
        // shadow can deliver it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(target));

        File dbFile = AppRun.app().getDatabasePath("myExpense");
        // The document must hold exactly the database file's bytes, so this compares whole byte
        // arrays.
        assertArrayEquals(Files.readAllBytes(dbFile.toPath()), Files.readAllBytes(DocumentsStandIn.file(target).toPath()));
        AlertDialog dialog = (AlertDialog) Screens.latestDialog();
        // The positive button of the dialog shown after the backup triggers the app's restart.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(AppStartActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    /** Follows the app's restart (the intent it started) from AppStartActivity to the dashboard. */
    private static DashboardActivity followRestart() {
        // Takes the next intent the application started; it must target AppStartActivity.
        Intent restart = AppRun.nextStarted();
        assertEquals(AppStartActivity.class.getName(), restart.getComponent().getClassName());
        // Runs the start screen through to the dashboard and returns the new dashboard.
        return AppRun.startToDashboard(restart);
    }

    @Test
    public void restoreOfABackupMadeEarlierInTheRunBringsBackItsRows() throws Exception {
        BackupActivity activity = openBackupScreen();
        // Records the name of the company that getCurrentCompany(2) returns, before any backup,
        // for the final comparison.
        String original = bg(() -> db().companyDao().getCurrentCompany(2)).getCompanyName();
        // The app's own backup to a file, and its restart; then a change the restore must undo.
        activity.getBinding().buttonSecond.performClick();
        // Each call re-registers this name's streams, and they point at the same cache file, so
        // this Uri can be restored from later.
        Uri saved = DocumentsStandIn.document("saved.myexpense", "application/octet-stream");
        shadowOf(activity).receiveResult(Screens.lastRequest(activity), Activity.RESULT_OK, new Intent().setData(saved));
        ((AlertDialog) Screens.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DashboardActivity dashboard = followRestart();
        // The rename happens after the backup, so a restore that works must undo it; bg needs a
        // value back, hence the null.
        bg(() -> {
            Company company = db().companyDao().getCurrentCompany(2);
            company.setCompanyName("Changed after backup");
            db().companyDao().update(company);
            return null;
        });

        // The first BackupActivity belongs to the pre-restart run, so the screen is opened again
        // from the new dashboard's drawer.
        activity = AppRun.start(BackupActivity.class, Screens.drawerRow(dashboard, BackupItemBinding.class, 0)).get();
        // buttonFirst starts the restore; the confirm dialog must be accepted before the chooser
        // exists.
        activity.getBinding().buttonFirst.performClick();
        ((AlertDialog) Screens.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Answers the chooser with the earlier backup document; a second confirmation then
        // triggers the restart.
        answerPicker(activity, saved);
        ((AlertDialog) Screens.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        followRestart();
        // After the restart, the current company's name must be back to the value captured before
        // the backup.
        assertEquals(original, bg(() -> db().companyDao().getCurrentCompany(2)).getCompanyName());
    }

    @Test
    public void restoreRefusesAFileThatIsNotABackup() throws Exception {
        BackupActivity activity = openBackupScreen();
        // A text/plain document whose bytes are plain text, so both its type and its content
        // differ from a backup.
        Uri picked = DocumentsStandIn.document("notes.txt", "text/plain");
        Files.write(DocumentsStandIn.file(picked).toPath(), "not a database".getBytes());
        File dbFile = AppRun.app().getDatabasePath("myExpense");
        // The database file's length before the attempt; a refused restore must leave it
        // unchanged.
        long before = dbFile.length();

        activity.getBinding().buttonFirst.performClick();
        ((AlertDialog) Screens.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        answerPicker(activity, picked);

        // The refusal shows only this toast text.
        assertEquals("Please select valid file", ShadowToast.getTextOfLatestToast());
        assertEquals(before, dbFile.length());
        // The database still answers queries after the refusal, and the current company is still
        // present.
        assertTrue(bg(() -> db().companyDao().getCurrentCompany(2)) != null);
    }
}
