/*
 * Shows the current company's persons in a RecyclerView. onCreate binds the layout and view model,
 * then submits CompanyLoader to a background executor. CompanyLoader looks up the current company
 * and, if there is one, posts a PersonLoadTask to the UI thread. PersonListUpdater turns a person
 * list into one PersonMenuHandler per person, filtered by the view model's subtitle, and posts the
 * rows through PersonListLoader. Both runnables share mVm and write its emptyState flag.
 */
package com.lanvevan.myexpense.expense.person

import navigation.NavigationClickListener as BackClickListener
import app.databinding.ScreenToolbarBinding
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.UiUpdateRunnable as PersonListLoader
import com.lanvevan.myexpense.R
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Person
import executor.AppExecutors
import kotlin.jvm.internal.FunctionAdapter
import base.BaseActivity
import listitem.DividerItem
import ui.person.ActionFunction
import ui.person.LayoutTypesAdapter
import ui.person.PersonEmptyStateBinder
import ui.person.PersonListLoader as PersonLoadTask
import ui.person.PersonMenuHandler

class PersonActivity : BaseActivity() {

    /**
     * Assigned in onCreate before CompanyLoader is submitted, so the background runnables can read
     * it.
     */
    lateinit var mVm: PersonEmptyStateBinder
    lateinit var listLiveData: LiveData<List<Person>>
    /**
     * Taken from the "isItemClick" extra, defaulting to false, and passed to every
     * PersonMenuHandler.
     */
    var isItemClick = false
    /**
     * Starts empty; rows only arrive through PersonListLoader.
     */
    val adapter = LayoutTypesAdapter(arrayListOf())

    override fun getFragment(): Fragment? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ScreenToolbarBinding = DataBindingUtil.setContentView(this, R.layout.activity_person)
        listLiveData = AppRoomDatabase.getInstance(this).personDao().personListLiveData()
        isItemClick = intent.getBooleanExtra("isItemClick", false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Must stay ahead of the submit below, because CompanyLoader and PersonListUpdater read
        // mVm.emptyState and mVm.subtitle.
        mVm = PersonEmptyStateBinder(this, this)
        binding.setViewModel(mVm)
        // The company lookup runs on the executor, not on the main thread.
        AppExecutors.executor.submit(CompanyLoader())
        val toolbar = binding.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener(BackClickListener(this, 1));
    }

    inner class CompanyLoader : Runnable {

        inner class PersonListUpdater(var personList: List<Person>) : Runnable {

            override fun run() {
                // The flag is cleared first and set again only when the incoming list is empty.
                mVm.emptyState.value.set(false)
                val personMenuHandlers = ArrayList<Any>()
                if (personList.isNotEmpty()) {
                    // Example: with subtitle "Ann", a person named "Ann" is kept and "Joann" is
                    // dropped, because "Joann" contains "ann", not "Ann".
                    val name = mVm.subtitle.get()
                    // When a subtitle is set, only persons whose name contains it (case-sensitive)
                    // are kept. An empty subtitle keeps the whole list.
                    if (!TextUtils.isEmpty(name)) {
                        // This local list shadows the constructor property, so the loop reads
                        // this.personList and the filtered copy is written back. The loop below
                        // then sees only the matches.
                        val personList = ArrayList<Person>()
                        for (person in this.personList) {
                            // The !! operators throw if a person's name or the subtitle is null.
                            if (person.name!!.contains(name!!, false)) {
                                personList.add(person)
                            }
                        }
                        this.personList = ArrayList(personList)
                    }
                    for (person in this.personList) {
                        personMenuHandlers.add(PersonMenuHandler(this@PersonActivity, person, isItemClick))
                    }
                } else {
                    mVm.emptyState.value.set(true)
                }
                // A divider is appended even for an empty list, so the adapter always gets at
                // least one item.
                personMenuHandlers.add(DividerItem())
                runOnUiThread(PersonListLoader(1, this@PersonActivity, personMenuHandlers))
            }
        }

        override fun run() {
            val currentCompany = AppRoomDatabase.getInstance(this@PersonActivity).companyDao().getCurrentCompany(2)
            if (currentCompany != null) {
                // PersonListUpdater is an inner class of CompanyLoader, so a CompanyLoader
                // instance like this one is needed to construct it.
                runOnUiThread(PersonLoadTask(this@PersonActivity, currentCompany, this))
            } else {
                // Without a current company no list is loaded, and the empty state is shown
                // instead.
                mVm.emptyState.value.set(true)
            }
        }
    }

    // Observer that forwards each value to the wrapped function and compares equal by that function.
    class DelegateObserver(private val function: ActionFunction) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        /**
         * Equal to any other Observer that is also a FunctionAdapter whose delegate equals this
         * function. hashCode uses the same function, so equal observers hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (other is FunctionAdapter && other is Observer<*>) {
                val d1 = (other as FunctionAdapter).functionDelegate
                val d2 = this.function
                return d2 == d1
            } else {
                return false
            }
        }

        /**
         * Returning the ActionFunction as Function<*> only compiles because that type is a Kotlin
         * function type.
         */
        override fun getFunctionDelegate(): Function<*> = this.function

        override fun hashCode(): Int {
            return this.function.hashCode()
        }
    }
}
