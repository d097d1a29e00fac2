/*
 * A text view that acts as a dropdown for choosing a system bet template. Tapping it opens a
 * lazily created ListPopupWindow anchored to the view; picking a row passes that template to
 * onSystemTemplateSelected and closes the popup. updateState replaces the popup's adapter with the
 * state's available templates and redraws the label from the selected template and the selection
 * count. The popup's click handler casts its adapter back to SystemTemplateSpinnerAdapter, so
 * adapters are expected to be set only through updateState.
 */
package com.jaldavex.androidsportmodule.features.galsavex.system

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import com.jaldavex.androidsportmodule.ColorRes
import com.jaldavex.androidsportmodule.FontRes
import com.jaldavex.androidsportmodule.LayoutIds
import com.jaldavex.androidsportmodule.StringIds
import com.jaldavex.sdk.extension.getFont
import com.jaldavex.sdk.ui.span.TypefaceSpan

class GalsaVexSystemSpinner @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val listPopupWindow: ListPopupWindow by lazy {
        ListPopupWindow(context).apply {
            setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(adapterView: AdapterView<*>, view: View?, position: Int,
                                         id: Long) {
                    // The cast relies on the popup holding a SystemTemplateSpinnerAdapter, which
                    // updateState guarantees when it is the only place adapters are set.
                    onSystemTemplateSelected?.invoke(
                            (adapterView.adapter as SystemTemplateSpinnerAdapter).getTemplate(
                                    position))
                    dismiss()
                }
            })
        }
    }

    /**
     * While null, picking a row only closes the popup.
     */
    var onSystemTemplateSelected: ((SystemTemplate) -> Unit)? = null

    init {
        setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The anchor is reapplied on each tap before showing, so the popup always opens
                // against this view.
                listPopupWindow.setAnchorView(this@GalsaVexSystemSpinner)
                listPopupWindow.show()
            }
        })
    }

    /**
     * Simple adapter for system templates spinner
     *
     * @param context the context
     * @param items   the items
     */
    class SystemTemplateSpinnerAdapter(
            private val context: Context, private val items: List<SystemTemplate>) : BaseAdapter() {
        fun getTemplate(position: Int): SystemTemplate {
            return items[position]
        }

        override fun getCount(): Int = items.size

        /**
         * Returns the translated label rather than the template, and getView displays exactly this
         * string.
         */
        override fun getItem(position: Int): String {
            return SystemBetProvider.translate(context, getTemplate(position))
        }

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is reused as is; the cast requires the item layout's root view to be
            // a TextView.
            val view = convertView ?: LayoutInflater.from(context).inflate(
                    LayoutIds.my_limits_spinner_item_view, parent, false)
            (view as TextView).text = getItem(position)
            return view
        }
    }

    /**
     * Each call builds a new adapter from the state's template list, so the popup always shows the
     * latest templates.
     */
    fun updateState(model: GalsaVexSystemUiState) {
        listPopupWindow.setAdapter(
                SystemTemplateSpinnerAdapter(context, model.availableSystemTemplates))
        showSelection(
                model.selectedSystemTemplate, model.selectionCount)
    }

    /**
     * Builds a two-line label: a grey header, then the formatted choice with the template name in
     * bold and the rest scaled to 0.8. Example: a 4-character header gives "xxxx\n" of length 5;
     * with a 3-character choice, bold covers 5 to 8 and the smaller size runs from 8 to the end.
     */
    private fun showSelection(systemTemplate: SystemTemplate?, selectionCount: Int) {
        if (systemTemplate != null) {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(
                    resources.getString(StringIds.galsavex_type)).append("\n")
            spannableStringBuilder.setSpan(ForegroundColorSpan(
                    ContextCompat.getColor(context, ColorRes.greyLightMedium)), 0,
                    spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Marks where the formatted text starts; the bold span assumes the formatted string
            // begins with the translated choice.
            val length = spannableStringBuilder.length
            val systemChoice = SystemBetProvider.translate(context, systemTemplate)
            spannableStringBuilder.append(String.format(
                    resources.getString(StringIds.galsavex_typesystem_choice), systemChoice,
                    selectionCount))
            // With an empty translation both spans are skipped and the formatted text keeps
            // default styling.
            if (systemChoice.isNotEmpty()) {
                spannableStringBuilder.setSpan(TypefaceSpan(
                        getFont(FontRes.bold)), length,
                        length + systemChoice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.setSpan(RelativeSizeSpan(0.8f), length + systemChoice.length,
                        spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = spannableStringBuilder
        } else {
            // A null template clears the label instead of showing a header with no choice.
            text = null
        }
    }

    fun dismissListPopup() {
        // Dismissing only when showing makes this safe to call at any time.
        if (listPopupWindow.isShowing()) {
            listPopupWindow.dismiss()
        }
    }

    /**
     * Reading this creates the popup if it does not exist yet.
     */
    fun isListPopupShowing() = listPopupWindow.isShowing()
}
