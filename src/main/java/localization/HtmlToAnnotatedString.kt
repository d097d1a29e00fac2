package localization

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/** An HTML string (bold, italic, links...) as the styled text Compose draws. */
fun htmlToAnnotatedString(html: String): AnnotatedString = AnnotatedString.fromHtml(html)
