/*
 * Stand-in for BRV (com.drake.brv), the RecyclerView adapter library, which the registry doesn't
 * serve: a small working replacement with only the members this app calls. Rows are laid out by
 * model type; data-binding rows get their model as the "item" variable.
 */
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.item.ItemPosition

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    /** Model class to the function that gives a row's layout. */
    val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = HashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var onChecked: (BindingAdapter.(Int, Boolean, Boolean) -> Unit)? = null
    private var data: MutableList<Any?> = ArrayList()
    private val footers = ArrayList<Any?>()
    private val checkedPositions = LinkedHashSet<Int>()

    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        typePool[M::class.java] = block as Any.(Int) -> Int
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    fun onChecked(block: BindingAdapter.(position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    /** The rows' models; a mutable list is kept as it is, so the caller's changes show on notify. */
    var models: List<Any?>?
        get() = data
        set(value) {
            @Suppress("UNCHECKED_CAST")
            data = (value as? ArrayList<Any?>) ?: value?.toMutableList() ?: ArrayList()
            checkedPositions.clear()
            notifyDataSetChanged()
        }

    @JvmName("replaceModels")
    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val start = data.size
        data.addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    fun addFooter(model: Any?) {
        footers.add(model)
        notifyItemInserted(itemCount - 1)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = (if (position < data.size) data[position] else footers[position - data.size]) as M

    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPositions.contains(position) == checked) return
        if (checked) checkedPositions.add(position) else checkedPositions.remove(position)
        onChecked?.invoke(this, position, checked, isCheckedAll())
    }

    fun checkedAll(checked: Boolean = true) {
        data.indices.forEach { setChecked(it, checked) }
    }

    fun isCheckedAll(): Boolean = data.isNotEmpty() && checkedPositions.size == data.size

    @Suppress("UNCHECKED_CAST")
    fun <M> getCheckedModels(): List<M> = checkedPositions.sorted().map { data[it] as M }

    override fun getItemCount(): Int = data.size + footers.size

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any>(position)
        // The first type added whose class accepts the model wins, in the order addType was
        // called, so a supertype added earlier takes its subclasses' rows; BRV itself looks up the
        // model's exact class before any interface types.
        val type = typePool.entries.firstOrNull { it.key.isInstance(model) }
            ?: throw NoSuchElementException("No type added for ${model.javaClass.name}")
        return type.value.invoke(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(view)
        clickListeners.forEach { (id, block) ->
            view.findViewById<View>(id)?.setOnClickListener { block(holder, id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val model = getModel<Any?>(position)
        holder.bind(model)
        if (model is ItemPosition) model.itemPosition = holder.modelPosition
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter
        private var model: Any? = null
        private val binding: ViewDataBinding? =
            if ((itemView.tag as? String)?.startsWith("layout/") == true) DataBindingUtil.bind(itemView) else null

        val modelPosition: Int get() = layoutPosition

        internal fun bind(model: Any?) {
            this.model = model
            binding?.setVariable(BRV.modelId, model)
            binding?.executePendingBindings()
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)
    }
}

object BRV {
    /** The binding variable a row's model goes to: the app's BR.item (BR._all is 0, item 1). */
    var modelId = 1
}
