package lib.mobile.common.text

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.widget.EditText

/** Reads and decorates the text inputs of the legacy register fields. */
object TextFieldUtils {

    /** The typed text, or null when nothing is typed. */
    @JvmStatic
    fun textOf(editText: EditText?): String? = editText?.text?.toString()?.takeIf { it.isNotEmpty() }

    /** The typed text ("" when nothing is typed). */
    @JvmStatic
    fun getText(editText: EditText?): String = editText?.text?.toString().orEmpty()

    /** The typed text without surrounding blanks. */
    @JvmStatic
    fun getTextValue(editText: EditText?): String = getText(editText).trim()

    /**
     * Shows [drawable] at the end of [editText] while it holds text; a tap on it clears the text.
     */
    @JvmStatic
    fun setClearDrawable(editText: EditText, drawable: Drawable?) {
        fun refresh() = editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable.takeIf { editText.text.isNotEmpty() }, null)
        refresh()
        editText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: android.text.Editable?) = refresh()
        })
        editText.setOnTouchListener { view, event ->
            val end = editText.compoundDrawablesRelative[2]
            if (event.action == MotionEvent.ACTION_UP && end != null && event.x >= view.width - view.paddingEnd - end.bounds.width()) {
                editText.text.clear()
                true
            } else {
                false
            }
        }
    }
}
