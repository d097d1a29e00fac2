/*
 * Provides a form text field whose behaviour is held in an injected view model. In layout preview
 * the view model comes from a directly built provider instead. The constructor copies XML
 * attributes into the view model's config, then sets the inner autocomplete box's filters, input
 * type and hint from that config. While the view is attached, each text change is sent to
 * validateField on the computation scheduler. Text pushed through fieldUpdate is written back on
 * the main thread. Validation results are read through registerTextFieldState.
 */
package com.jaldavex.register.widget.textfield

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.jaldavex.register.R
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.widget.PhoneNumberFieldState
import com.jaldavex.register.widget.RegisterFieldView
import com.jaldavex.register.widget.textfield.RegisterTextFieldViewModel.RegisterTextFieldViewModelProvider
import com.common.android.extension.discard
import com.common.android.extension.use
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class RegisterTextFieldView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RegisterFieldView(context, attrs, defStyle) {

    @Inject
    lateinit var viewModelProvider: RegisterTextFieldViewModelProvider

    /**
     * The first access happens inside applyAttributes, so the provider must already be set by
     * injection or by the preview branch above.
     */
    val viewModel by lazy { viewModelProvider.get() }

    init {
        if (!this.isInEditMode) {
            RegisterInjector.get(this).inject(this)
        } else {
            viewModelProvider = RegisterTextFieldViewModelProvider()
        }

        // Attributes must be applied before applyFieldConfig, because the filters, input type and
        // hint all read the config values set here.
        applyAttributes(attrs)
        applyFieldConfig()
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.RegisterTextFieldView).use { typedArray ->
            viewModel.config.type = TextFieldType.from(typedArray.getInt(
                    R.styleable.RegisterTextFieldView_registerFieldType, TextFieldType.TEXT.ordinal))

            // The placeholder is only overwritten when the attribute is present, so the view
            // model's own default is kept otherwise.
            typedArray.getString(R.styleable.RegisterTextFieldView_registerFieldPlaceholder)?.let {
                viewModel.config.placeHolder = it
            }

            // A missing length attribute sets the limit to 0.
            viewModel.config.minLength = typedArray.getInt(R.styleable.RegisterTextFieldView_registerFieldMinLength, 0)
            viewModel.config.maxLength = typedArray.getInt(R.styleable.RegisterTextFieldView_registerFieldMaxLength, 0)
        }
    }

    private fun applyFieldConfig() {
        findViewById<AppCompatAutoCompleteTextView>(R.id.text_field_edit_text).apply {
            filters = viewModel.filters()
            inputType = viewModel.inputType()
            hint = viewModel.config.placeHolder
        }
    }

    /**
     * Each read delegates to the view model rather than caching a stream in the view.
     */
    val registerTextFieldState: Observable<PhoneNumberFieldState>
        get() = viewModel.registerFieldState()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // RxBinding's textChanges emits the current text on subscribe, so the field is
            // validated once on attach. bindView ends the stream on detach, so reattaching does
            // not stack subscriptions.
            RxTextView.textChanges(findViewById<AppCompatAutoCompleteTextView>(R.id.text_field_edit_text))
                    .map(TextToStringMapper)
                    .compose(RxLifecycleAndroid.bindView<String>(this))
                    .observeOn(io.reactivex.schedulers.Schedulers.computation())
                    .subscribe(viewModel::validateField)
                    .discard()

            viewModel.fieldUpdate
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleAndroid.bindView<String>(this))
                    .subscribe {
                        editText.setText(it)
                        // The cursor goes to the end of the pushed text; for example, "0612"
                        // leaves it at index 4.
                        editText.setSelection(it.length)
                    }
                    .discard()
        }
    }
}
