/*
 * Lets the user add or update one entry of a shopping record, with attached persons and cropped
 * images. onCreate builds an AddShoppingEntryRepository from the intent's shopping id, mode flag
 * and entry id and keeps it in a ReportViewModel through ViewModelProvider, so it outlives
 * recreation. onActivityResult feeds results back into that repository: a picked person goes into
 * personsMap, and an image from request 114 or 115 is sent to ImageCropTask, whose crop result is
 * then stored in filesMap. Each map change is followed by the matching refresh call.
 */
package com.lanvevan.myexpense.expense.shopping.entry.add

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.lanvevan.myexpense.R
import crop.ImageCropTask
import app.databinding.AddTransactionBinding
import executor.AppExecutors
import app.goals.add.GoalViewModelFactory
import app.report2.AddShoppingEntryRepository
import app.report2.ReportViewModel
import app.util3.IntentExtras
import app.util3.UiUtils
import navigation.NavigationClickListener
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * Activity to add/update a shopping entry.
 */
class AddShoppingEntryActivity : BaseActivity() {

  override fun createFragment(): Fragment? {
    return null
  }

  companion object {
    const val DEFAULT_RESULT = 0
  }

  /**
   * Viewmodel reference to be injected to model.
   */
  private lateinit var viewModel: ReportViewModel

  /**
   * Binding reference.
   */
  private lateinit var binding: AddTransactionBinding

  /**
   * onCreate method.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Layout binding
    binding = DataBindingUtil.setContentView(this, R.layout.activity_add_shopping_entry)
    // Shopping id
    val shoppingId = intent
      .getIntExtra(
        IntentExtras.idExtra,
        DEFAULT_RESULT - 1
      )
    // Function to be done - add or update
    val update = intent.getBooleanExtra(IntentExtras.modeKey(), false)
    // Shopping entry id to update
    val shoppingEntryId =
      intent.getIntExtra(IntentExtras.personIdExtra.value, DEFAULT_RESULT - 1)
    // The repository holds these two recycler views; a repository kept from an earlier activity
    // still holds the old ones until attach below.
    val reportViewModel = AddShoppingEntryRepository(
      this@AddShoppingEntryActivity,
      shoppingId,
      update,
      shoppingEntryId,
      binding.fileRecyclerView,
      binding.personRecyclerView
    )

    // ViewModelProvider creates the ReportViewModel only once for this activity. On recreation the
    // stored instance is returned and attached to this activity, and this repository is not used.
    val factory = GoalViewModelFactory(1, reportViewModel)
    viewModel = ViewModelProvider(this, factory)
      .get(ReportViewModel::class.java)
    // Identity comparison: only a repository kept from a previous activity instance needs the
    // current activity and views.
    if (viewModel.repository !== reportViewModel) {
      viewModel.repository.attach(this, binding.fileRecyclerView, binding.personRecyclerView)
    }

    binding.viewModel = viewModel.repository

    // Toolbar navigation icon
    binding.toolbar.setNavigationIcon(R.drawable.ic_back)
    // Toolbar navigation click listener
    binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this))
  }

  /**
   * Activity result callback.
   */
  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    val repository = viewModel.repository
    val activity = repository.activity
    // Request 119 is checked against result code 119 rather than RESULT_OK, and a result without a
    // personName extra throws at the non-null assertion below.
    if (requestCode == 119) {
      if (data != null
        && resultCode == 119
      ) {
        val personId = data.getIntExtra(
          "personId",
          DEFAULT_RESULT - 1
        )
        val text = data.getStringExtra("personName")!!
        // A person id already present is overwritten rather than duplicated; a result without a
        // personId extra is stored under -1.
        repository.personsMap[personId] = text
        repository.refreshPersonList()
      }
    } else {
      if (resultCode == Activity.RESULT_OK) {
        // The name comes from the map size before the image is added: with two files stored, the
        // next crop is named file_image_2.
        val fileName = "file_image_" + repository.filesMap.size
        // Request 114 carries a content Uri in the data, while 115 carries a file path in a path
        // extra that is turned into a file Uri; both go to the same crop task.
        if (requestCode == 114) {
          val uri = data!!.data
          if (uri != null) {
            val executor = AppExecutors.executor
            executor.submit(
              ImageCropTask(
                activity, uri,
                UCrop.REQUEST_CROP, fileName
              )
            )
          }
        } else if (requestCode == 115) {
          val imagePath = data!!
            .getStringExtra("path")!!
          val uri = Uri.fromFile(File(imagePath))
          val executor = AppExecutors.executor
          executor.submit(
            ImageCropTask(
              activity, uri,
              UCrop.REQUEST_CROP, fileName
            )
          )
        } else if (requestCode == UCrop.REQUEST_CROP) {
          // The crop is stored under the key equal to the map size, so with keys 0 and 1 present
          // it becomes key 2; a missing output Uri only shows a toast.
          val resultUri = UCrop.getOutput(data!!)
          resultUri?.let { uri ->
            repository.filesMap[repository.filesMap.size] = uri.path!!
            repository.refreshFileList()
          } ?: run {
            UiUtils.showToastOnUiThread(
              activity,
              "Cannot retrieve cropped image",
              0
            )
          }
        }
      }
    }
    // Called after every branch, including request codes that none of the branches handle.
    super.onActivityResult(requestCode, resultCode, data)
  }

}
