/*
 * Lists payment modes for the current company. onCreate points listLiveData at the DAO's payment
 * mode list, reads initialMode from the intent and submits a PaymentModeLoader to the executor.
 * Once a current company is found, the loader switches to the main thread, replaces listLiveData
 * with a switchMap over CompanyPaymentModesSwitch and observes the result. PaymentModeUpdater
 * builds one PaymentModeItem per mode plus a DividerItem and posts them in a PaymentModeListTask.
 */
package com.lanvevan.myexpense.expense.paymentmode

import app.databinding.RecyclerToolbarBinding
import app.util3.IntentExtras
import paymentmodes.CompanyPaymentModesSwitch
import paymentmodes.PaymentModeActivityHolder
import paymentmodes.PaymentModeChangeHandler
import navigation.NavigationClickListener as PaymentModeCloseListener
import paymentmodes.PaymentModeItem
import paymentmodes.PaymentModeListTask
import paymentmodes.ViewTypeRegistry
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.PaymentMode
import executor.AppExecutors
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import base.BaseActivity
import listitem.DividerItem

class PaymentModeActivity : BaseActivity() {
  lateinit var mBinding: RecyclerToolbarBinding
  lateinit var listLiveData: LiveData<List<PaymentMode>>
  /**
   * Holds 0 until onCreate reads the intent, with 0 again when the extra is absent. The value is
   * passed into every PaymentModeItem.
   */
  var initialMode: Int = DEFAULT_VALUE

  val adapter = ViewTypeRegistry(mutableListOf())

  override fun createFragment(): Fragment? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.mBinding = DataBindingUtil.setContentView(this@PaymentModeActivity, R.layout.activity_payment_mode)
    // Nothing observes this LiveData yet. The loader later turns it into the source of a
    // switchMap.
    this.listLiveData = AppRoomDatabase.getInstance(this@PaymentModeActivity).paymentModeDao().paymentModeList()
    this.initialMode = intent.getIntExtra(IntentExtras.modeKey(), DEFAULT_VALUE)

    this.mBinding.recyclerView.layoutManager = LinearLayoutManager(this@PaymentModeActivity)
    this.mBinding.recyclerView.adapter = this.adapter

    this.mBinding.setViewModel(PaymentModeActivityHolder(this@PaymentModeActivity))
    AppExecutors.executor.submit(this.PaymentModeLoader())
    this.mBinding.toolbar.setNavigationIcon(R.drawable.ic_close_24dp)
    this.mBinding.toolbar.setNavigationOnClickListener(PaymentModeCloseListener(this@PaymentModeActivity))
  }

  inner class PaymentModeLoader : Runnable {
    override fun run() {
      // When no current company is found, nothing is observed and the adapter keeps its empty
      // list.
      val company = AppRoomDatabase.getInstance(this@PaymentModeActivity).companyDao().getCurrentCompany(2)
      if (company != null) {
        // LiveData observers must be attached on the main thread
        CoroutineScope(Dispatchers.Main).launch {
          // The returned MediatorLiveData subscribes to the DAO source only while it has active
          // observers. Clearing this owner's direct observers first leaves the mapped chain as the
          // only path by which updates arrive.
          this@PaymentModeActivity.listLiveData.removeObservers(this@PaymentModeActivity)
          // Each emission of the DAO list goes to CompanyPaymentModesSwitch, and the values of the
          // LiveData it returns are what the observer below receives.
          this@PaymentModeActivity.listLiveData = this@PaymentModeActivity.listLiveData.switchMap(CompanyPaymentModesSwitch(this@PaymentModeActivity, company))
          // The handler is built from this loader instance, so this is the point where the loader
          // hands off to its observer.
          this@PaymentModeActivity.listLiveData.observe(this@PaymentModeActivity, PaymentModeObserver(PaymentModeChangeHandler(this@PaymentModeLoader)))
        }
      }
    }

    /**
     * With three modes the list holds three PaymentModeItem rows and one DividerItem; with none it
     * holds only the DividerItem.
     */
    inner class PaymentModeUpdater(val paymentModeList: List<PaymentMode>) : Runnable {
      override fun run() {
        val itemList = mutableListOf<Any>()
        if (paymentModeList.isNotEmpty()) {
          for (paymentMode in paymentModeList) {
            itemList.add(PaymentModeItem(this@PaymentModeActivity, paymentMode, this@PaymentModeActivity.initialMode))
          }
        }
        itemList.add(DividerItem())
        // runOnUiThread runs the task at once when called on the UI thread and posts it otherwise.
        this@PaymentModeActivity.runOnUiThread(PaymentModeListTask(this@PaymentModeActivity, itemList))
      }
    }
  }

  // Observer that forwards every change to the wrapped function
  class PaymentModeObserver(val function: PaymentModeChangeHandler) : Observer<Any?>, FunctionAdapter {
    /**
     * Equality and hashCode follow the wrapped handler, so observers around equal handlers are
     * treated as the same observer by LiveData.
     */
    override fun equals(other: Any?): Boolean {
      return if (other is Observer<*> && other is FunctionAdapter) {
        function == other.getFunctionDelegate()
      } else {
        false
      }
    }

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) { function.invoke(value) }
  }

  companion object {
    private const val DEFAULT_VALUE = 0
  }
}
