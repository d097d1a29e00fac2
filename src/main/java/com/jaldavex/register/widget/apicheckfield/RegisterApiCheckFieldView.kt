/*
 * Base for register fields whose input is checked through a view model that subclasses supply. At
 * construction it turns off keyboard suggestions. On attach it gives the view model a stream of
 * text changes as strings on the computation scheduler, and feeds each value that
 * observeTextChanges emits to validateField. It also writes text from registerTextSet back into
 * the field. Both streams are bound to the view's lifetime, and the view model is notified on
 * detach.
 */
package com.jaldavex.register.widget.apicheckfield

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.jaldavex.register.RegisterIds
import com.jaldavex.register.widget.RegisterFieldView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.sdk.util.extension.addTo
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

abstract class RegisterApiCheckFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RegisterFieldView(context, attrs, defStyleAttr) {

    /**
     * Not read during init, so a subclass only has to make it available by the time the view is
     * attached.
     */
    abstract val viewModel: RegisterApiCheckViewModel

    init {
        configureInputType()
    }

    private fun configureInputType() {
        findViewById<AutoCompleteTextView>(RegisterIds.text_field_edit_text).run {
            // Bitwise or combines plain text input with the flag that disables keyboard
            // suggestions.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isInEditMode) return

        findViewById<AppCompatAutoCompleteTextView>(RegisterIds.text_field_edit_text).run {
            // The view model decides how raw text changes turn into validation input; this view
            // only subscribes validateField to whatever it returns.
            viewModel.observeTextChanges(
                RxTextView.textChanges(this)
                    .compose(RxLifecycleAndroid.bindView(this@RegisterApiCheckFieldView))
                    .observeOn(Schedulers.computation())
                    .map { it.toString() }
            ).subscribe(viewModel::validateField).addTo()

            viewModel.registerTextSet()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleAndroid.bindView(this@RegisterApiCheckFieldView))
                .subscribe(Consumer{
                    editText.run {
                        setText(it)
                        // Places the cursor after the last character of the text that was set.
                        setSelection(it.length)
                    }
                }).addTo()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs after super, so the view model hears of the detach last.
        viewModel.onViewDetached()
    }
}
