package com.lanvevan.myexpense.expense.shopping.add

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.lanvevan.myexpense.R
import app.databinding.ListFormBinding
import navigation.NavigationClickListener as AddShoppingClickListener
import app.shopping.add.AddShoppingViewModel
import app.shopping.add.RepositoryViewModel
import app.shopping.add.RepositoryViewModelFactory
import app.util3.IntentExtras

/**
 * Activity to add new shopping.
 */
class AddShoppingActivity : BaseActivity() {

  /**
   * No fragment is supplied here; the layout is set directly in onCreate through data binding.
   */
  override fun createFragment(): Fragment? {
    return null
  }

  companion object {
    private const val DEFAULT_RESULT = 0
  }

  /**
   * Binding view objects for add/update shopping.
   */
  private lateinit var binding: ListFormBinding

  /**
   * onCreate method.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Layout binding
    binding = DataBindingUtil.setContentView(this, R.layout.activity_add_shopping)
    // A missing extra reads as false, so the screen adds a new shopping, and the id below falls
    // back to DEFAULT_RESULT - 1, which is -1.
    val updateFunction = intent.getBooleanExtra(IntentExtras.modeKey(), false)
    // Shopping id to update
    val shoppingId = intent.getIntExtra(IntentExtras.idExtra, DEFAULT_RESULT - 1)
    // Internal view model
    val internalViewModel = AddShoppingViewModel(
      this,
      updateFunction, shoppingId
    )
    // Parent view model
    val factory = RepositoryViewModelFactory(internalViewModel)
    // The factory is used only when no RepositoryViewModel exists yet; after a rotation the stored
    // one is returned, pointed at this activity, and the newly built internal view model goes unused.
    val viewModel = ViewModelProvider(
      this, factory
    ).get(RepositoryViewModel::class.java)
    viewModel.repository.activity = this
    // The layout binds to the repository itself, not to the outer view model.
    binding.viewModel = viewModel.repository
    // Toolbar navigation icon
    binding.toolbar.setNavigationIcon(R.drawable.ic_back)
    // Toolbar navigation click listener
    binding.toolbar.setNavigationOnClickListener(AddShoppingClickListener(this, 0))
  }

}
