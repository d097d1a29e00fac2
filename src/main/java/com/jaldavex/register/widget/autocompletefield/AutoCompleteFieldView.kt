/*
 * Generic base for autocomplete register fields, where T is the suggestion type. Subclasses call
 * applyAttributes and then configureEditText from their own init: the first copies XML attributes
 * into the view model, and the second applies them to the edit text. On attach, taps on drop-down
 * items go to selectSuggestion when autocomplete is enabled. Each text change is validated at once
 * and, after 500 ms without further changes, sent to computeAutocomplete. On detach the view model
 * is notified and the click listener is cleared.
 */
package com.jaldavex.register.widget.autocompletefield

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.jaldavex.register.RegisterIds
import com.jaldavex.register.RegisterStyleables
import com.jaldavex.register.widget.PhoneNumberFieldState
import com.jaldavex.register.widget.RegisterFieldView
import com.jaldavex.register.widget.textfield.TextFieldType
import com.jakewharton.rxbinding2.widget.RxTextView
import com.sdk.util.extension.addTo
import com.sdk.util.extension.withRecycle
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

abstract class AutoCompleteFieldView<T> @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RegisterFieldView(context, attrs, defStyleAttr) {

    abstract val viewModel: AutoCompleteViewModel<T>
    /**
     * A getter, so every read calls registerTextFieldState on the view model again rather than
     * reusing one stream.
     */
    val registerTextFieldState: Observable<PhoneNumberFieldState>
        get() = viewModel.registerTextFieldState()
    /**
     * Lets external streams select a suggestion through the same view model call that a drop-down
     * click uses.
     */
    val suggestionSelectedConsumer = Consumer<T> {
        viewModel.selectSuggestion(it)
    }

    protected fun applyAttributes(attrs: AttributeSet?) {
        // Defaults apply when an attribute is absent: type TEXT, both lengths 0 and threshold 0.
        // The placeholder is replaced only when one is given.
        context.obtainStyledAttributes(attrs, RegisterStyleables.RegisterTextFieldView).withRecycle {
            // Set TextField Type
            viewModel.fieldConfiguration.type =
                    TextFieldType.fromOrdinal(
                            it.getInt(
                                    RegisterStyleables.RegisterTextFieldView_registerFieldType,
                                    TextFieldType.TEXT.ordinal
                            )
                    )

            // Set field placeholder
            it.getString(
                    RegisterStyleables.RegisterTextFieldView_registerFieldPlaceholder
            )?.let { placeholder ->
                viewModel.fieldConfiguration.placeholder = placeholder
            }

            // Set field length constraints
            viewModel.fieldConfiguration.minLength =
                    it.getInt(RegisterStyleables.RegisterTextFieldView_registerFieldMinLength, 0)
            viewModel.fieldConfiguration.maxLength =
                    it.getInt(RegisterStyleables.RegisterTextFieldView_registerFieldMaxLength, 0)

            // Set autocomplete threshold
            viewModel.threshold =
                    it.getInt(RegisterStyleables.RegisterTextFieldView_registerAutoCompleteFieldThreshold, 0)
        }
    }

    /**
     * Must follow applyAttributes, because the threshold, input settings and placeholder it
     * applies come from the view model's configuration.
     */
    protected fun configureEditText() {
        findViewById<AppCompatAutoCompleteTextView>(RegisterIds.text_field_edit_text).run {
            filters = viewModel.inputFilters
            setThreshold(viewModel.threshold)
            inputType = viewModel.inputType
            hint = viewModel.fieldConfiguration.placeholder
            // The current height is treated as dp and converted to pixels, so a height of 48 on a
            // density of 2.0 gives an offset of 96.
            dropDownVerticalOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    height.toFloat(), resources.displayMetrics).toInt()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isInEditMode) return

        findViewById<AppCompatAutoCompleteTextView>(RegisterIds.text_field_edit_text).run {
            if (viewModel.isAutocompleteEnabled) {
                // Only installed when autocomplete is enabled, so otherwise tapping an item calls
                // nothing on the view model.
                onItemClickListener = AdapterView.OnItemClickListener { adapterView, _, position, _ ->
                    adapterView?.getItemAtPosition(position)?.let {
                        // The adapter's item is cast to T before it reaches the view model.
                        viewModel.selectSuggestion(it as T)
                    }
                }
            }

            // doOnNext sits before debounce, so typing "a", "ab" and "abc" within 500 ms runs
            // validation three times but computes autocomplete once, for "abc".
            RxTextView.textChanges(this)
                    .map { it.toString() }
                    .compose(RxLifecycleAndroid.bindView(this@AutoCompleteFieldView))
                    .observeOn(Schedulers.computation())
                    .doOnNext(viewModel::validateField)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .subscribe(viewModel::computeAutocomplete)
                    .addTo()
        }
    }

    override fun onDetachedFromWindow() {
        // Called before super, unlike the version in RegisterApiCheckFieldView.
        viewModel.onViewDetached()

        super.onDetachedFromWindow()
        findViewById<AppCompatAutoCompleteTextView>(RegisterIds.text_field_edit_text).run {
            // The listener's lambda captures the view model, so clearing it drops that reference
            // from the edit text after detach.
            onItemClickListener = null
        }
    }
}
