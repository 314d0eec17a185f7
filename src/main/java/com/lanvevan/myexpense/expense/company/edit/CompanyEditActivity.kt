/*
 * Edits the company profile and handles the results of image picking, cropping and signature
 * capture. onCreate builds CompanyEditViewModel over the form's list view and binds it.
 * onActivityResult then writes the logo and signature into that model's observable fields. A
 * picked image, under request 114 as a content uri or 115 as a file path, goes to ImageCropTask on
 * the shared executor. A crop result is decoded into logoBitmap, and crop errors are shown as
 * toasts.
 */
package com.lanvevan.myexpense.expense.company.edit

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import base.BaseActivity
import navigation.NavigationClickListener
import com.lanvevan.myexpense.R
import com.yalantis.ucrop.UCrop
import app.config.CompanyEditViewModel
import app.databinding.FormBinding
import crop.ImageCropTask
import executor.AppExecutors
import app.util3.FileUtils
import app.util3.UiUtils
import java.io.File

/**
 * Activity for editing company profile.
 */
class CompanyEditActivity : BaseActivity() {

    /**
     * Must be set in onCreate before any result arrives, since onActivityResult reads its fields.
     */
    lateinit var viewModel: CompanyEditViewModel

    override fun getFragment(): Fragment? {
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // A null intent skips all handling and only the superclass is called.
        if (intent != null) {
            val companyEditState = viewModel

            val signature = companyEditState.signature
            val signatureBitmap = companyEditState.signatureBitmap
            val hasSignature = companyEditState.hasSignature
            val activity = companyEditState.activity


            // Because of the else-if chain, the signature branch for request 235 is reached only
            // when resultCode is not RESULT_OK.
            if (resultCode == RESULT_OK) {
                when (requestCode) {
                    // Image returned as content uri, crop it
                    114 -> {
                        val data = intent.data
                        if (data != null) {
                            // The crop task is given UCrop.REQUEST_CROP, the request code the case
                            // below handles.
                            val mRequestCode = UCrop.REQUEST_CROP
                            val cropTask = ImageCropTask(activity, data, mRequestCode, "")
                            val taskExecutor = AppExecutors.executor
                            taskExecutor.submit(cropTask)
                        }
                    }
                    // Image returned as file path, crop it
                    115 -> {
                        val path = intent.getStringExtra("path")
                        // The !! throws if the "path" extra is missing.
                        val currentUri = Uri.fromFile(File(path!!))
                        val mRequestCode = UCrop.REQUEST_CROP
                        val cropTask = ImageCropTask(activity, currentUri, mRequestCode, "")
                        val taskExecutor = AppExecutors.executor
                        taskExecutor.submit(cropTask)
                    }
                    UCrop.REQUEST_CROP -> {
                        val output = UCrop.getOutput(intent!!)
                        if (output != null) {
                            // The output uri is turned into a file path for BitmapFactory.
                            // decodeFile returns null for an undecodable file, which would then be
                            // stored as the logo.
                            val path = File(output.path!!).path
                            val bitmap = BitmapFactory.decodeFile(path)
                            companyEditState.logoBitmap.set(bitmap)
                        } else {
                            // Show message that cannot retrieve the path.
                            UiUtils.showToastOnUiThread(activity, "Cannot retrieve cropped image", Toast.LENGTH_SHORT)
                        }
                    }
                }
            } else if (requestCode == 235) {
                // Signature result: use the file if it exists, otherwise clear the signature
                val fileLocation = intent.getStringExtra("path")

                // An existing file sets all three signature fields together: the flag, the decoded
                // bitmap and the path.
                if (FileUtils.fileExists(fileLocation)) {
                    hasSignature.set(true)

                    val bitmap = BitmapFactory.decodeFile(fileLocation)
                    signatureBitmap.set(bitmap)
                    signature.set(fileLocation)
                } else {
                    // Clearing all three keeps the form from showing a stale signature.
                    hasSignature.set(false)
                    signatureBitmap.set(null)
                    signature.set("")
                }

            } else if (resultCode == UCrop.RESULT_ERROR) {
                // Falls back to a generic message when UCrop carries no error.
                val cropError = UCrop.getError(intent!!)
                if (cropError != null) {
                    val message = cropError.message
                    UiUtils.showToastOnUiThread(activity, message, Toast.LENGTH_LONG)
                } else {
                    UiUtils.showToastOnUiThread(activity, "Unexpected error", Toast.LENGTH_SHORT)
                }
            }
        }
        // Runs for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding : FormBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_edit)

        // Built over the form's list view, then bound so the layout and result handling share one
        // model.
        viewModel = CompanyEditViewModel(this, binding.listView)
        binding.formState = viewModel

        val toolbar = binding.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this, 1))
    }
}
