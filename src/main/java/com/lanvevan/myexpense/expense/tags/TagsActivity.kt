/*
 * Lists the tags of the current company as ImageState rows tied to a person id from the launching
 * intent. onCreate takes the DAO's tag LiveData, sets up the recycler view and a ScreenViewModel,
 * and sends LoadAdapter to the shared executor. LoadAdapter looks up the company off the main
 * thread, then on the main thread swaps tagsLiveData for a company-specific switchMap and observes
 * it through TagsObserver. UpdateAdapter turns a tag list into rows, sets the empty flag and posts
 * them with TagsUpdateRunnable.
 */
package com.lanvevan.myexpense.expense.tags

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.lanvevan.myexpense.R
import app.databinding.RecyclerToolbarBindingBase
import listitem.DividerItem
import executor.AppExecutors
import person.EndIconClickListener
import tags.CompanyTagsMapper
import app.tag.ImageState
import app.screen.ScreenViewModel
import tags.TagsAdapter
import tags.TagsUpdateAction
import tags.TagsUpdateRunnable
import app.util3.IntentExtras
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Tag
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Activity to show tags.
 */
class TagsActivity : BaseActivity() {

  /**
   * Binding reference.
   */
  private lateinit var binding: RecyclerToolbarBindingBase

  /**
   * Id for person.
   */
  private var personId = 0

  override fun createFragment(): Fragment? {
    return null
  }

  /**
   * Viewmodel reference to be injected to model.
   */
  private lateinit var viewModel: ScreenViewModel
  /**
   * Live value reference to observe.
   */
  private lateinit var tagsLiveData: LiveData<List<Tag>>

  companion object {
    private const val DEFAULT_RESULT = 0
  }

  /**
   * Adapter for recycler view.
   */
  val adapter = TagsAdapter(ArrayList<Any>())

  /**
   * onCreate method.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // View binding
    binding =
      DataBindingUtil.setContentView(this, R.layout.activity_tags)
    tagsLiveData = AppRoomDatabase.getInstance(this@TagsActivity).tagDao().tagList()
    // The person id is read from the mode key extra and is 0 when that extra is absent.
    personId =
      intent.getIntExtra(IntentExtras.modeKey(), DEFAULT_RESULT)
    // Recycler view setup
    binding.recyclerView
      .let { reInside ->
        reInside.layoutManager = LinearLayoutManager(this)
        reInside.adapter = adapter
      }
    viewModel = ScreenViewModel(
      this
    )
    binding.setViewModel(viewModel)
    val executor = AppExecutors.executor
    // The company lookup queries Room, which refuses main-thread queries by default, so loading
    // starts on the executor.
    executor.submit(LoadAdapter())
    // Toolbar navigation icon
    binding.toolbar.setNavigationIcon(R.drawable.ic_back)
    // Toolbar navigation click listener
    binding.toolbar.setNavigationOnClickListener(EndIconClickListener(1, this))
  }

  /**
   * Tags adapter when data is changed on the observed live data.
   */
  inner class LoadAdapter : Runnable {
    override fun run() {
      // Current company details
      val company = AppRoomDatabase
        .getInstance(this@TagsActivity).companyDao()
        .getCurrentCompany(2)

      // LiveData observers may only be added or removed on the main thread, so the swap runs in a
      // coroutine on the Main dispatcher.
      company?.let { currentCompany ->
        CoroutineScope(Dispatchers.Main)
          .launch {
            // Observers are removed from the current LiveData before the field is replaced, so
            // only the switchMap result stays observed by this activity.
            tagsLiveData.removeObservers(
              this@TagsActivity
            )
            // switchMap calls CompanyTagsMapper for each tag list the source emits and then
            // follows the LiveData it returns.
            tagsLiveData = tagsLiveData.switchMap(
              CompanyTagsMapper(0, this@TagsActivity, currentCompany)
            )
            tagsLiveData.observe(
              this@TagsActivity, TagsObserver(TagsUpdateAction(this@LoadAdapter))
            )
          }
      } ?: run {
        // Without a current company no observer is registered, and the empty state is set.
        viewModel.emptyState
          .flag
          .set(true)
      }
    }

    /**
     * Update adapter for current main thread instance.
     */
    inner class UpdateAdapter(private val tagList: List<Tag>) :
      Runnable {
      override fun run() {
        // Entry data to update
        val entryData = ArrayList<Any>()
        // The flag is set once per list here or below: false for a non-empty list, true for an
        // empty one.
        if (tagList.isNotEmpty()
        ) {
          // Create entry view model and update
          viewModel.emptyState
            .flag
            .set(false)
          // Every row gets the same person id read in onCreate.
          tagList.forEach { currentTag ->
            val tagState = ImageState(
              this@TagsActivity,
              currentTag, personId
            )
            entryData.add(tagState)
          }
        } else {
          viewModel.emptyState
            .flag
            .set(true)
        }
        // The trailing divider is added even for an empty list, so the rows passed on always hold
        // at least one item.
        entryData.add(
          DividerItem()
        )
        runOnUiThread(
          TagsUpdateRunnable(
            0, this@TagsActivity, entryData
          )
        )
      }
    }

  }


  /**
   * Observer class for the tags list.
   */
  class TagsObserver(
    private val listener: TagsUpdateAction
  ) : Observer<Any?>, FunctionAdapter {
    /**
     * The emitted value is passed on as it is, with no cast or null check.
     */
    override fun onChanged(listener: Any?) {
      this@TagsObserver.listener.invoke(listener)
    }

    /**
     * Equality and hashCode both follow the wrapped TagsUpdateAction, so two observers around one
     * action compare equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other is Observer<*> && other is FunctionAdapter){
        return listener == other.getFunctionDelegate()
      }
      return false
    }

    override fun getFunctionDelegate(): Function<*> {
      return listener
    }

    override fun hashCode(): Int {
      return listener.hashCode()
    }

  }

}
