/*
 * Drives the transaction form's photo attachment from start to finish under Robolectric. Each test
 * launches the app to the dashboard and opens a new transaction form. It then walks the camera or
 * gallery flow and the crop screen through PhotoSteps, and reads the form's view model file map to
 * see what was attached. The camera shadows named in @Config take the place of real capture.
 * Native graphics mode lets bitmaps really be encoded and decoded, so the tests can compare image
 * sizes.
 */
package photos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.R;
import com.lanvevan.myexpense.common.image.camerax.TakePictureActivity;
import com.lanvevan.myexpense.dashboard.DashboardActivity;
import com.lanvevan.myexpense.expense.transaction.add.AddTransactionActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import app.addtransaction2.TransactionAddViewModel;
import app.databinding.AttachmentCardBinding;
import app.databinding.CameraPreviewBinding;
import app.databinding.DashboardBinding;
import app.databinding.HomeBinding;
import app.util3.FileUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.app;
import static testutil.AppRun.launchToDashboard;
import static testutil.AppRun.nextStarted;
import static testutil.AppRun.start;
import static testutil.AppRun.waitUntil;

/**
 * The photo jobs from the transaction form's attach control (the note field's end icon), started
 * from the dashboard's add button: camera, gallery, crop and viewing the attachment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {CameraStandIn.class, CameraStandIn.NoCameraDevice.class})
public class PhotosTest {

    @After
    public void tearDown() {
        // Closes the database the launch opened, so the next test does not start with this test's
        // open instance.
        testutil.AppRun.closeDb();
    }

    /** The expense form of a new transaction, opened by the dashboard's add button. */
    static AddTransactionActivity openTransactionForm() {
        // The add button only asks for the form to start; nextStarted takes that intent and start
        // builds the form from it, so the form gets the same extras the dashboard sent.
        DashboardActivity dashboard = launchToDashboard();
        ((DashboardBinding) dashboard.binding).addButton.performClick();
        return start(AddTransactionActivity.class, nextStarted()).get();
    }

    // The form's included content layout, which holds both the note field and the attachment list
    // the tests read.
    static HomeBinding expenseForm(AddTransactionActivity form) {
        return form.mBinding.contentLayout;
    }

    // The attach control is the end icon of the note field's text input layout, found by
    // Material's text_input_end_icon id; this is why the file imports the Material library's R and
    // writes the app's R out in full where it needs it.
    static void tapAttach(AddTransactionActivity form) {
        expenseForm(form).noteInputLayout.findViewById(R.id.text_input_end_icon).performClick();
    }

    // Attachments keyed by slot index to their file path; the tests read key 0, the first
    // attachment.
    static Map<Integer, String> files(AddTransactionActivity form) {
        TransactionAddViewModel expense = form.mVm.getExpenseFormState();
        return expense.getFiles();
    }

    @Test
    public void cameraPhotoIsCroppedIntoTheForm() {
        AddTransactionActivity form = openTransactionForm();
        PhotoSteps.takePhoto(form, () -> tapAttach(form));
        PhotoSteps.crop(form);
        String path = files(form).get(0);
        // The cropped photo is written into the expense cache directory under the first slot's
        // name prefix, so the path must begin with that directory plus file_image_0_.
        assertTrue(path.startsWith(FileUtils.getExpenseCacheDirectory(app()) + "file_image_0_"));
        // The crop keeps the captured size, so the saved file must measure exactly
        // CameraStandIn.WIDTH by CameraStandIn.HEIGHT.
        assertArrayEquals(new int[]{CameraStandIn.WIDTH, CameraStandIn.HEIGHT}, PhotoSteps.sizeOf(path));
    }

    @Test
    public void galleryPictureIsCroppedIntoTheForm() throws Exception {
        AddTransactionActivity form = openTransactionForm();
        tapAttach(form);
        // A 50 by 30 JPEG is handed back under the gallery request; after the crop the saved file
        // must still be 50 by 30, as the next check reads from its header.
        PhotoSteps.pickFromGallery(form, PhotoSteps.galleryPicture(50, 30));
        PhotoSteps.crop(form);
        String path = files(form).get(0);
        assertArrayEquals(new int[]{50, 30}, PhotoSteps.sizeOf(path));
    }

    @Test
    public void attachmentOpensThroughTheFileProvider() throws Exception {
        AddTransactionActivity form = openTransactionForm();
        tapAttach(form);
        PhotoSteps.pickFromGallery(form, PhotoSteps.galleryPicture(20, 20));
        PhotoSteps.crop(form);
        String path = files(form).get(0);
        // The attachment card is bound by the list's adapter after the file map changes, so the
        // test waits for exactly one child before reading its binding.
        waitUntil("the attachment card", () -> expenseForm(form).fileRecyclerView.getChildCount() == 1);
        AttachmentCardBinding item = DataBindingUtil.findBinding(expenseForm(form).fileRecyclerView.getChildAt(0));
        item.cardView.performClick();
        // Tapping the card starts a chooser; the view intent it offers travels in the chooser's
        // EXTRA_INTENT.
        Intent chooser = nextStarted();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Uri uri = view.getData();
        assertEquals("com.example.myexpense.fileprovider", uri.getAuthority());
        // Without the read grant flag the viewing app could not open the content Uri, so the flag
        // must be set on the wrapped intent.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the Uri through the content resolver goes through the FileProvider; identical
        // bytes prove the Uri maps to the cropped file itself.
        try (InputStream in = app().getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(new File(path).toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aCancelledCameraAttachesNothing() {
        AddTransactionActivity form = openTransactionForm();
        tapAttach(form);
        // Granting the camera permission before the option is tapped sends the camera option
        // straight to the camera screen, skipping the prompt that takePhoto goes through.
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        PhotoSteps.optionSheet().firstOptionLayout.performClick();
        Intent request = PhotoSteps.nextForResult(form, 115);
        TakePictureActivity camera = start(TakePictureActivity.class, request).get();
        CameraPreviewBinding preview = DataBindingUtil.findBinding(camera.findViewById(com.lanvevan.myexpense.R.id.previewView));
        // Cancelling on the camera screen must finish it with RESULT_CANCELED, which is then
        // handed back to the form.
        preview.getCancelAction().performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        shadowOf(form).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The form gets a moment to react to the cancelled result; then every start it made for a
        // result is drained, and none may be the crop request, since there is no photo to crop.
        testutil.AppRun.idleFor(100);
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(form).getNextStartedActivityForResult()) != null) {
            assertNotEquals(UCrop.REQUEST_CROP, started.requestCode);
        }
        assertTrue(files(form).isEmpty());
    }
}
