/*
 * A phone number input field that limits typing to digits and phone punctuation and formats the
 * text through an input mask. Each masked change pushes the unformatted value into the injected
 * view model and redraws a separate hint view, where the formatted digits overlay the display
 * mask. Once the view is attached, every text change triggers validation on the computation
 * scheduler. Numbers emitted by the view model are written back into the edit text on the main
 * thread. Both subscriptions are bound to the view's lifecycle through `bindView`.
 */
package com.jaldavex.register.widget.phonenumber

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.jaldavex.register.PhoneNumberViewModel
import com.jaldavex.register.R
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.widget.RegisterFieldView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import core.common.sdk.extension.ignoreDisposable
import core.common.sdk.extension.setVisible
import core.common.sdk.helper.PhoneNumberHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class PhoneNumberFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RegisterFieldView(context, attrs, defStyle) {

    @Inject
    lateinit var viewModel: PhoneNumberViewModel

    @Inject
    lateinit var phoneNumberHelper: PhoneNumberHelper

    private val maskFormat: String by lazy { context.getString(R.string.mask_phone_format) }

    private val mask: Mask by lazy {
        Mask(
            maskFormat,
            emptyList()
        )
    }

    private val maskDisplayFormat: String by lazy { context.getString(R.string.mask_phone_displayFormat) }

    init {
        // In edit mode injection is skipped, so both `lateinit` fields stay unset and
        // `onAttachedToWindow` returns before it uses them.
        if (!isInEditMode) {
            RegisterInjector.component(this)
                .inject(this)
        }

        setupInput()
    }

    private fun setupInput() {
        val inputView = findViewById<AppCompatAutoCompleteTextView>(R.id.text_field_edit_text)
        inputView.inputType = InputType.TYPE_CLASS_NUMBER
        // The accepted characters include the mask punctuation, so formatted numbers can be typed
        // or pasted without their separators being rejected.
        inputView.keyListener = DigitsKeyListener.getInstance("1234567890+-() ")

        inputView.hint = maskDisplayFormat

        MaskedTextChangedListener.installOn(
            editText,
            maskFormat,
            listOf(maskFormat),
            AffinityCalculationStrategy.PREFIX,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                    // `extractedValue` is the text without the mask's literal characters, so the
                    // view model stores bare digits.
                    viewModel.updatePhoneNumber(extractedValue)

                    refreshMaskedText()
                }
            }
        )
    }

    // Shows the formatted number followed by the rest of the display mask in the hint view.
    private fun refreshMaskedText() {
        // The mask is applied to the stored number with the caret at its end and autocompletion
        // off, so no trailing literals are added beyond the typed digits.
        val value = mask.apply(
            CaretString(
                viewModel.phoneNumber(),
                viewModel.phoneNumber().length
            ),
            false
        )
            .formattedText
            .string

        val hintView = findViewById<TextView>(R.id.text_field_edit_text_hint)
        // The first `value.length` characters of the display format are overwritten. For example,
        // a 4-character formatted value on a 10-character display format leaves the last 6
        // placeholder characters visible.
        hintView.text = maskDisplayFormat.replaceRange(0, value.length, value)

        hintView.setVisible(value.isNotEmpty())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isInEditMode) {
            return
        }

        // `textChanges` also emits the current text when it subscribes, so validation runs once on
        // attach as well as on every edit.
        RxTextView.textChanges(findViewById<AppCompatAutoCompleteTextView>(R.id.text_field_edit_text))
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe { viewModel.validateNumber() }
            .ignoreDisposable()

        viewModel
            .registerPhoneNumberChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe(editText::setText)
            .ignoreDisposable()
    }
}
