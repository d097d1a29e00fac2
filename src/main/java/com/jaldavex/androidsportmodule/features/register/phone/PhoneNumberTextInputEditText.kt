/*
 * An edit text for phone numbers that formats input against phoneMask as the user types and draws
 * a fixed prefix in front of the text. It registers itself as its own TextWatcher.
 * beforeTextChanged records whether an edit removes characters. afterTextChanged asks PhoneMasker
 * what to do for the current length, inserts or appends a mask character, then notifies onChange.
 * onMeasure widens the left padding once to make room for the prefix, and onDraw paints the prefix
 * into that gap, or paints inputHint instead when the field is empty and unfocused.
 */
package com.jaldavex.androidsportmodule.features.register.phone

import android.content.Context
import android.graphics.Canvas
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import base.library.common.extensions.isTrue
import base.library.common.tools.ResourceProvider

class PhoneNumberTextInputEditText : AppCompatEditText, TextWatcher {

    var phoneMask: CharSequence = ""
    var inputHint: String = ""

    var onChange: (() -> Unit)? = null
    private var updating = false
    private var deleting = false
    /**
     * -1 marks that the prefix padding has not been applied yet; after that it holds the original
     * compound left padding, which onDraw uses as the x position of the prefix.
     */
    private var basePaddingLeft: Int = -1

    private val phoneMasker = PhoneMasker(ResourceProvider(context))
    var prefix: String = ""

    // Shifts the text right by the width of the prefix, computed once
    private fun applyPrefixPadding() {
        if (basePaddingLeft == -1) {
            val widths = FloatArray(prefix.length)
            paint.getTextWidths(prefix, widths)
            val paddingExtra = widths.sum()
            basePaddingLeft = compoundPaddingLeft
            setPadding(
                    basePaddingLeft + paddingExtra.toInt(),
                    paddingTop,
                    paddingRight,
                    paddingBottom
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps the watcher from being registered twice, since every constructor
        // already adds it.
        removeTextChangedListener(this)
        addTextChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        removeTextChangedListener(this)
        super.onDetachedFromWindow()
    }

    constructor(context: Context) : super(context) {
        addTextChangedListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addTextChangedListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addTextChangedListener(this)
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            var drawnText = prefix
            var x = basePaddingLeft.toFloat()
            // getLineBounds returns the baseline of the first line, so the prefix sits on the same
            // baseline as the typed text.
            val lineBounds = getLineBounds(0, null).toFloat()
            if (hasFocus()) {
                if (hint != phoneMask) {
                    hint = phoneMask
                }
            } else if (text?.isEmpty().isTrue()) {
                drawnText = inputHint
                x = 0f
                if (hint?.isNotEmpty() == true) {
                    hint = ""
                }
            }

            canvas.drawText(drawnText, x, lineBounds, paint)
        }
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        applyPrefixPadding()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no op
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // A replacement that removes more characters than it adds counts as deleting, so masking
        // is skipped and mask separators can be erased.
        deleting = count > after
    }

    override fun afterTextChanged(editable: Editable?) {
        if (!updating && !deleting) {
            // The insert and append below change the editable and re-enter afterTextChanged; this
            // flag makes those nested calls do nothing.
            updating = true
            editable?.let {
                if (it.isNotEmpty()) {
                    val action = phoneMasker.mask(it.count(), phoneMask)
                    action?.let { act ->
                        when (act) {
                            // Inserts the one mask character at index count - 1 before the last
                            // typed character: with text "123", phoneMask[2] goes in at index 2,
                            // ahead of the "3".
                            PhoneMasker.MaskAction.INSERT -> it.insert(
                                    it.length - 1,
                                    phoneMask,
                                    it.count() - 1,
                                    it.count()
                            )
                            // Appends the mask character that follows the current text, for
                            // example phoneMask[3] after three characters.
                            PhoneMasker.MaskAction.APPEND -> it.append(
                                    phoneMask[it.count()]
                            )
                            else -> {
                            }
                        }

                    }
                }
            }
            updating = false
            // Runs after each edit that is not a deletion and not a nested masking call, so
            // deletions do not notify listeners.
            onChange?.invoke()
        }

    }

}
