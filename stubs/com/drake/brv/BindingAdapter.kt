// Stand-in for BRV (com.drake.brv): a RecyclerView adapter set up by a DSL, with typed models, item clicks and checked state.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    val typePool = LinkedHashMap<Class<*>, Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = HashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var onChecked: ((Int, Boolean, Boolean) -> Unit)? = null
    private val checkedPosition = LinkedHashSet<Int>()
    /**
     * Adding to these lists does not refresh the list here, while BRV's header and footer setters
     * notify the adapter.
     */
    val headers = ArrayList<Any?>()
    val footers = ArrayList<Any?>()

    var models: List<Any?>? = null
        set(value) {
            @Suppress("UNCHECKED_CAST")
            field = value?.let { it as? ArrayList<Any?> ?: ArrayList(it) }
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    @Suppress("UNCHECKED_CAST")
    val mutable: ArrayList<Any?> get() = models as ArrayList<Any?>
    val headerCount get() = headers.size
    val modelCount get() = models?.size ?: 0

    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /**
     * Clicks are not throttled here, while BRV's onClick ignores quick repeat clicks.
     */
    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPosition.contains(position) == checked) return
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        onChecked?.invoke(position, checked, checkedPosition.size == modelCount)
    }

    fun isHeader(position: Int) = position < headerCount

    fun isFooter(position: Int) = position >= headerCount + modelCount && position < itemCount

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        isHeader(position) -> headers[position]
        isFooter(position) -> footers[position - headerCount - modelCount]
        else -> models!![position - headerCount]
    } as M

    override fun getItemCount() = headerCount + modelCount + footers.size

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
        return typePool.entries.first { it.key.isInstance(model) }.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        clickListeners.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = getModel(position)
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        var _data: Any? = null
        var viewBinding: ViewBinding? = null
        val modelPosition get() = layoutPosition - headerCount

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        inline fun <reified B : ViewBinding> getBinding(): B {
            if (viewBinding == null) viewBinding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            return viewBinding as B
        }
    }
}
