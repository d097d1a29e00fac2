/*
 * A base form field that shows a selected item of type T as text in an inflated text input, and
 * opens a picker supplied by the subclass when tapped. Subclasses implement showPicker and
 * formatItem. setData writes the formatted text and stores the item. It then calls refreshState,
 * which colors the underline green or red from isValid and notifies onChange.
 */
package com.jaldavex.androidsportmodule.features.register.picker

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.jaldavex.sdk.extension.getColorCompat
import base.library.common.extensions.loadFont
import base.library.resources.R
import com.jaldavex.androidsportmodule.features.register.FormField
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

abstract class FormFieldPicker<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), FormField<T> {

    override fun setChangeListener(listener: () -> Unit) {
        onChange = listener
    }

    var items: List<T>? = null
    var selectedItem: T? = null
    var hint: String? = null
        set(newHint) {
            field = newHint
            requireViewById<TextInputLayout>(R.id.itemInputLayout)
                .hint = newHint
        }
    var onChange: (() -> Unit)? = null
    abstract fun showPicker(activity: Activity, items: List<T>, item: T?)
    abstract fun formatItem(item: T): String

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context)
            .inflate(R.layout.register_generic_picker_field_content, this, true)
        findViewById<TextInputLayout>(R.id.itemInputLayout)
            .apply {
                typeface = this@FormFieldPicker.loadFont(R.font.medium)
            }
        // Both the layout and its edit text open the picker, because taps on the edit text are
        // handled by that child and don't reach this listener. The context must be an Activity, or
        // the cast throws.
        setOnClickListener {
            showPicker(context as Activity, items.orEmpty(), selectedItem)
        }
        findViewById<TextInputEditText>(R.id.itemEditText)
            .apply {
                setOnClickListener {
                    showPicker(context as Activity, items.orEmpty(), selectedItem)
                }
            }
    }

    override fun getData() = selectedItem

    override fun setData(data: T?) {
        requireViewById<TextInputEditText>(R.id.itemEditText).setText(data?.let { formatItem(it) })
        // selectedItem is stored before refreshState, so onChange listeners that call getData see
        // the new item; null data sets empty text.
        selectedItem = data
        refreshState()
    }

    open fun refreshState() {
        val colorRes = if (isValid())
            R.color.green else R.color.red
        requireViewById<View>(R.id.itemUnderline)
            .setBackgroundColor(context.getColorCompat(colorRes))
        onChange?.invoke()
    }
}
