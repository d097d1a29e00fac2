/*
 * Form field that keeps an uppercased IBAN string next to its edit text and returns that string
 * from getValue instead of the raw text. setCountryCode chooses the mode: "FR" and "PT" go through
 * setMaskedIban, which seeds the value with the country code, builds a mask and a hint overlay,
 * installs an input-mask watcher and notifies the listener; any other code gets plain text
 * watchers through showError. In masked mode the mask's value listener keeps `iban` in sync,
 * rebuilds the mask when matchesMask says so, and otherwise refreshes the hint overlay. Each
 * install path first removes the mask watcher and the text watchers, and detaching removes them
 * again.
 */
package com.jaldavex.androidsportmodule.core.ui.widget

import android.content.Context
import android.text.InputFilter
import android.text.TextPaint
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.core.ui.utils.ViewUtils
import com.jaldavex.androidsportmodule.core.ui.listener.CountryCodeChangedListener
import com.jaldavex.androidsportmodule.core.ui.utils.IbanUtils
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

class IbanFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FormFieldView(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before setCountryCode is called with "FR" or "PT", because the masked path
     * reads and writes this view; an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hintMaskText: TextView
    var ibanCountryCodeChangedListener: CountryCodeChangedListener? = null

    /**
     * Written by textWatcher2 in plain mode and by the mask value listener in masked mode, always
     * in upper case.
     */
    private var iban: String = ""
    private var countryCode: String? = null
    /**
     * Last fit result from refreshHintMask, so focusing the field shows the hint only if it still
     * fits.
     */
    private var hintVisible: Boolean = true
    private var maskWatcher: MaskedTextChangedListener? = null

    private val textWatcher2: TextWatcher = object : FormFieldView.SimpleTextWatcher() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // trim removes only leading and trailing whitespace, so " de12 " becomes "DE12".
            iban = sequence.toString().trim().uppercase()
        }
    }

    override fun getValue(): String {
        return iban
    }

    override fun onDetachedFromWindow() {
        removeMaskWatcher()
        removeTextWatchers()
        super.onDetachedFromWindow()
    }

    fun setCountryCode(code: String) {
        removeMaskWatcher()
        removeTextWatchers()
        this.countryCode = code
        setText(this.countryCode)
        // The match is exact, so a lowercase "fr" or any other code falls to showError.
        when (code) {
            "FR" -> setMaskedIban("FR", "[____]-[____]-[____]-[____]-[____]-[___]")
            "PT" -> setMaskedIban("PT", "[____]-[____]-[____]-[____]-[____]-[_]")
            else -> showError()
        }
    }

    fun setIban(iban: String) {
        // getValue reflects this text only once an attached watcher or the mask listener picks up
        // the change.
        mFormFieldText.setText(iban)
    }

    private fun setMaskedIban(countryCode: String, maskFormat: String) {
        removeMaskWatcher()
        removeTextWatchers()
        // The country code becomes the starting value, e.g. "FR", and is the input for the mask
        // format.
        this.iban = countryCode.uppercase()

        val format = IbanUtils.getMaskFormat(iban, maskFormat)
        val hintMask = IbanUtils.getHintMask(format)
        val maskFormatter = createMaskFormatter(format, hintMask)

        setText(iban)
        // Puts the caret after the prefix, at index 2 for "FR".
        setSelection(iban.length)
        ibanCountryCodeChangedListener?.onCountryCodeChanged(IbanUtils.getCountryCode(iban))
        refreshHintMask(maskFormatter, hintMask, iban)
    }

    private fun createMaskFormatter(maskFormat: String, hintMask: String): Mask {
        val maskFormatter1 = Mask(maskFormat, emptyList())
        val listener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                val iban = extractedValue.uppercase()
                // The listener also fires on programmatic text changes, so an unchanged extracted
                // value skips the rebuild and validation.
                if (this@IbanFieldView.iban != iban) {
                    this@IbanFieldView.iban = iban

                    // When the value has at least two characters and its derived format differs
                    // from the current one, the whole masked setup is rebuilt with the new value
                    // as prefix.
                    if (matchesMask(maskFormat)) {
                        setMaskedIban(
                            this@IbanFieldView.iban,
                            "[____]-[____]-[____]-[____]-[____]-[___]"
                        )
                    } else {
                        refreshHintMask(maskFormatter1, hintMask, this@IbanFieldView.iban)
                        validate()
                    }
                }
            }
        }
        hintMaskText.text = hintMask
        maskWatcher = MaskedTextChangedListener.installOn(
            mFormFieldText, maskFormat, autocomplete = false, valueListener = listener
        )
        // Assigning the array replaces any filters set earlier on the edit text.
        mFormFieldText.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        // This replaces the base focus listener until showError restores it.
        mFormFieldText.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view1: View, hasFocus: Boolean) {
                setHintVisible(hasFocus)
            }
        }
        return maskFormatter1
    }

    private fun setHintVisible(visible: Boolean) {
        ViewUtils.setVisible(hintMaskText, visible && hintVisible)
    }

    private fun refreshHintMask(
        maskFormatter: Mask,
        hintMask: String,
        output: String
    ) {
        val paint: TextPaint = mFormFieldText.paint
        // Pixel width of the current text, compared below with the hint view's width.
        val textSize = paint.measureText(mFormFieldText.text.toString())
        val maskInput = CaretString(output, output.length)

        // The caret sits at the end of the output; e.g. "FR123" under the masks above formats to
        // "FR12-3".
        val result = maskFormatter.apply(maskInput, false).formattedText.string.uppercase()
        // The hint shows only while the formatted text is shorter than the hint and the typed text
        // is narrower than the hint view.
        hintVisible = result.length < hintMaskText.length() &&
            textSize < hintMaskText.width

        // Overlays the typed text on the hint: for result "FR12-3", the first six hint characters
        // become "FR12-3" and the rest of the hint stays.
        hintMaskText.text =
            hintMask.replaceRange(0, result.length, result)

        ViewUtils.setVisible(hintMaskText, hintVisible)
    }

    /** True when the iban has at least two characters and its mask format differs from [maskFormat] */
    fun matchesMask(maskFormat: String): Boolean {
        val format = IbanUtils.getMaskFormat(iban, maskFormat)
        return if (iban.length >= 2) {
            format != maskFormat
        } else false
    }

    private fun showError() {
        // In plain mode textWatcher2 keeps `iban` current, and the inherited textWatcher is
        // attached as well.
        mFormFieldText.addTextChangedListener(textWatcher2)
        mFormFieldText.addTextChangedListener(textWatcher)

        // Restores the base focus listener and hides the hint, since no mask is in use.
        mFormFieldText.onFocusChangeListener = focusChangeListener
        ViewUtils.hide(hintMaskText)
    }

    private fun removeTextWatchers() {
        mFormFieldText.removeTextChangedListener(textWatcher2)
        mFormFieldText.removeTextChangedListener(textWatcher)
    }

    private fun removeMaskWatcher() {
        mFormFieldText.removeTextChangedListener(maskWatcher)
        // Clearing the reference keeps a later removal from targeting a watcher that was already
        // detached.
        maskWatcher = null
    }
}
