/*
 * Runs the app's Google Drive backup screen end to end under Robolectric and checks the results in
 * DriveStandInServer's file list, in local files or in the database. Most tests open
 * BackupActivity through the dashboard drawer and act on its Drive tab; two enqueue the upload or
 * download workers directly. setUp points DriveProvider at a fresh server and token through
 * AppPreferences, and installs a WorkManager whose executors run work synchronously. signIn puts
 * an account into the sign-in library's Storage, which SignInStandIn then reports as the signed-in
 * account. Much of the work runs on the app's own threads, so most checks poll with
 * AppRun.waitUntil instead of asserting at once.
 */
package drive;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.appstart.AppStartActivity;
import com.lanvevan.myexpense.backup.BackupActivity;
import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.googledrive.GetBackupImageWorker;
import com.lanvevan.myexpense.googledrive.GetBackupOrderPdfWorker;
import com.lanvevan.myexpense.googledrive.GetBackupSignatureWorker;
import com.lanvevan.myexpense.room.entity.Company;
import com.lanvevan.myexpense.workmanager.backup.UploadImageWorkManager;
import com.lanvevan.myexpense.workmanager.backup.UploadOrderPdfWorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import app.databinding.BackupItemBinding;
import app.databinding.MenuItemBinding;
import app.databinding.SignInListBinding;
import app.drive.BackupFragment;
import app.drive.BackupPresenter;
import app.util3.FileUtils;
import driveapi.DriveProvider;
import executor.AppExecutors;
import prefs.AppPreferences;
import reminder.ReminderAdapter;
import testutil.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Google Drive backup and restore, run from the dashboard drawer's backup row against the Drive
 * stand-in server; the test plays the Google sign-in service (an account and a token).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SignInStandIn.class, SignInStandIn.Client.class})
public class DriveBackupTest {

    // setUp builds the server with this token and also stores it as the app's access token, so the
    // two agree.
    private static final String TOKEN = "stand-in-token";
    // Drive's MIME type for folders: checked against the folders the app creates, and used for the
    // folders the tests add.
    private static final String FOLDER = "application/vnd.google-apps.folder";

    // A new server is made for every test in setUp and closed in tearDown; one test closes it
    // early to make Drive unreachable.
    private DriveStandInServer drive;

    @Before
    public void setUp() throws IOException {
        // Clears any account an earlier test left in the sign-in library's storage, so each test
        // starts signed out unless it calls signIn.
        Storage.getInstance(AppRun.app()).clear();
        // With synchronous executors for both work and tasks, enqueued workers run while enqueue
        // is being called rather than later.
        WorkManagerTestInitHelper.initializeTestWorkManager(AppRun.app(),
                new Configuration.Builder().setExecutor(new SynchronousExecutor())
                        .setTaskExecutor(new SynchronousExecutor()).build());
        drive = new DriveStandInServer(TOKEN);
        // commit rather than apply writes the server's root URL and token before any screen starts
        // and reads them.
        AppPreferences.prefs.edit()
                .putString(DriveProvider.ROOT_URL_KEY, drive.rootUrl())
                .putString(DriveProvider.ACCESS_TOKEN_KEY, TOKEN)
                .commit();
    }

    @After
    public void tearDown() {
        // The server is closed first, then the stored account is cleared and the database closed,
        // so the next test's launch begins afresh.
        drive.close();
        Storage.getInstance(AppRun.app()).clear();
        AppRun.closeDb();
    }

    @Test
    public void linkAccountCreatesTheDriveFoldersAndListsTheBackups() {
        BackupActivity activity = openBackupActivity(AppRun.launchToDashboard());
        SignInListBinding tab = driveTab(activity);
        // With no account linked, the Drive tab shows its retry button, which starts the sign-in.
        assertEquals(View.VISIBLE, tab.getRetryButton().getVisibility());

        tab.getRetryButton().performClick();
        ShadowActivity.IntentForResult signInRequest = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(117, signInRequest.requestCode);
        // The test answers the sign-in request itself, with RESULT_OK and the Intent from signIn,
        // which also stores the account.
        shadowOf(activity).receiveResult(signInRequest.intent, Activity.RESULT_OK, signIn());

        // Linking creates a myExpense folder under root and a Backup folder inside it; the wait
        // ends once Backup exists, and the parents checked next confirm the nesting.
        AppRun.waitUntil("the Drive folders", () -> find("Backup") != null);
        DriveStandInServer.StoredFile app = find("myExpense");
        assertEquals(FOLDER, app.mimeType);
        assertEquals(List.of("root"), app.parents);
        assertEquals(List.of(app.id), find("Backup").parents);
        BackupPresenter presenter = presenter(activity);
        // An empty Backup folder leaves the tab with its empty state shown, loading off and the
        // retry button gone.
        AppRun.waitUntil("the empty Drive list", () -> presenter.emptyState.visible.get() && !presenter.loading.get());
        assertEquals("No backup found", presenter.emptyState.title.get());
        assertEquals(View.GONE, tab.getRetryButton().getVisibility());
    }

    @Test
    public void unreachableDriveSaysTheBackupsCouldNotLoad() {
        signIn();
        // The account is linked, but the server is closed before the screen opens, so the first
        // list request cannot connect.
        drive.close();
        BackupPresenter presenter = presenter(openBackupActivity(AppRun.launchToDashboard()));
        // The failure title is awaited first and the end of loading next; the empty state then
        // stays visible with that title.
        AppRun.waitUntil("the failed Drive list", () -> "Could not load backups".equals(presenter.emptyState.title.get()));
        AppRun.waitUntil("the list's end", () -> !presenter.loading.get());
        assertTrue(presenter.emptyState.visible.get());
    }

    @Test
    public void uploadNowPutsTheLocalFilesIntoTheirDriveFolders() throws IOException {
        signIn();
        // One file goes into each of the four local folders the upload covers; each FileUtils
        // directory string is joined straight to the file name.
        File backup = write(FileUtils.getBackupDirectory(AppRun.app()) + "Backup-1.myexpense", "database");
        File image = write(FileUtils.getImageDirectory(AppRun.app()) + "photo.jpg", "image");
        File signature = write(FileUtils.getSignatureDirectory(AppRun.app()) + "sign.png", "signature");
        File pdf = write(FileUtils.getPdfDirectory(AppRun.app()) + "report.pdf", "pdf");
        BackupActivity activity = openBackupActivity(AppRun.launchToDashboard());
        // The click comes only after the tab's first load has made the folders and finished
        // loading.
        AppRun.waitUntil("the Drive tab's first load", () -> find("Backup") != null && !presenter(activity).loading.get());

        // imageAction is the toolbar's upload-now action.
        activity.binding.imageAction.performClick();

        // Folders on the server have null content, so counting the files that have content counts
        // only the four uploads.
        AppRun.waitUntil("four uploads", () -> drive.files().stream().filter(f -> f.content != null).count() == 4);
        // Each file lands in its own folder under myExpense: Backup, Image, Signature and EXPENSE
        // PDF.
        assertStored("Backup", "Backup-1.myexpense", "database");
        assertStored("Image", "photo.jpg", "image");
        assertStored("Signature", "sign.png", "signature");
        assertStored("EXPENSE PDF", "report.pdf", "pdf");
        // After the upload, the local database backup is gone, while the image, signature and PDF
        // stay on the device.
        assertFalse(backup.exists());
        assertTrue(image.exists() && signature.exists() && pdf.exists());
    }

    @Test
    public void restoreFromDriveReplacesTheDatabaseAndFetchesTheMedia() throws Exception {
        signIn();
        DashboardActivity dashboard = AppRun.launchToDashboard();
        // The database bytes are taken before the rename, so restoring them must bring back the
        // earlier company name.
        byte[] saved = databaseBytes();
        renameCurrentBook("Changed book");
        // Drive already holds myExpense/Backup with the saved database and myExpense/Image with a
        // five-byte photo, in the layout the upload test shows the app writing.
        DriveStandInServer.StoredFile app = drive.add("myExpense", FOLDER, null, null);
        drive.add("Backup-1.myexpense", "application/*", drive.add("Backup", FOLDER, app.id, null).id, saved);
        drive.add("photo.jpg", "image/*", drive.add("Image", FOLDER, app.id, null).id, "image".getBytes(StandardCharsets.UTF_8));
        BackupActivity activity = openBackupActivity(dashboard);

        // Picks Restore from the backup row's menu and confirms the dialog that follows.
        chooseRowMenuItem(activity, "Restore");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // A successful restore restarts the app at AppStartActivity; the company name read
        // afterwards comes from the restored file.
        Intent restart = AppRun.nextStarted();
        assertEquals(AppStartActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("myExpense", AppRun.bg(() -> AppRun.db().companyDao().getCurrentCompany(2)).getCompanyName());
        File photo = new File(FileUtils.getImageDirectory(AppRun.app()) + "photo.jpg");
        // The photo arrives after the restart; its length becomes 5 once the UTF-8 bytes of
        // "image" are written, and only then is the content compared.
        AppRun.waitUntil("the image download", () -> photo.length() == 5);
        assertEquals("image", new String(Files.readAllBytes(photo.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void deleteRemovesTheDriveBackupAndSignOutForgetsTheAccount() {
        signIn();
        DriveStandInServer.StoredFile app = drive.add("myExpense", FOLDER, null, null);
        // A single backup file under myExpense/Backup gives the tab exactly one row.
        drive.add("Backup-1.myexpense", "application/*", drive.add("Backup", FOLDER, app.id, null).id, new byte[]{1});
        BackupActivity activity = openBackupActivity(AppRun.launchToDashboard());
        waitForRow(activity);
        // The row's title is the file name without its .myexpense extension.
        assertNotNull("the row's title", findView(driveTab(activity).recyclerView,
                v -> v instanceof TextView && "Backup-1".contentEquals(((TextView) v).getText())));

        chooseRowMenuItem(activity, "Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The confirmed delete removes the file on Drive, after which the list ends in its empty
        // state.
        AppRun.waitUntil("the Drive file deleted", () -> find("Backup-1.myexpense") == null);
        BackupPresenter presenter = presenter(activity);
        AppRun.waitUntil("the emptied list", () -> presenter.emptyState.visible.get() && !presenter.loading.get());

        // imageShare opens the menu that holds Sign out; signing out finishes the screen, clears
        // the stored account through SignInStandIn.Client and shows a toast.
        activity.binding.imageShare.performClick();
        chooseMenuItem("Sign out");
        AppRun.waitUntil("the sign-out", activity::isFinishing);
        assertNull(GoogleSignIn.getLastSignedInAccount(AppRun.app()));
        assertEquals("Sign out successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadFindsTheFoldersOnDriveSkipsImagesThereAndOverwritesPdfs() throws IOException {
        signIn();
        // Drive already has the Image and EXPENSE PDF folders, each holding an old file whose name
        // matches a local one.
        DriveStandInServer.StoredFile app = drive.add("myExpense", FOLDER, null, null);
        drive.add("photo.jpg", "image/*",
                drive.add("Image", FOLDER, app.id, null).id, bytes("old"));
        DriveStandInServer.StoredFile onDrivePdf = drive.add("report.pdf", "application/pdf",
                drive.add("EXPENSE PDF", FOLDER, app.id, null).id, bytes("old"));
        // The local files are photo.jpg with new content, other.jpg that Drive lacks, report.pdf
        // with new content, and notes.PDF with an upper-case extension.
        write(FileUtils.getImageDirectory(AppRun.app()) + "photo.jpg", "new");
        write(FileUtils.getImageDirectory(AppRun.app()) + "other.jpg", "other");
        write(FileUtils.getPdfDirectory(AppRun.app()) + "report.pdf", "new");
        write(FileUtils.getPdfDirectory(AppRun.app()) + "notes.PDF", "notes");

        // Both upload workers are enqueued directly with isBackupNow set, without going through
        // the screen.
        Data backupNow = new Data.Builder().putBoolean("isBackupNow", true).build();
        WorkManager.getInstance(AppRun.app()).enqueue(List.of(
                new OneTimeWorkRequest.Builder(UploadImageWorkManager.class).setInputData(backupNow).build(),
                new OneTimeWorkRequest.Builder(UploadOrderPdfWorkManager.class).setInputData(backupNow).build()));
        // The wait ends once other.jpg exists and report.pdf holds the new content;
        // waitForAppExecutor then lets any upload still running on the app's pool finish before
        // the checks.
        AppRun.waitUntil("the uploads", () -> find("other.jpg") != null
                && "new".equals(new String(find("report.pdf").content, StandardCharsets.UTF_8)));
        waitForAppExecutor();

        assertStored("Image", "other.jpg", "other");
        // photo.jpg, already on Drive, keeps its old content, while report.pdf keeps its id and
        // gets the new content.
        assertEquals("old", new String(find("photo.jpg").content, StandardCharsets.UTF_8));
        assertEquals(onDrivePdf.id, find("report.pdf").id);
        assertEquals("new", new String(find("report.pdf").content, StandardCharsets.UTF_8));
        assertNull(find("notes.PDF"));
        // Six files: myExpense, Image, EXPENSE PDF, photo.jpg, report.pdf and other.jpg, so no
        // extra folder or duplicate was added.
        assertEquals(6, drive.files().size());
    }

    @Test
    public void mediaDownloadFetchesOnlyPlainNamedFilesMissingLocally() throws IOException {
        signIn();
        DriveStandInServer.StoredFile app = drive.add("myExpense", FOLDER, null, null);
        String images = drive.add("Image", FOLDER, app.id, null).id;
        drive.add("photo.jpg", "image/*", images, bytes("remote"));
        // A Drive name with a parent-directory part; the check at the end makes sure nothing is
        // written outside the image folder.
        drive.add("../escape.jpg", "image/*", images, bytes("remote"));
        drive.add("sign.png", "image/*", drive.add("Signature", FOLDER, app.id, null).id, bytes("signature"));
        drive.add("report.pdf", "application/pdf", drive.add("EXPENSE PDF", FOLDER, app.id, null).id, bytes("pdf"));
        // A local photo.jpg already exists, so the image download must leave it alone.
        File photo = write(FileUtils.getImageDirectory(AppRun.app()) + "photo.jpg", "local");

        // The three download workers run during enqueue on the synchronous executors from setUp,
        // so the results are checked straight after with no wait.
        WorkManager.getInstance(AppRun.app()).enqueue(List.of(
                new OneTimeWorkRequest.Builder(GetBackupImageWorker.class).build(),
                new OneTimeWorkRequest.Builder(GetBackupSignatureWorker.class).build(),
                new OneTimeWorkRequest.Builder(GetBackupOrderPdfWorker.class).build()));

        // The existing file keeps its local content, and the missing signature and PDF are
        // fetched.
        assertEquals("local", read(photo));
        assertEquals("signature", read(new File(FileUtils.getSignatureDirectory(AppRun.app()) + "sign.png")));
        assertEquals("pdf", read(new File(FileUtils.getPdfDirectory(AppRun.app()) + "report.pdf")));
        assertFalse(new File(FileUtils.getImageDirectory(AppRun.app()) + "../escape.jpg").exists());
    }

    @Test
    public void uploadNowWithoutALinkedAccountSaysSoAndUploadsNothing() throws IOException {
        // setUp cleared the stored account, so no account is linked in this test.
        File backup = write(FileUtils.getBackupDirectory(AppRun.app()) + "Backup-1.myexpense", "database");
        BackupActivity activity = openBackupActivity(AppRun.launchToDashboard());

        activity.binding.imageAction.performClick();

        String message = activity.getString(R.string.account_not_found);
        // The not-found message is looked for as a TextView anywhere under the coordinator.
        AppRun.waitUntil("the snackbar", () -> findView(activity.binding.coordinator,
                v -> v instanceof TextView && message.contentEquals(((TextView) v).getText())) != null);
        // Nothing reaches Drive, and the local backup stays.
        assertTrue(backup.exists());
        assertTrue(drive.files().isEmpty());
    }

    @Test
    public void restoreOfABackupGoneFromDriveFailsAndKeepsTheData() {
        signIn();
        DashboardActivity dashboard = AppRun.launchToDashboard();
        renameCurrentBook("Changed book");
        DriveStandInServer.StoredFile app = drive.add("myExpense", FOLDER, null, null);
        DriveStandInServer.StoredFile backup = drive.add("Backup-1.myexpense", "application/*",
                drive.add("Backup", FOLDER, app.id, null).id, bytes("database"));
        BackupActivity activity = openBackupActivity(dashboard);
        waitForRow(activity);
        // The file is removed after its row appears, so the list still offers it but the download
        // fails.
        drive.remove(backup.id);

        chooseRowMenuItem(activity, "Restore");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        AppRun.waitUntil("the failure toast", () -> "Restore Failed".equals(ShadowToast.getTextOfLatestToast()));
        // The failed restore leaves the renamed company as it was.
        assertEquals("Changed book", AppRun.bg(() -> AppRun.db().companyDao().getCurrentCompany(2)).getCompanyName());
    }

    // ---- helpers ----

    /** Plays the sign-in service: stores the signed-in account as its sign-in screen does and returns its result. */
    private static Intent signIn() {
        // Storage keeps this account as the default signed-in one, which
        // SignInStandIn.getLastSignedInAccount reads back.
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account("tester@example.com", "com.google"));
        Storage.getInstance(AppRun.app()).saveDefaultGoogleSignInAccount(account, GoogleSignInOptions.DEFAULT_SIGN_IN);
        // The returned Intent carries the account as the result of the sign-in request.
        return new Intent().putExtra("googleSignInAccount", account);
    }

    /** Dashboard, drawer, backup row: the backup screen the app starts. */
    private static BackupActivity openBackupActivity(DashboardActivity dashboard) {
        // The logo click opens the drawer, and the idle lets it settle before the views are
        // searched.
        dashboard.binding.logoImage.performClick();
        AppRun.idleFor(500);
        // The drawer list is the RecyclerView whose adapter is a ReminderAdapter.
        RecyclerView drawerList = (RecyclerView) findView(dashboard.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ReminderAdapter);
        // Scrolls to the last row so that the backup row is among the laid-out views findView can
        // reach; that row is then found by its binding type, not by position.
        drawerList.scrollToPosition(drawerList.getAdapter().getItemCount() - 1);
        AppRun.idleFor(100);
        View row = findView(drawerList, v -> DataBindingUtil.getBinding(v) instanceof BackupItemBinding);
        ((BackupItemBinding) DataBindingUtil.getBinding(row)).getRootLayout().performClick();
        // The row's click starts BackupActivity, and the captured Intent is used to start it under
        // the test's control.
        Intent intent = AppRun.nextStarted();
        return AppRun.start(BackupActivity.class, intent).get();
    }

    private static SignInListBinding driveTab(BackupActivity activity) {
        // Tab 0 is the Drive tab; its fragment's root view carries the SignInListBinding.
        activity.binding.tabs.getTabAt(0).select();
        AppRun.idleFor(100);
        BackupFragment fragment = (BackupFragment) activity.getPagerAdapter().getItem(0);
        return DataBindingUtil.getBinding(fragment.getView());
    }

    private static void waitForRow(BackupActivity activity) {
        SignInListBinding tab = driveTab(activity);
        // A row counts as shown once a view bound with MenuItemBinding appears in the list.
        AppRun.waitUntil("a backup row", () -> findView(tab.recyclerView,
                v -> DataBindingUtil.getBinding(v) instanceof MenuItemBinding) != null);
    }

    /** Waits until the app's background pool has been idle for a moment (some uploads are not awaited). */
    private static void waitForAppExecutor() {
        // The cast requires AppExecutors.executor to be a ThreadPoolExecutor, whose active-thread
        // count is polled.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AppExecutors.executor;
        // A one-element array lets the lambda keep the idle start time between polls; 0 means not
        // idle yet.
        long[] idleSince = {0};
        AppRun.waitUntil("the app's background tasks", () -> {
            // Any running task resets the idle clock.
            if (pool.getActiveCount() > 0) {
                idleSince[0] = 0;
                return false;
            }
            if (idleSince[0] == 0) {
                idleSince[0] = System.currentTimeMillis();
            }
            // The wait is done after 200 ms with no active thread: if the pool is idle from t=1000
            // ms, a poll at 1150 returns false and one at 1210 returns true.
            return System.currentTimeMillis() - idleSince[0] >= 200;
        });
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static BackupPresenter presenter(BackupActivity activity) {
        // Item 0 of the pager adapter is the Drive tab's BackupFragment.
        return ((BackupFragment) activity.getPagerAdapter().getItem(0)).presenter;
    }

    /** Waits for the Drive tab's first backup row and picks an item of its overflow menu. */
    private static void chooseRowMenuItem(BackupActivity activity, String title) {
        // Waits for a row, then clicks the first row's overflow icon to show its popup menu.
        waitForRow(activity);
        SignInListBinding tab = driveTab(activity);
        View row = findView(tab.recyclerView, v -> DataBindingUtil.getBinding(v) instanceof MenuItemBinding);
        ((MenuItemBinding) DataBindingUtil.getBinding(row)).icon.performClick();
        chooseMenuItem(title);
    }

    /** Clicks the item with this title in the popup menu the app has just shown. */
    private static void chooseMenuItem(String title) {
        AppRun.idleFor(100);
        // The menu is read from the latest PopupWindow recorded by the shadowed application, and
        // its items from the ListView inside it.
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        ListView list = (ListView) findView(popup.getContentView(), v -> v instanceof ListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The title must match exactly; the click is made by position with the item's own id,
            // then the idle lets the app act on it.
            if (title.contentEquals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                AppRun.idleFor(100);
                return;
            }
        }
        // If no item has this title, the test fails.
        throw new AssertionError("no menu item " + title);
    }

    private static File write(String path, String content) throws IOException {
        File file = new File(path);
        // Files.write creates or overwrites the file, but its folder must already exist.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** A copy of the app's database file as a backup holds it. */
    private static byte[] databaseBytes() throws IOException {
        File copy = new File(AppRun.app().getCacheDir(), "copy.db");
        AppRun.bg(() -> {
            // VACUUM INTO writes a full copy of the live database to this cache file, and those
            // bytes serve as the content of a backup file.
            AppRun.db().getOpenHelper().getWritableDatabase().execSQL("VACUUM INTO '" + copy.getPath() + "'");
            return null;
        });
        return Files.readAllBytes(copy.toPath());
    }

    private static void renameCurrentBook(String name) {
        AppRun.bg(() -> {
            // Renames the current company, so a later check shows whether a restore replaced the
            // database.
            Company company = AppRun.db().companyDao().getCurrentCompany(2);
            company.setCompanyName(name);
            AppRun.db().companyDao().update(company);
            return null;
        });
    }

    /** The file is on Drive with this content, in myExpense/folder. */
    private void assertStored(String folder, String name, String content) {
        // The file must exist exactly once, hold this content and sit in the named folder, and
        // that folder must sit in myExpense.
        DriveStandInServer.StoredFile file = find(name);
        assertNotNull(name, file);
        assertEquals(content, new String(file.content, StandardCharsets.UTF_8));
        DriveStandInServer.StoredFile parent = find(folder);
        assertEquals(List.of(parent.id), file.parents);
        assertEquals(List.of(find("myExpense").id), parent.parents);
    }

    private DriveStandInServer.StoredFile find(String name) {
        // Matches every file on the server by exact name; more than one match fails the test, and
        // no match gives null.
        List<DriveStandInServer.StoredFile> found = drive.files().stream()
                .filter(f -> name.equals(f.name)).collect(Collectors.toList());
        assertTrue("one " + name + " on Drive", found.size() <= 1);
        return found.isEmpty() ? null : found.get(0);
    }

    private static View findView(View view, Predicate<View> test) {
        // Depth-first search that tests the view itself before its children and returns the first
        // match, or null when there is none.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findView(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
