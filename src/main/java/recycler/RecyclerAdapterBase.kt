package recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Multi-type RecyclerView adapter: each row's class is looked up in the subclass's
 * class-to-layout map, the layout is inflated through data binding and the row is bound as the
 * layout's view model (variable id 2). Subclasses give the map under one of the names below.
 */
abstract class RecyclerAdapterBase(items: List<*>?) :
    RecyclerView.Adapter<RecyclerAdapterBase.BindingViewHolder>() {

    /** The rows shown; callers replace it and then call notifyDataSetChanged(). */
    var items: List<*> = items ?: ArrayList<Any?>()

    open fun getViewTypes(): HashMap<Class<*>, Int>? = null

    open fun getTypeMap(): HashMap<Class<*>, Int>? = null

    open fun layoutMap(): HashMap<Class<*>, Int>? = null

    open fun viewTypes(): HashMap<Class<*>, Int>? = null

    open fun itemLayouts(): HashMap<Class<*>, Int>? = null

    private fun classToLayout(): Map<Class<*>, Int> =
        getViewTypes() ?: getTypeMap() ?: layoutMap() ?: viewTypes() ?: itemLayouts() ?: emptyMap()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
            ?: throw IllegalStateException("Null row at position $position")
        return classToLayout()[item.javaClass]
            ?: throw IllegalStateException("No layout registered for ${item.javaClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding.setVariable(VIEW_MODEL, items[position])
        holder.binding.executePendingBindings()
    }

    /** Holds the row's binding. */
    class BindingViewHolder(@JvmField val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /** Binding variable id of a row layout's view model. */
        const val VIEW_MODEL = 2
    }
}
