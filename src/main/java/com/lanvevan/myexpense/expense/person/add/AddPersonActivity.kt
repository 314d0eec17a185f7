/*
 * Form screen for adding or editing a person, backed by a PersonViewModel. onCreate reads the edit
 * flag and the "personId" extra, and closes the screen for an edit without an id. onActivityResult
 * handles a picked contact (request code 118). It reads the contact's display name, _ID and
 * HAS_PHONE_NUMBER. When the contact has a phone, it then queries the phone table by that contact
 * id and writes the name and number into the view model's nameField and mobileText.
 */
package com.lanvevan.myexpense.expense.person.add

import app.databinding.ToolbarFormBinding
import app.util3.IntentExtras
import navigation.NavigationClickListener as PersonBackClickListener
import person.PersonViewModel
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.BaseColumns
import android.provider.ContactsContract
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lanvevan.myexpense.R
import base.BaseActivity

class AddPersonActivity : BaseActivity() {

    lateinit var mVm: PersonViewModel

    override fun getFragment(): Fragment? {
        return null
    }

    /**
     * getColumnIndex can return -1, which lint flags for getString. The annotation silences that
     * check.
     */
    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, a cancelled result or missing data skips straight to the super
        // call below.
        if (requestCode == 118 && resultCode == RESULT_OK && data != null) {
            val contactUri = data.data
            if (contentResolver != null && contactUri != null) {
                val cursor = contentResolver.query(contactUri, null, null, null, null)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val name =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                        val contactId =
                            cursor.getString(cursor.getColumnIndex(BaseColumns._ID))
                        val by =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))

                        // HAS_PHONE_NUMBER arrives as a string and is parsed here. A contact with
                        // "0" gets no phone lookup, so neither form field is filled.
                        val hasPhone = Integer.valueOf(by)
                        if (hasPhone == 1) {
                            val phones =
                                contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    arrayOf(contactId.orEmpty()),
                                    null
                                )
                            if (phones != null) {
                                // Each phone row overwrites both fields, so the last row wins. For
                                // a contact with two numbers, the second one is shown.
                                while (phones.moveToNext()) {
                                    val phoneNumber =
                                        phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                    mVm.nameField.set(name)
                                    mVm.mobileText.set(phoneNumber)
                                }
                                // Both cursors are closed once reading is done, whether or not any
                                // phone rows were found.
                                phones.close()
                            }
                        }
                    }
                    cursor.close()
                }
            }
        }
        // Runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ToolbarFormBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_person)
        val extraKeys = IntentExtras.keys
        val isEditAction =
            intent.getBooleanExtra(IntentExtras.IntentExtraKeys.isEditActionKey(), false)
        val id =
            intent.getIntExtra("personId", -1)

        // An edit request needs a person id; without one the screen closes.
        if (isEditAction && id == -1) {
            finish()
            return
        }
        // For an add, id may still be -1. Only the edit path requires a real id.
        mVm = PersonViewModel(this, isEditAction, id)
        binding.viewModel = mVm
        val toolbar = binding.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener(PersonBackClickListener(this));
    }
}
