/*
 * Each test runs under Robolectric against a test WorkManager set up before it, and the app
 * database is closed after it. The helpers share the backup folder from FileUtils and the
 * WorkManager tag of BackupWorkManager's class name. runWorker queues the worker directly, and
 * waitForBackupWork polls until the queued work has finished, so file checks come only after the
 * worker is done.
 */
package backup;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.lanvevan.myexpense.backup.BackupActivity;
import com.lanvevan.myexpense.setting.SettingActivity;
import com.lanvevan.myexpense.workmanager.backup.BackupWorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.backup.ui.BackupItemViewModel;
import app.backup.ui.BackupListFragment;
import app.databinding.CategoryInputBinding;
import app.databinding.ExpenseOptionBinding;
import app.databinding.RefreshListBinding;
import app.databinding.SettingBinding;
import app.util3.FileUtils;
import prefs.AppPreferences;
import testutil.AppRun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Settings backup sheet has BackupWorkManager write a backup into
 * the phone's Backup folder, and the "Phone Storage" tab lists that folder newest first; then the
 * worker's naming and its isAllowBackup gate.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupFolderTest {

    /** WorkManager runs queued work at once on the calling thread (work-testing's helper). */
    @Before
    public void setUp() {
        // Done before any test calls WorkManager.getInstance, so every enqueue and query in the
        // test goes to this instance.
        Configuration configuration = new Configuration.Builder().setExecutor(new SynchronousExecutor()).build();
        WorkManagerTestInitHelper.initializeTestWorkManager(AppRun.app(), configuration);
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        AppRun.closeDb();
    }

    /**
     * The worker writes its .myexpense files into this folder, and the phone tab lists the same
     * folder.
     */
    private static File backupDir() {
        return new File(FileUtils.getBackupDirectory(AppRun.app()));
    }

    /**
     * An empty list counts as not done, so the wait cannot pass before the work is queued; one job
     * still RUNNING keeps it waiting, and all jobs SUCCEEDED ends it.
     */
    private static void waitForBackupWork() {
        AppRun.waitUntil("the backup work", () -> {
            try {
                // WorkRequest builders tag each request with its worker's class name, so this
                // finds both the sheet's work and runWorker's.
                List<WorkInfo> infos = WorkManager.getInstance(AppRun.app())
                        .getWorkInfosByTag(BackupWorkManager.class.getName()).get();
                return !infos.isEmpty() && infos.stream().allMatch(info -> info.getState().isFinished());
            } catch (Exception e) {
                // get() throws checked exceptions, which the lambda cannot throw, so they are
                // rethrown as a failing AssertionError.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void settingsSheetWritesABackupThatThePhoneTabListsNewestFirst() throws Exception {
        File older = new File(backupDir(), "Backup-older.myexpense");
        Files.write(older.toPath(), new byte[]{1});
        // Set back by one day (86,400,000 ms), so the older file sorts after the new backup in the
        // newest-first list.
        older.setLastModified(System.currentTimeMillis() - 86_400_000L);

        Intent intent = Screens.drawerRow(AppRun.launchToDashboard(), ExpenseOptionBinding.class, 5);
        SettingActivity settings = AppRun.start(SettingActivity.class, intent).get();
        RecyclerView list = settings.findViewById(com.lanvevan.myexpense.R.id.recyclerView);
        SettingBinding card = Screens.row(list, SettingBinding.class, 0);
        card.label.performClick();
        Dialog sheet = Screens.latestDialog();
        CategoryInputBinding form = Screens.bindingIn(sheet.getWindow().getDecorView(), CategoryInputBinding.class);
        String name = form.nameEdit.getText().toString();
        // The sheet fills in "Backup-", then 8 digits, an underscore and 6 digits.
        assertTrue(name, name.matches("Backup-\\d{8}_\\d{6}"));
        form.saveButton.performClick();
        waitForBackupWork();

        File written = new File(backupDir(), name + ".myexpense");
        // The backup must be a byte-for-byte copy of the "myExpense" database file.
        assertArrayEquals(Files.readAllBytes(AppRun.app().getDatabasePath("myExpense").toPath()), Files.readAllBytes(written.toPath()));

        // The card's title opens the backup screen; its second tab lists the folder.
        card.titleText.performClick();
        BackupActivity backup = AppRun.start(BackupActivity.class, AppRun.nextStarted()).get();
        backup.getBinding().pager.setCurrentItem(1);
        AppRun.idleFor(0);
        BackupListFragment phoneTab = (BackupListFragment) backup.getPagerAdapter().getItem(1);
        RecyclerView rows = Screens.bindingIn(phoneTab.requireView(), RefreshListBinding.class).recyclerView;
        // The tab fills its rows later, so the test waits for three of them; the first two are
        // then the new backup and the older file, in that order.
        AppRun.waitUntil("the backup rows", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals(name, ((BackupItemViewModel) items(rows).get(0)).title.get());
        assertEquals("Backup-older", ((BackupItemViewModel) items(rows).get(1)).title.get());
    }

    private static List<?> items(RecyclerView rows) {
        // getItems is the Java getter of the Kotlin items property.
        return ((recycler.RecyclerAdapterBase) rows.getAdapter()).getItems();
    }

    /** Queues the worker as the Settings sheet does, with [input], and waits for it. */
    private static void runWorker(Data input) throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(BackupWorkManager.class).setInputData(input).build();
        // getResult().get() blocks until the request is queued; waitForBackupWork then waits until
        // it has finished.
        WorkManager.getInstance(AppRun.app()).enqueue(request).getResult().get();
        waitForBackupWork();
    }

    @Test
    public void aWorkerWithoutANameWritesATimestampedBackupAndReplacesASameNamedOne() throws Exception {
        // The worker only writes while this flag is true, as the last test checks.
        AppPreferences.setBoolean("isAllowBackup", true);
        File same = new File(backupDir(), "Kept.myexpense");
        Files.write(same.toPath(), "old contents".getBytes());
        AppRun.launchToDashboard();
        // A given name that already exists is overwritten, so "old contents" must be replaced by
        // the database bytes.
        runWorker(new Data.Builder().putString("BackupFileName", "Kept").build());
        byte[] db = Files.readAllBytes(AppRun.app().getDatabasePath("myExpense").toPath());
        assertArrayEquals(db, Files.readAllBytes(same.toPath()));

        // Set again so that the second run does not depend on whatever value the first run left in
        // the flag.
        AppPreferences.setBoolean("isAllowBackup", true);
        runWorker(new Data.Builder().build());
        String[] names = backupDir().list();
        // Only two files: the second run adds a generated name and leaves Kept.myexpense as it is.
        assertEquals(2, names.length);
        // File.list gives no order, so the generated name is whichever entry is not
        // Kept.myexpense.
        String generated = names[0].equals("Kept.myexpense") ? names[1] : names[0];
        assertTrue(generated, generated.matches("Backup-\\d{8}_\\d{6}\\.myexpense"));
    }

    @Test
    public void aWorkerRunWhileBackupsAreNotAllowedWritesNothingAndAllowsTheNext() throws Exception {
        AppPreferences.setBoolean("isAllowBackup", false);
        AppRun.launchToDashboard();
        runWorker(new Data.Builder().putString("BackupFileName", "Skipped").build());
        assertFalse(new File(backupDir(), "Skipped.myexpense").exists());
        // A run that was skipped still leaves the flag true, so the next run will write.
        assertTrue(AppPreferences.getBoolean("isAllowBackup"));
    }
}
