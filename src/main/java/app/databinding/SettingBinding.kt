/*
 * Binds one settings row to a SettingItem: icon visibility, title text and switch state come from
 * its observable fields. Clicks on the row's texts either start the backup screen or open a bottom
 * sheet for naming a backup. Field callbacks and setVariable only set bits and request a rebind,
 * and executeBindings takes the bits under the lock and updates only the matching views. The two
 * click listeners are created lazily, cached on the binding and repointed to each new SettingItem.
 */
package app.databinding

import android.content.Context
import android.content.Intent
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.adapters.TextViewBindingAdapter
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.backup.BackupActivity
import com.lanvevan.myexpense.setting.SettingActivity
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.expense.viewmodel.BackupClickListenerItem
import app.expense.viewmodel.BackupDialogListenerItem
import settings.SettingItem
import app.util3.UiUtils
import app.date.DateFormatter

class SettingBinding(
    component: DataBindingComponent?,
    view: View,
    switchCompat: SwitchCompat,
    labelView: CustomTextView,
    iconView: CustomImageView,
    titleView: CustomTextView,
    descriptionView: CustomTextView,
    valueView: CustomTextView
) : SwitchItemBaseBinding(component, view, switchCompat, labelView, iconView, titleView, descriptionView, valueView) {

    /**
     * These cached listeners are reused across rebinds, and executeBindings only swaps the item
     * they point to.
     */
    var backupListener: SettingBinding.BackupClickListener? = null
    var backupDialogListener: SettingBinding.BackupDialogClickListener? = null
    /**
     * Bits 1, 2 and 4 track iconVisible, title and switchChecked from onFieldChange slots 0 to 2.
     * Bit 8 marks a new SettingItem and 16 a full invalidate, so 31 covers them all.
     */
    var dirtyFlags: Long = 0

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val vm: SettingItem? = viewModel
        var checked = false
        var visibility: Int = 0
        var checkedChangeListener: SettingBinding.BackupClickListener? = null
        var switchListener: CompoundButton.OnCheckedChangeListener? = null
        var captionText1: SettingBinding.BackupDialogClickListener? = null
        var title: String? = null
        if ((dirtyFlags and 31L) != 0L) {
            // The mask 25 is 16 | 8 | 1. A null item or null iconVisible leaves the icon GONE.
            val j1 = dirtyFlags and 25L
            if (j1 != 0L) {
                val llImportExport: ObservableBoolean? = vm?.iconVisible
                updateRegistration(0, llImportExport)
                val show = llImportExport?.get() ?: false
                if (j1 != 0L) {
                    dirtyFlags = if (show) dirtyFlags or 64L else dirtyFlags or 32L
                }
                visibility = if (!show) View.GONE else View.VISIBLE
            }

            // The mask 24 is 16 | 8, so listeners are rebuilt only for a new item or a full
            // invalidate. With vm null they stay null and are removed from the views below.
            if ((dirtyFlags and 24L) != 0L && vm != null) {
                checkedChangeListener = backupListener
                    ?: SettingBinding.BackupClickListener().apply { backupListener = this }
                checkedChangeListener.viewModel = vm

                switchListener = vm.checkedChangeListener

                captionText1 = backupDialogListener
                    ?: SettingBinding.BackupDialogClickListener().apply { backupDialogListener = this }
                captionText1.viewModel = vm
            }

            // The mask 26 is 16 | 8 | 2, and registering at slot 1 makes later title changes set
            // bit 2.
            if ((dirtyFlags and 26L) != 0L) {
                val colorPrimary: ObservableField<String>? = vm?.title
                updateRegistration(1, colorPrimary)
                title = colorPrimary?.get()
            }

            // The mask 28 is 16 | 8 | 4. A null switchChecked leaves checked false, so the switch
            // is turned off.
            if ((dirtyFlags and 28L) != 0L) {
                val captionText: ObservableBoolean? = vm?.switchChecked
                updateRegistration(2, captionText)
                if (captionText != null) {
                    checked = captionText.get()
                }
            }
        }
        // switchToggle can be null here, so both uses of it are guarded.
        if ((dirtyFlags and 28L) != 0L) {
            val toggle: SwitchCompat? = this.switchToggle
            if (toggle != null) {
                toggle.setChecked(checked)
            }
        }
        if ((dirtyFlags and 24L) != 0L) {
            val button: CompoundButton? = this.switchToggle
            // A null switchListener clears any listener already attached.
            if (button != null) {
                button.setOnCheckedChangeListener(switchListener)
            }
            // The label and description open the backup-name dialog, while the title and value
            // start BackupActivity.
            this.label.setOnClickListener(captionText1)
            this.titleText.setOnClickListener(checkedChangeListener)
            this.descriptionText.setOnClickListener(captionText1)
            this.valueText.setOnClickListener(checkedChangeListener)
        }
        if ((dirtyFlags and 25L) != 0L) {
            this.icon.setVisibility(visibility)
        }

        if ((dirtyFlags and 26L) != 0L)
            TextViewBindingAdapter.setText(this.titleText, title)
    }

    /**
     * Only this binding's own bits are checked, since it has no included bindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.dirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Bit 16 is in every mask, so a full invalidate refreshes the icon, listeners, title and
     * switch together.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * Slot n maps to bit 1 shl n, and only a change to the whole value (localFieldId 0) counts.
     * Returning true marks the change as handled so a rebind follows.
     */
    public override fun onFieldChange(
        position: Int,
        localFieldObject: Any,
        localFieldId: Int
    ): Boolean {
        return when {
            0 == position -> {
                if (localFieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 1
                    }
                    return true
                }
                false
            }
            1 == position -> {
                if (localFieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 2
                    }
                    return true
                }
                false
            }
            2 == position -> {
                if (localFieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 4
                    }
                    return true
                }
                false
            }
            else -> false
        }
    }

    /**
     * Only variable id 2 is accepted. Bit 8 is in every mask, so a new item refreshes the whole
     * row on the next pass.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (2 != variableId) {
            return false
        } else {
            this.viewModel = variable as SettingItem?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8
            }
            notifyPropertyChanged(2)
            super.requestRebind()
            return true
        }
    }

    class BackupClickListener : View.OnClickListener {
        var viewModel: SettingItem? = null

        /**
         * Launches BackupActivity using the item's activity as the context.
         */
        override fun onClick(v: View) {
            val context: Context = viewModel!!.activity
            context.startActivity(Intent(context, BackupActivity::class.java))
        }
    }

    class BackupDialogClickListener : View.OnClickListener {
        var viewModel: SettingItem? = null

        /**
         * Inflates backup_file_name_dialog into a bottom sheet and pre-fills the name field with
         * Backup- plus DateFormatter.timestamp(). The icon and save button get handlers built with
         * the dialog, and the save handler also receives the item and the inflated binding.
         */
        override fun onClick(v: View) {
            val vm = viewModel!!
            val activity: SettingActivity = vm.activity
            activity.apply {
                val binding: CategoryInputBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.backup_file_name_dialog, null, false)
                val dialog = BottomSheetDialog(this).apply {
                    setContentView(binding.root)
                    UiUtils.setSheetBackground(this)
                }
                "Backup-${DateFormatter.timestamp()}".let {
                    binding.nameEdit.setText(it)
                }
                binding.iconView.setOnClickListener(
                    BackupDialogListenerItem(dialog)
                )
                binding.saveButton.setOnClickListener(
                    BackupClickListenerItem(vm, binding, dialog)
                )
                dialog.show()
            }
        }
    }

    companion object {
        /**
         * Maps extra view ids in the row layout to slots 7 to 10 for when the layout is mapped.
         */
        @JvmField
        val ID_MAP: SparseIntArray? = SparseIntArray().apply {
            put(R.id.settingContent, 7)
            put(R.id.divider, 8)
            put(R.id.settingDividerTop, 9)
            put(R.id.settingDividerBottom, 10)
        }
    }
}
