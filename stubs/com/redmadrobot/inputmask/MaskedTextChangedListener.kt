// Stand-in for the input-mask library (com.redmadrobot:input-mask-android, served by no registry), written from
// the app's calls: a text watcher that rewrites an EditText's text through a mask (the primary one, or among
// the affine ones the one that fits the text best) and hands the extracted value to a ValueListener.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

class MaskedTextChangedListener(
    private val field: EditText,
    primaryFormat: String,
    affineFormats: List<String> = emptyList(),
    private val affinityCalculationStrategy: AffinityCalculationStrategy = AffinityCalculationStrategy.PREFIX,
    private val valueListener: ValueListener? = null,
    private val autocomplete: Boolean = true
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private val primaryMask = Mask(primaryFormat, emptyList())
    private val affineMasks = affineFormats.map { Mask(it, emptyList()) }
    private var result: Mask.Result? = null
    private var writing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (writing) return
        // Fixed characters are not completed while deleting, so that they can be deleted.
        val complete = autocomplete && count > 0
        val text = CaretString(s?.toString().orEmpty(), start + count)
        val mask = (listOf(primaryMask) + affineMasks)
            .maxByOrNull { affinityCalculationStrategy.calculateAffinity(it, text, complete) } ?: primaryMask
        result = mask.apply(text, complete)
    }

    override fun afterTextChanged(edit: Editable?) {
        val result = result ?: return
        this.result = null
        writing = true
        val formatted = result.formattedText
        if (edit != null && edit.toString() != formatted.string) edit.replace(0, edit.length, formatted.string)
        field.setSelection(formatted.caretPosition.coerceIn(0, field.length()))
        writing = false
        valueListener?.onTextChanged(result.complete, result.extractedValue, formatted.string)
    }

    companion object {
        /** Watches [editText] through a new listener and returns it. */
        @JvmStatic
        fun installOn(
            editText: EditText,
            primaryFormat: String,
            affineFormats: List<String> = emptyList(),
            affinityCalculationStrategy: AffinityCalculationStrategy = AffinityCalculationStrategy.PREFIX,
            valueListener: ValueListener? = null,
            autocomplete: Boolean = true
        ): MaskedTextChangedListener {
            val listener = MaskedTextChangedListener(
                editText, primaryFormat, affineFormats, affinityCalculationStrategy, valueListener, autocomplete
            )
            editText.addTextChangedListener(listener)
            return listener
        }
    }
}
