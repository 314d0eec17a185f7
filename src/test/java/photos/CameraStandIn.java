package photos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Stands in for the camera, which a Robolectric run has none of: CameraX's
 * {@code ImageCapture.takePicture(OutputFileOptions, Executor, OnImageSavedCallback)}, the call
 * TakePictureActivity's capture button makes, writes a real JPEG frame of {@link #WIDTH} x
 * {@link #HEIGHT} pixels to the requested file and reports it saved on the given executor, as
 * CameraX does after a capture. {@link NoCameraDevice} makes CameraX's start-up report that the
 * device has no camera (so TakePictureActivity's preview stays empty, as its code allows).
 */
@Implements(ImageCapture.class)
public class CameraStandIn {
    public static final int WIDTH = 64;
    public static final int HEIGHT = 48;

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
            ImageCapture.OnImageSavedCallback callback) {
        File file = options.getFile();
        Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file))));
    }

    /** CameraX's provider on a device without a camera: getting it fails with CameraX's error. */
    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion")
    public static class NoCameraDevice {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            return Futures.immediateFailedFuture(new InitializationException("No camera on this device"));
        }
    }
}
