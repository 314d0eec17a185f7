/*
 * Shows the company profile form. A CompanyProfileController built over the form's RecyclerView is
 * bound as the view model, and its inner view model is bound as the actions. That inner view model
 * is also told whether the CHANGE_PROFILE extra was set.
 */
package com.lanvevan.myexpense.expense.company

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import base.BaseActivity
import com.lanvevan.myexpense.R
import app.company.CompanyProfileController
import app.databinding.InputFormBinding
import app.util3.IntentExtras

class CompanyProfileActivity : BaseActivity() {
    override fun getFragment(): Fragment? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val binding : InputFormBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_profile)
        val isDefault = intent.getBooleanExtra(IntentExtras.CHANGE_PROFILE, false)
        val controller = CompanyProfileController(this, binding.recyclerView)

        binding.setViewModel(controller)
        val viewModel = controller.viewModel
        binding.setActions(viewModel)
        // A missing extra counts as false.
        viewModel.isDefault.set(isDefault)

    }
}
