package com.jaldavex.androidsportmodule.features.register.picker

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a register picker screen: one label per item, the selected item in bold; a tap
 * hands the item to [onItemSelected].
 */
abstract class GenericPicker<T>(
    private val context: Context,
    items: List<T>?,
    private val selectedItem: T?,
    private val onItemSelected: (T) -> Unit
) : RecyclerView.Adapter<GenericPicker.ItemViewHolder>() {

    private val items: List<T> = items.orEmpty()

    /** The label of an item; pickers override this or [getItemLabel]. */
    open fun formatItem(currentItem: T): String = currentItem.toString()

    /** The label shown (and sorted into letter sections) for an item. */
    open fun getItemLabel(currentItem: T): String? = formatItem(currentItem)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = ItemViewHolder(pickerRow(context))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.label.text = getItemLabel(item).orEmpty()
        holder.label.setTypeface(null, if (item == selectedItem) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        holder.label.setOnClickListener { onItemSelected(item) }
    }

    class ItemViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}

/** One row of a register picker list: a full-width label with a 16 dp padding. */
internal fun pickerRow(context: Context): TextView {
    val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
    return TextView(context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(padding, padding, padding, padding)
    }
}
