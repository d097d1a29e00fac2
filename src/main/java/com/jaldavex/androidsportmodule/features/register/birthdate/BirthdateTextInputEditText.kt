/*
 * An edit text that reformats typed input through DateHelper.formatDate, greys the unfilled tail
 * and keeps the cursor at the end of the filled part. Each text change goes through
 * TextChangeListener into formatInput. formattedText holds the last output, so the editor's own
 * replace does not trigger another reformat. formatInput reports through onChange whether the text
 * matches datePattern, and losing focus always reports true.
 */
package com.jaldavex.androidsportmodule.features.register.birthdate

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.sportsapp.common.date.DateHelper
import com.sportsapp.common.extensions.asBoolean
import com.sportsapp.common.extensions.getColorFromRes
import com.sportsapp.core.ColorRes
import com.sportsapp.core.injection.ComponentInjector
import io.reactivex.functions.Consumer
import java.util.regex.Pattern

class BirthdateTextInputEditText : TextInputEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Digits, any slashes, digits, any slashes, digits, anchored at the start; for instance
     * "12/05/" matches whole, while "12-05" does not.
     */
    private val datePattern = Pattern.compile(String.format("(^\\d*%s*\\d*%s*\\d*)", "/", "/"))
    private val greySpan = ForegroundColorSpan(context.getColorFromRes(ColorRes.grey))

    var onChange: ((Boolean) -> Unit)? = null

    /**
     * Last value produced by formatInput; TextChangeListener compares against it to skip echoes of
     * the editor's own replace.
     */
    private var formattedText = ""

    init {
        ComponentInjector.getComponent(this).inject(this)
        this.editableText.filters = arrayOf()
        // RxBinding emits the current text on subscribe; while both that text and formattedText
        // are empty, no reformat happens.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(this).compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this)).subscribe(TextChangeListener())

        // A click moves the cursor to the end of the date-like prefix, ahead of the grey tail.
        setOnClickListener { placeCursorAfterMatch() }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            // An emptied field is refilled from formattedText on focus, so the template reappears.
            if (text?.isEmpty().asBoolean()) {
                formatInput(formattedText)
            }
            placeCursorAfterMatch()
        } else {
            onChange?.invoke(true)
        }
    }

    fun formatInput(input: String) {
        val format = DateHelper.formatDate("JJMMAAAA", formattedText, input)
        // first is the new text and second is the cursor and grey-start position. When second is
        // null, the editor is left as it is.
        if (format.first != null) {
            formattedText = format.first!!
        }

        if (format.second != null) {
            val spannable = SpannableString(formattedText)
            // The text is grey from second to the end; e.g. second = 3 with 10 characters greys
            // the last 7.
            spannable.setSpan(greySpan, format.second ?: 0, formattedText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.editableText.replace(0, this.editableText.length, spannable)
            setSelection(format.second ?: 0)
        }

        val matcher = datePattern.matcher(text)
        onChange?.invoke(matcher.matches())

    }

    // Reformats only when the text differs from the last formatted value
    private inner class TextChangeListener : Consumer<CharSequence> {
        override fun accept(text: CharSequence) {
            if (text.toString() != formattedText) {
                formatInput(text.toString())
            }
        }
    }

    private fun placeCursorAfterMatch() {
        val matcher = datePattern.matcher(text)

        // With the anchored pattern, find() matches from index 0, so for "12/05/" the cursor goes
        // to 6.
        val currentCursorPosition = if (matcher.find()) matcher.end() else 0

        // Posted so the selection is applied after the framework finishes its own click and focus
        // cursor handling.
        this.post {
            setSelection(currentCursorPosition)
        }
    }
}
