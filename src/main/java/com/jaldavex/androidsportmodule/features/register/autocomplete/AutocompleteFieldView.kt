/*
 * Wraps an AutoCompleteTextView inside a TextFieldView: it forwards item clicks and debounced text
 * edits to listeners supplied by the caller, and shows prediction lists through an
 * AutocompleteAdapter. showErrorState creates that adapter and configures the input, so
 * showPredictions has a visible effect only after it has run. The text-change subscription is tied
 * to the view's attach lifecycle.
 */
package com.jaldavex.androidsportmodule.features.register.autocomplete

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import com.jaldavex.androidsportmodule.features.register.textfield.TextFieldView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.sportsapp.common.extensions.getDrawableFromRes
import com.sportsapp.core.DrawableIds
import com.sportsapp.core.LayoutIds
import com.sportsapp.core.ViewIds
import com.sportsapp.forms.extensions.TextFieldUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class AutocompleteFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextFieldView(context, attrs, defStyleAttr) {
    /**
     * Null until showErrorState runs; showPredictions uses safe calls, so predictions arriving
     * before then are dropped silently.
     */
    private var adapter: AutocompleteAdapter? = null
    var autocompleteCurrentQuery: String? = null

    fun bindInputListeners(
        textChangedListener: Consumer<com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent>,
        itemClickListener: AdapterView.OnItemClickListener
    ) {
        requireViewById<AutoCompleteTextView>(ViewIds.input_text).onItemClickListener = itemClickListener
        // The 500 ms debounce on the main thread collapses a burst of keystrokes into one event
        // after typing pauses. bindView disposes the subscription when the view detaches, so
        // callers never dispose it themselves.
        com.jakewharton.rxbinding2.widget.RxTextView.afterTextChangeEvents(findViewById<AutoCompleteTextView>(ViewIds.input_text))
            .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe(textChangedListener)
    }

    fun showErrorState() {
        // Each call builds a fresh adapter, discarding any predictions held by the previous one.
        adapter = AutocompleteAdapter(context, LayoutIds.item_address)

        val autocompleteTextView = findViewById<AutoCompleteTextView>(ViewIds.input_text)

        autocompleteTextView.apply {
            // The dropdown opens only once at least 4 characters are typed.
            threshold = 4
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            setAdapter(this@AutocompleteFieldView.adapter)
            // The view's current height in pixels is treated as a dp value and scaled by density,
            // e.g. height 48 at density 2 gives an offset of 96 px. Before layout, height is 0, so
            // the offset is 0.
            dropDownVerticalOffset = TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    height.toFloat(),
                    resources.displayMetrics
                )
                .toInt()
            TextFieldUtils.setClearDrawable(this, context.getDrawableFromRes(DrawableIds.ic_delete_cross_grey_14dp))
        }
    }

    fun showValidState() {
        // Closes any open suggestion list without touching the text or the adapter.
        requireViewById<AutoCompleteTextView>(ViewIds.input_text).dismissDropDown()
    }

    fun setupInputField() {
        // Removes the click listener set by bindInputListeners; the text-change subscription keeps
        // running.
        requireViewById<AutoCompleteTextView>(ViewIds.input_text).onItemClickListener = null
    }

    fun showPredictions(predictions: List<AutocompletePrediction>) {
        adapter?.setPredictions(predictions)
        // The adapter has to be told about the new list before the dropdown redraws it.
        adapter?.notifyDataSetChanged()
    }
}
