package photos;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.databinding.DataBindingUtil;

import com.lanvevan.myexpense.R;
import com.lanvevan.myexpense.common.image.camerax.TakePictureActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.databinding.CameraPreviewBinding;
import app.databinding.ImagePickerDialogBinding;
import app.databinding.PermissionDialogBinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppRun.app;
import static testutil.AppRun.idleFor;
import static testutil.AppRun.start;
import static testutil.AppRun.waitUntil;

/** The user's and the other apps' steps of attaching a photo, shared by the photo and book tests. */
public final class PhotoSteps {
    private PhotoSteps() {
    }

    /** The activity the form asked to start for a result, checked against the request code. */
    public static Intent nextForResult(Activity form, int requestCode) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        // Other starts (plain ones, -1, and the permission request, 111) are listed too; they are
        // passed over.
        waitUntil("a start for " + requestCode, () -> (found[0] = shadowOf(form).getNextStartedActivityForResult()) != null
                && found[0].requestCode == requestCode);
        // Starts are also in the plain list of started activities; that list is emptied to keep in step.
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
        return found[0].intent;
    }

    /** The image option sheet that the attach control opened. */
    public static ImagePickerDialogBinding optionSheet() {
        // The sheet binds its listeners on the next frame, as it is drawn.
        idleFor(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        return DataBindingUtil.findBinding(sheet.findViewById(R.id.option_camera));
    }

    /** A real JPEG of the given size, standing for the picture in the user's gallery. */
    public static File galleryPicture(int width, int height) throws IOException {
        File file = File.createTempFile("gallery", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 40));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Picks [picture] in the gallery: the form gets a content Uri back under 114. */
    public static void pickFromGallery(Activity form, File picture) {
        optionSheet().secondOptionLayout.performClick();
        Intent request = nextForResult(form, 114);
        Robolectric.setupContentProvider(GalleryProvider.class, GalleryProvider.AUTHORITY);
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().setData(GalleryProvider.uriOf(picture)));
    }

    /**
     * Takes a photo: the attach control's camera option meets the permission prompt first, the user allows it and
     * taps attach and camera again; TakePictureActivity captures (through the camera stand-in) and the user
     * confirms the photo, whose result goes back to the form under 115.
     */
    public static void takePhoto(Activity form, Runnable tapAttach) {
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        tapAttach.run();
        optionSheet().firstOptionLayout.performClick();
        idleFor(100);
        PermissionDialogBinding prompt = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.full_warning));
        prompt.leftView.performClick();
        assertEquals(111, shadowOf(form).getLastRequestedPermission().requestCode);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        tapAttach.run();
        optionSheet().firstOptionLayout.performClick();
        Intent request = nextForResult(form, 115);
        TakePictureActivity camera = start(TakePictureActivity.class, request).get();
        CameraPreviewBinding preview = DataBindingUtil.findBinding(camera.findViewById(R.id.previewView));
        preview.getCaptureAction().performClick();
        waitUntil("the captured photo", () -> preview.getViewModel().getHasPreview().get());
        preview.getCaptureImage().performClick();
        shadowOf(form).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** The crop step the form started: the crop screen runs and its result goes back to the form. */
    public static void crop(Activity form) {
        Intent request = nextForResult(form, UCrop.REQUEST_CROP);
        UCropActivity screen = start(UCropActivity.class, request).get();
        if (shadowOf(screen).getResultCode() != Activity.RESULT_OK) {
            throw new AssertionError("crop failed", UCrop.getError(shadowOf(screen).getResultIntent()));
        }
        shadowOf(form).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    public static int[] sizeOf(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
