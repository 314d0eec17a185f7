/*
 * Hosts the screen for adding or editing a transaction, which switches between expense, transfer
 * and reminder forms held in one view flipper. onCreate builds one sub-model per form, each given
 * the file, person and tag lists of its own part of the layout. It wraps them, with the flipper,
 * the edit flag and the transaction id, in AddTransactionViewModel2, whose form state also drives
 * the footer and the status bar colour. Pickers and the image crop flow report back through
 * onActivityResult, which reads the current form type and writes the returned category, payment
 * mode, person, tag or cropped image into that form's state before asking it to refresh. Results
 * are only handled once onCreate has set mVm.
 */
package com.lanvevan.myexpense.expense.transaction.add

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import app.addtransaction.AddTransactionViewModel2
import navigation.NavigationClickListener
import base.BaseActivity
import com.lanvevan.myexpense.R
import com.yalantis.ucrop.UCrop
import crop.ImageCropTask
import app.databinding.MainBinding
import executor.AppExecutors
import app.expense.viewmodel.AddTransactionViewModel
import java.io.File
import app.paymentmode.add.PaymentModeTransactionAddViewModel
import app.addtransaction2.TransactionAddViewModel
import app.util3.ColorUtils
import app.util3.IntentExtras
import app.util3.UiUtils

class AddTransactionActivity : BaseActivity() {

    /**
     * Bound to R.layout.main in onCreate; the three forms' lists come from its contentLayout,
     * listLayout and emptyState includes.
     */
    lateinit var mBinding: MainBinding
    /**
     * Owns the per-type form states that onActivityResult writes into; it is lateinit, so it must
     * be set in onCreate before any result arrives.
     */
    lateinit var mVm: AddTransactionViewModel2
    /**
     * Returns no fragment to BaseActivity; the content view is set through data binding in
     * onCreate instead.
     */
    override fun getFragment(): Fragment? = null

    /**
     * Picker results are applied only when resultCode equals requestCode (121 category, 122
     * payment mode, 119 person, 123 tag). A matching requestCode with any other resultCode changes
     * nothing: requestCode 121 with resultCode 0 enters the 121 branch, fails the inner check and
     * stops. Only request codes outside those four reach the RESULT_OK image flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Route the result to the form of the current transaction type
        when (mVm.formState.type.get()) {
            // Type 1 fills the expense form, which accepts all four picker results plus attached
            // images.
            1 -> {
                with(mVm.expenseFormState) {
                    if (requestCode == 121) {
                        if (data != null && resultCode == 121) {
                            // A missing id or type extra yields -1. The loaded flag is set last,
                            // so anything watching it sees the category fields already holding the
                            // new values.
                            val categoryId = data.getIntExtra(IntentExtras.categoryIdKey.value, -1)
                            val categoryName = data.getStringExtra(IntentExtras.categoryNameKey.value)
                            val categoryColor = data.getStringExtra(IntentExtras.categoryColorKey.value)
                            val categoryType = data.getIntExtra(IntentExtras.categoryTypeKey.value, -1)
                            this.categoryType.set(categoryType)
                            this.categoryId.set(categoryId)
                            this.category.set(categoryName)
                            this.colorOne.set(categoryColor)
                            this.categoryLoaded.set(true)
                        }
                    } else if (requestCode == 122) {
                        if (data != null && resultCode == 122) {
                            val paymentModeId = data.getIntExtra(IntentExtras.paymentModeIdKey.value, -1)
                            val paymentModeName = data.getStringExtra(IntentExtras.paymentModeNameKey.value)
                            val paymentType = data.getIntExtra(IntentExtras.paymentTypeKey.value, -1)
                            this.paymentModeId.set(paymentModeId)
                            this.paymentModeName.set(paymentModeName)
                            this.paymentModeType.set(paymentType)
                            this.paymentModeLoaded.set(true)
                        }
                    } else if (requestCode == 119) {
                        if (data != null && resultCode == 119) {
                            val personId = data.getIntExtra("personId", -1)
                            val personName = data.getStringExtra("personName")
                            // The person is stored under the returned id, and refreshPersons
                            // redraws the person list from the stored entries.
                            persons.put(personId, personName!!)
                            refreshPersons()
                        }
                    } else if (requestCode == 123) {
                        if (data != null && resultCode == 123) {
                            val tagId = data.getIntExtra(IntentExtras.tagIdKey.value, -1)
                            val tagName = data.getStringExtra(IntentExtras.tagNameKey.value)
                            tags.put(tagId, tagName!!)
                            refreshTags()
                        }
                    } else if (resultCode == Activity.RESULT_OK) {
                        // The name uses the current attachment count, so with two attachments
                        // already the next crop is named file_image_2.
                        val fileName = "file_image_" + files.size
                        if (requestCode == 114) {
                            // Request 114 carries the picked content URI in data. The crop task
                            // runs on the shared executor rather than the UI thread and is given
                            // UCrop.REQUEST_CROP, the code whose result is handled further down.
                            val uri = data!!.data
                            if (uri != null) {
                                AppExecutors.executor.submit(
                                    ImageCropTask(activity, uri, UCrop.REQUEST_CROP, fileName)
                                )
                            }
                        } else if (requestCode == 115) {
                            // Request 115 carries a file path in the "path" extra, which is turned
                            // into a file URI before cropping.
                            val photoPath = data!!.getStringExtra("path")!!
                            val uri = Uri.fromFile(File(photoPath))!!
                            AppExecutors.executor.submit(
                                ImageCropTask(activity, uri, UCrop.REQUEST_CROP, fileName)
                            )
                        } else if (requestCode == UCrop.REQUEST_CROP) {
                            // The cropped file is added under key files.size, so keys run 0, 1, 2
                            // in order of arrival. A null output leaves the attachments unchanged
                            // and shows a toast instead.
                            val uri = UCrop.getOutput(data!!)
                            if (uri != null) {
                                files.put(files.size, uri.path!!)
                                refreshFiles()
                            } else
                                UiUtils.showToastOnUiThread(activity, "Cannot retrieve cropped image", 0)
                        }
                    }
                }
            }
            // Type 2 fills the transfer form, which has no category branch. A 121 result matches
            // none of its request codes and is dropped whatever its resultCode is, because 121 is
            // not one of the image request codes either.
            2 -> {
                with(mVm.transferFormState) {
                    if (requestCode == 122) {
                        if (data != null && resultCode == 122) {
                            val paymentModeId = data.getIntExtra(IntentExtras.paymentModeIdKey.value, -1)
                            val paymentModeName = data.getStringExtra(IntentExtras.paymentModeNameKey.value)
                            val paymentType = data.getIntExtra(IntentExtras.paymentTypeKey.value, -1)
                            // pendingCount picks which side of the transfer the chosen payment
                            // mode fills. A value of 1 writes the primary id and type and sets
                            // paymentModeLoaded, 2 writes the secondary id and type and sets
                            // paymentModeFlag, and any other value discards the result.
                            if (pendingCount == 1) {
                                this.paymentModeId.set(paymentModeId)
                                this.paymentModeNameSecondary.set(paymentModeName)
                                this.paymentModeType.set(paymentType)
                                this.paymentModeLoaded.set(true)
                            } else if (pendingCount == 2) {
                                this.paymentModeIdSecondary.set(paymentModeId)
                                this.paymentModeNameTertiary.set(paymentModeName)
                                this.paymentModeTypeSecondary.set(paymentType)
                                this.paymentModeFlag.set(true)
                            }
                        }
                    } else if (requestCode == 119) {
                        if (data != null && resultCode == 119) {
                            val personId = data.getIntExtra("personId", -1)
                            val personName = data.getStringExtra("personName")
                            persons.put(personId, personName!!)
                            refreshPersons()
                        }
                    } else if (requestCode == 123) {
                        if (data != null && resultCode == 123) {
                            val tagId = data.getIntExtra(IntentExtras.tagIdKey.value, -1)
                            val tagName = data.getStringExtra(IntentExtras.tagNameKey.value)
                            tags.put(tagId, tagName!!)
                            refreshTags()
                        }
                    } else if (resultCode == Activity.RESULT_OK) {
                        val fileName = "file_image_" + files.size
                        if (requestCode == 114) {
                            val uri = data!!.data
                            if (uri != null) {
                                AppExecutors.executor.submit(
                                    ImageCropTask(activity, uri, UCrop.REQUEST_CROP, fileName)
                                )
                            }
                        } else if (requestCode == 115) {
                            val photoPath = data!!.getStringExtra("path")!!
                            val uri = Uri.fromFile(File(photoPath))!!
                            AppExecutors.executor.submit(
                                ImageCropTask(activity, uri, UCrop.REQUEST_CROP, fileName)
                            )
                        } else if (requestCode == UCrop.REQUEST_CROP) {
                            val uri = UCrop.getOutput(data!!)
                            if (uri != null) {
                                files.put(files.size, uri.path!!)
                                refreshFiles()
                            } else
                                UiUtils.showToastOnUiThread(activity, "Cannot retrieve cropped image", 0)
                        }
                    }
                }
            }
            // Type 3 fills the reminder form, which keeps its people, tags and attachments in
            // selectedPersons, selectedTags and selectedFiles rather than in persons, tags and
            // files.
            3 -> {
                with(mVm.reminderFormState) {
                    if (requestCode == 121) {
                        if (data != null && resultCode == 121) {
                            val categoryId = data.getIntExtra(IntentExtras.categoryIdKey.value, -1)
                            val categoryName = data.getStringExtra(IntentExtras.categoryNameKey.value)
                            val categoryColor = data.getStringExtra(IntentExtras.categoryColorKey.value)
                            val categoryType = data.getIntExtra(IntentExtras.categoryTypeKey.value, -1)
                            this.categoryType.set(categoryType)
                            this.categoryId.set(categoryId)
                            this.categoryName.set(categoryName)
                            this.categoryColor.set(categoryColor)
                            this.categoryLoaded.set(true)
                        }
                    } else if (requestCode == 122) {
                        if (data != null && resultCode == 122) {
                            val paymentModeId = data.getIntExtra(IntentExtras.paymentModeIdKey.value, -1)
                            val paymentModeName = data.getStringExtra(IntentExtras.paymentModeNameKey.value)
                            val paymentType = data.getIntExtra(IntentExtras.paymentTypeKey.value, -1)
                            this.paymentModeId.set(paymentModeId)
                            this.paymentModeName.set(paymentModeName)
                            this.paymentType.set(paymentType)
                            this.paymentModeLoaded.set(true)
                        }
                    } else if (requestCode == 119) {
                        if (data != null && resultCode == 119) {
                            val personId = data.getIntExtra("personId", -1)
                            val personName = data.getStringExtra("personName")
                            selectedPersons.put(personId, personName!!)
                            refreshPersons()
                        }
                    } else if (requestCode == 123) {
                        if (data != null && resultCode == 123) {
                            val tagId = data.getIntExtra(IntentExtras.tagIdKey.value, -1)
                            val tagName = data.getStringExtra(IntentExtras.tagNameKey.value)
                            selectedTags.put(tagId, tagName!!)
                            refreshTags()
                        }
                    } else if (resultCode == Activity.RESULT_OK) {
                        // Same naming as the other forms, counted from selectedFiles, so the first
                        // reminder attachment is file_image_0.
                        val fileName = "file_image_" + selectedFiles.size
                        if (requestCode == 114) {
                            val uri = data!!.data
                            if (uri != null) {
                                AppExecutors.executor.submit(
                                    ImageCropTask(activity, uri, UCrop.REQUEST_CROP, fileName)
                                )
                            }
                        } else if (requestCode == 115) {
                            val photoPath = data!!.getStringExtra("path")!!
                            val uri = Uri.fromFile(File(photoPath))!!
                            AppExecutors.executor.submit(
                                ImageCropTask(activity, uri, UCrop.REQUEST_CROP, fileName)
                            )
                        } else if (requestCode == UCrop.REQUEST_CROP) {
                            val uri = UCrop.getOutput(data!!)
                            if (uri != null) {
                                selectedFiles.put(selectedFiles.size, uri.path!!)
                                refreshFiles()
                            } else
                                UiUtils.showToastOnUiThread(activity, "Cannot retrieve cropped image", 0)
                        }
                    }
                }
            }
        }
        // The base activity still receives every result, both the ones routed above and any that
        // arrive while the type is not 1, 2 or 3.
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.main)
        // Edit mode defaults to false and the transaction id to -1 when the launching intent omits
        // them; both pass unchanged to AddTransactionViewModel2.
        val mode = intent.getBooleanExtra(IntentExtras.IntentExtraKeys.editModeKey, false)
        val transactionId = intent.getIntExtra(IntentExtras.transactionIdKey.value, -1)
        // Each sub-model gets the file, person and tag RecyclerViews from its own included layout,
        // so every form fills separate list views.
        val transactionAddViewModel = TransactionAddViewModel(
                this,
                mBinding.contentLayout.fileRecyclerView,
                mBinding.contentLayout.personRecyclerView,
                mBinding.contentLayout.tagRecyclerView
        )
        val paymentModeTransactionAddViewModel = PaymentModeTransactionAddViewModel(
                this,
                mBinding.listLayout.rvFileTransfer,
                mBinding.listLayout.rvPersonTransfer,
                mBinding.listLayout.rvTagTransfer
        )
        val expenseTransactionAddViewModel = AddTransactionViewModel(
                this,
                mBinding.emptyState.fileRecyclerView,
                mBinding.emptyState.personRecyclerView,
                mBinding.emptyState.tagRecyclerView
        )
        val viewFlipper = mBinding.viewFlipper
        // The combined model receives the flipper along with the three sub-models. Its
        // formState.type is the value onActivityResult switches on.
        mVm = AddTransactionViewModel2(
                this,
                transactionAddViewModel,
                paymentModeTransactionAddViewModel,
                expenseTransactionAddViewModel,
                viewFlipper,
                mode,
                transactionId
        )
        // header binds the combined model, and footer binds formState, the same object whose type
        // and statusBarColor this class reads.
        mBinding.header = mVm
        mBinding.footer = mVm.formState
        // Tint the status bar whenever the selected colour changes
        mVm.formState.statusBarColor.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // The form's defaults loader sets the colour on a worker thread; the window is
            // changed on the UI thread.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) = runOnUiThread {
                val window: Window = window
                val color = mVm.formState.statusBarColor.get()!!
                // An empty colour leaves the status bar unchanged. Otherwise the flag is added
                // first, because a window only paints statusBarColor while it draws the system bar
                // backgrounds.
                if (!TextUtils.isEmpty(color)) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = ColorUtils.parseColorOrDefault(color)
                }
            }
        })
        // The toolbar shows a close icon, and its clicks are handled by a NavigationClickListener
        // built for this activity.
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_close)
        mBinding.toolbar.setNavigationOnClickListener(NavigationClickListener(this))
    }
}
