package compose.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun String.toAnnotatedString() = AnnotatedString(this)

/**
 * A collapsed range at the text length, e.g. TextRange(3) for "abc".
 */
fun String.toTextFieldValue() = TextFieldValue(
    text = this,
    // place the cursor at the end of the text
    selection = TextRange(this.length),
)
