package strings

import androidx.compose.ui.text.AnnotatedString

/** This text as an AnnotatedString with no styles. */
fun String.toAnnotatedString(): AnnotatedString = AnnotatedString(this)
