package com.jaldavex.compose.extensions

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import emoji.EmojiTag

// The names under which screens ask for the style tags of AnnotatedStringExtensions:
// <b> bold, <i> italic, <u> underline, <s> strike-through.
fun boldItalicUnderlineTags(): List<Pair<ContentMarker, UiStyle>> = defaultUiStyles()

fun defaultTags(): List<Pair<ContentMarker, UiStyle>> = defaultUiStyles()

fun defaultStyledTags(): List<Pair<ContentMarker, UiStyle>> = defaultUiStyles()

fun defaultStyles(): List<Pair<ContentMarker, UiStyle>> = defaultUiStyles()

fun defaultSpanStyles(): List<Pair<ContentMarker, UiStyle>> = defaultUiStyles()

fun defaultAnnotations(): List<Pair<ContentMarker, UiStyle>> = defaultUiStyles()

val basicTags: List<Pair<ContentMarker, UiStyle>> get() = defaultUiStyles()

/** <em> marks emphasised words, set in italics. */
val emphasisTags: List<Pair<ContentMarker, UiStyle>>
    get() = listOf(ContentMarker.TagMarker("em") to UiStyle.FontUiStyle(FontStyle.Italic))

/** <red>, <green> and <black> colour tags (and <b> in black when [includeBold]). */
fun colorTags(context: Context, includeBold: Boolean = false): List<Pair<ContentMarker, UiStyle>> =
    colorUiStyles(context, includeBold)

@JvmName("colorTagsOfContext")
fun Context.colorTags(includeBold: Boolean): List<Pair<ContentMarker, UiStyle>> = colorUiStyles(this, includeBold)

fun strokeTag(width: Float): List<Pair<ContentMarker, UiStyle>> = strokeUiStyles(width)

fun dradalorStyledTags(style: TextStyle): List<Pair<ContentMarker, UiStyle>> = dradalorUiStyles(style)

// The names under which screens ask for the inline icons that replace markers like <icon_dradalor>.
fun dradalorIconContent(): List<Pair<ContentMarker.StringMarker, EmbeddedImage>> = dradalorEmbeddedImages()

fun multiplusIconContent(): List<Pair<ContentMarker.StringMarker, EmbeddedImage>> = multiplusEmbeddedImages()

fun freespinIconContent(): List<Pair<ContentMarker.StringMarker, EmbeddedImage>> = freespinEmbeddedImages()

fun virtualMoneyIconContent(): List<Pair<ContentMarker.StringMarker, EmbeddedImage>> =
    virtualMoneyCasinoEmbeddedImages()

fun noTaxPlIconContent(tint: Color): List<Pair<ContentMarker.StringMarker, EmbeddedImage>> = noTaxPlEmbeddedImages(tint)

fun noTaxPlIcon(tint: Color): List<Pair<ContentMarker.StringMarker, EmbeddedImage>> = noTaxPlEmbeddedImages(tint)

/** Every inline icon that a message text may carry. */
fun defaultEmbeddedImages(): List<Pair<ContentMarker.StringMarker, EmbeddedImage>> =
    dradalorEmbeddedImages() + multiplusEmbeddedImages() + freespinEmbeddedImages() +
        freeraceEmbeddedImages() + freeticketsEmbeddedImages() + virtualMoneyCasinoEmbeddedImages()

fun embeddedImages(): List<Pair<ContentMarker.StringMarker, EmbeddedImage>> = defaultEmbeddedImages()

fun EmbeddedImage.toInlineContent(): Pair<String, InlineTextContent> = toInlineTextContentMapEntry()

fun EmbeddedImage.toInlineTextContent(): Pair<String, InlineTextContent> = toInlineTextContentMapEntry()

@Composable
fun getSingleEmojiAnnotatedString(@StringRes stringResourceId: Int, emoji: EmojiTag, preview: String) =
    getEmojiAnnotatedString(stringResourceId, emoji, preview)

/** The style in its heaviest weight. */
val TextStyle.heavy: TextStyle get() = copy(fontWeight = FontWeight.Black)

fun TextStyle.toComposeTextStyle(): TextStyle = this
