package app.expense.viewmodel

import android.view.View
import android.widget.Toast
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.databinding.CategoryInputBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanvevan.myexpense.workmanager.backup.BackupWorkManager
import prefs.AppPreferences
import settings.SettingItem
import util.ToastUtil

/**
 * "Backup" button of the settings backup sheet: queues BackupWorkManager, which copies the
 * database into the phone's Backup folder under the name typed in the sheet.
 */
class BackupClickListenerItem(
    val viewModel: SettingItem,
    val binding: CategoryInputBinding,
    val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = viewModel.activity
        val fileName = binding.nameEdit.text?.toString()?.trim() ?: ""
        // The worker only copies when this flag is set.
        AppPreferences.setBoolean("isAllowBackup", true)
        val inputData = Data.Builder().putString("BackupFileName", fileName).build()
        val request = OneTimeWorkRequest.Builder(BackupWorkManager::class.java)
            .setInputData(inputData)
            .build()
        WorkManager.getInstance(activity).enqueue(request)
        dialog.dismiss()
        ToastUtil.show(activity, Toast.LENGTH_SHORT, "Backup started")
    }
}
