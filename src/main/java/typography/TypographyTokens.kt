package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.text.style.textStyleOf

// Tokens of this package, each one a colour of the app palette (app.text.style.ColorTokens) or a style of its text scale.
val bodyTextStyle: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
val highlightTextStyle: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
fun textStyle14BbCached(): TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
fun textStyle14EbCached(): TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
fun textStyle16Ba(): TextStyle = textStyleOf(16, 18, FontWeight.Bold, italic = true)
fun textStyle16Ca(): TextStyle = textStyleOf(16, 18, FontWeight.Black, italic = true)
fun textStyle22Ba(): TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = true)
