package app.modules.user.extensions

import android.widget.EditText

/** The typed text, trimmed ("" when empty). */
fun EditText.inputValue(): String = text?.toString()?.trim().orEmpty()
