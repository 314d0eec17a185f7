/*
 * Camera screen that sets the preview layout and binds a CameraState, built from this activity and
 * its preview view, as the layout's view model.
 */
package com.lanvevan.myexpense.common.image.camerax

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import base.BaseActivity
import camera.CameraState
import com.lanvevan.myexpense.R
import app.databinding.CameraPreviewBinding

class TakePictureActivity : BaseActivity()
{
    override fun createFragment(): Fragment?
    {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<CameraPreviewBinding>(this, R.layout.activity_take_picture)

        // -1 when the starting intent carries no requestCode extra.
        val requestCode = intent.getIntExtra("requestCode", -1)

        val viewModel = CameraState(this, binding.previewView)
        binding.viewModel = viewModel
    }
}
