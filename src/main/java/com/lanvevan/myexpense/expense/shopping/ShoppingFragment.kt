/*
 * Fragment that lists the current company's shopping entries. onCreateView inflates the layout,
 * attaches the adapter, binds a ShoppingEmptyState as listState and submits CompanyLoader to a
 * background executor. CompanyLoader looks up the current company and posts a ShoppingListLoader
 * to the UI thread through the host activity. ShoppingListUpdater builds one ShoppingItemViewModel
 * per entry plus a trailing divider and hands them to ShoppingListAction.
 */
package com.lanvevan.myexpense.expense.shopping

import app.databinding.SimpleListBinding
import app.paymentmode.ui.ShoppingListAction
import app.shopping.viewmodel.ShoppingDispatcher
import app.shopping.viewmodel.ShoppingEmptyState
import app.shopping.viewmodel.ShoppingItemViewModel
import app.shopping.viewmodel.ShoppingListLoader
import app.shopping.viewmodel.ShoppingViewTypes
import listitem.DividerItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Shopping
import executor.AppExecutors
import kotlin.jvm.internal.FunctionAdapter
import base.BaseFragment

class ShoppingFragment : BaseFragment() {

    lateinit var mVm: ShoppingEmptyState
    var shoppingList: LiveData<List<Shopping>>? = null
    /**
     * Starts empty; rows arrive through ShoppingListAction.
     */
    val adapter = ShoppingViewTypes(arrayListOf())
    lateinit var mBinding: SimpleListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping, container, false);
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
        // The runnables later call requireActivity and requireContext again. Those throw
        // IllegalStateException if the fragment is no longer attached when they run.
        mVm = ShoppingEmptyState(requireActivity())
        mBinding.listState = mVm
        // mVm is set above, before this submit, because both runnables write its emptyState.
        AppExecutors.executor.submit(CompanyLoader())
        return mBinding.root
    }

    inner class CompanyLoader : Runnable {

        inner class ShoppingListUpdater(val shoppings: List<Shopping>) : Runnable {

            override fun run() {
                // Cleared first and set again only when no shopping entries arrive.
                mVm.emptyState.value.set(false)
                val shoppingLayouts = arrayListOf<Any>()
                if (shoppings.isNotEmpty()) {
                    for (shopping in shoppings) {
                        shoppingLayouts.add(ShoppingItemViewModel(requireActivity(), shopping))
                    }
                } else {
                    mVm.emptyState.value.set(true)
                }
                // A divider is appended even for an empty list, so the adapter always gets at
                // least one item.
                shoppingLayouts.add(DividerItem())
                requireActivity().runOnUiThread(ShoppingListAction(1, this@ShoppingFragment, shoppingLayouts))
            }
        }

        override fun run() {
            // This database read happens on the executor thread that runs CompanyLoader.
            val currentCompany = AppRoomDatabase.getInstance(requireContext()).companyDao().getCurrentCompany(2)
            if (currentCompany != null) {
                requireActivity().runOnUiThread(ShoppingListLoader(this@ShoppingFragment, currentCompany, this))
            } else {
                // Without a current company no list is loaded, and the empty state is shown.
                mVm.emptyState.value.set(true)
            }
        }
    }

    // Observer that forwards each value to the wrapped function and compares equal by that function.
    class DelegateObserver(private val function: ShoppingDispatcher) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        /**
         * Equal to any other Observer that is also a FunctionAdapter whose delegate equals this
         * function. hashCode uses the same function, so equal observers hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (other is FunctionAdapter && other is Observer<*>) {
                val d1 = (other as FunctionAdapter).getFunctionDelegate()
                val d2 = this.function
                return d2 == d1
            } else {
                return false
            }
        }

        override fun getFunctionDelegate(): Function<*> {
            return this.function
        }

        override fun hashCode(): Int {
            return this.function.hashCode()
        }
    }
}
