package com.lanvevan.myexpense.common.image

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.permission.model.PermissionDialogState
import app.databinding.ImagePickerDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.common.image.camerax.TakePictureActivity

/**
 * The image option sheet of the attach controls: camera (TakePictureActivity, result 115 with the
 * photo's "path") or gallery (a content Uri, result 114). Both results come back to [activity].
 */
class ImagePickerDialog(val activity: Activity) {

    val dialog = BottomSheetDialog(activity)

    fun show() {
        val binding: ImagePickerDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.image_option_dialog, null, false
        )
        binding.setViewModel(this)
        dialog.setContentView(binding.root)
        dialog.show()
    }

    fun openCamera() {
        dialog.dismiss()
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The app's permission prompt (type 3, camera) asks for it under request 111; the user
            // taps camera again once it is granted.
            PermissionDialogState.show(
                activity, 3, R.drawable.ic_image_camera, "Allow access to your camera to take a photo"
            )
            return
        }
        val intent = Intent(activity, TakePictureActivity::class.java)
        intent.putExtra("requestCode", 115)
        activity.startActivityForResult(intent, 115)
    }

    fun openGallery() {
        dialog.dismiss()
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        activity.startActivityForResult(Intent.createChooser(intent, "Select image"), 114)
    }
}
