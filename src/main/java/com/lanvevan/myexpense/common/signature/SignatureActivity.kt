package com.lanvevan.myexpense.common.signature

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import base.BaseActivity
import com.lanvevan.myexpense.R
import app.databinding.SignatureBindingBase
import navigation.NavigationClickListener
import app.signature.SignatureViewModel
import app.util3.IntentExtras

class SignatureActivity : BaseActivity(){
    override fun createFragment(): Fragment?
    {
        return null
    }

    override fun onBackPressed()
    {
        val resultIntent = Intent()
        // Back always returns result code 235 with an empty intent, whether or not anything was
        // signed. It is set before the base call finishes the activity, which sends the result.
        setResult(235, resultIntent)
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<SignatureBindingBase>(this, R.layout.activity_signature)

        val key = this.intent.getStringExtra(IntentExtras.IntentExtraKeys.key())

        // The !! throws if the launching intent lacks the key extra, so every caller must supply
        // it.
        val viewModel = SignatureViewModel(this, binding.recyclerView, binding.signaturePad, key!!)
        binding.viewModel = viewModel

        val toolbar = binding.toolbar

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        // The toolbar back arrow goes to its own listener rather than to onBackPressed.
        toolbar.setNavigationOnClickListener(NavigationClickListener(this@SignatureActivity))
    }

    companion object
    {
        private val DEFAULT_VALUE = 0
    }
}
