/*
 * Turns marked-up strings into Compose AnnotatedStrings. appendStyledText scans the text for the
 * earliest marker, strips tag pairs into span ranges, keeps plain string markers as styled text
 * and swaps image markers for inline-content placeholders. The factory functions supply the
 * marker-to-style and marker-to-image pairs it takes, and toInlineTextContentMapEntry builds the
 * matching inline content map keyed by image id. toTextStyle maps each UiStyle variant onto a
 * SpanStyle when the spans are finally added. An image only renders if the id passed to
 * appendInlineContent is a key in the inline content map shown alongside the string.
 */
package com.jaldavex.compose.extensions

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import emoji.EmojiTag
import icons.IconResources
import compose.text.formattedStringResourceWithPreview
import theme.ThemeColors
import typography.bodyTextStyle
import typography.highlightTextStyle

/**
 * The inline map key and the id passed to appendInlineContent are both "dradalor"; they must stay
 * equal for the icon to be looked up when drawn.
 */
fun String.toTextContentWithDradalor(
    size: TextUnit,
    uiStyles: List<Pair<ContentMarker, UiStyle>> = defaultUiStyles(),
): TextContent {
    val dradalorImage = EmbeddedImage(id = "dradalor", drawableRes = IconResources.ic_dradalor)
    // size sets both the width and the height of the placeholder.
    val inlineContent = mapOf(dradalorImage.toInlineTextContentMapEntry(size))
    val annotatedString =
        buildAnnotatedString {
            // Only the "<icon_dradalor>" marker becomes an image; every marker from uiStyles
            // becomes a span.
            appendStyledText(
                this@toTextContentWithDradalor,
                uiStyles,
                listOf(ContentMarker.StringMarker("<icon_dradalor>") to dradalorImage),
            )
        }
    return TextContent(annotatedString, inlineContent)
}

/**
 * Appends [text] with its style tags removed and applied as spans, and with the markers of
 * [embeddedImages] replaced by inline content.
 */
fun AnnotatedString.Builder.appendStyledText(
    text: String,
    uiStyles: List<Pair<ContentMarker, UiStyle?>> = listOf(),
    embeddedImages: List<Pair<ContentMarker.StringMarker, EmbeddedImage>> = listOf(),
) {
    // Holds the part of text not yet appended; each pass cuts the handled prefix off its front, so
    // every tag index found later is relative to this remainder.
    var textNotAddedToAnnotatedString = text
    // Collects span ranges while scanning; spans are added only after all text is appended, when
    // every end index is known.
    val styles = ArrayList<IndexedStyle>()

    val styleTags: List<ContentMarker> = uiStyles.map { it.first }
    val toBeReplacedTags: List<ContentMarker> = embeddedImages.map { it.first }
    // A string present in both lists is handled by the style branch, because that branch is tested
    // first below.
    val allTags = styleTags + toBeReplacedTags

    var temporaryStringForAppendingLoop: String
    var indexOfFoundTag: Int
    var firstOccurrenceOfTotalTags = findEarliestTag(textNotAddedToAnnotatedString, allTags)

    var substringRemovedOrAdded: Int
    // Counts the characters this loop has already appended, turning a remainder-relative index
    // into a position in the built text.
    var substringRemovedAt = 0
    // Example with tags "<b>" and "</b>": in "a<b>bc</b>d", "<b>" is found at 1, a span opens at 1
    // and "a" is appended; then "</b>" is found at 2 in "bc</b>d", the span closes at 1+2=3 and
    // "bc" is appended; the final append adds "d", giving "abcd" with a span over [1, 3).
    while (firstOccurrenceOfTotalTags != null) {
        indexOfFoundTag = firstOccurrenceOfTotalTags.first
        val foundTag = firstOccurrenceOfTotalTags.second
        substringRemovedOrAdded = indexOfFoundTag
        if (styleTags.flatMap { it.toCollection() }.contains(foundTag)) {
            // Closing tags are tested before opening tags because a closing tag also starts with
            // '<' and ends with '>'.
            if (isClosingTag(foundTag)) {
                val startingTag = foundTag.filter { it != '/' }
                // Closes the earliest still-open span with the same opening marker; a closing tag
                // with no open match is only removed from the text.
                styles.firstOrNull { it.marker == startingTag && it.endIndex == null }
                    ?.endIndex = substringRemovedAt + substringRemovedOrAdded
                textNotAddedToAnnotatedString =
                    textNotAddedToAnnotatedString.removeRange(
                        substringRemovedOrAdded,
                        substringRemovedOrAdded + foundTag.length,
                    )
            } else if (isOpeningTag(foundTag)) {
                styles.add(IndexedStyle(foundTag, substringRemovedAt + substringRemovedOrAdded))
                textNotAddedToAnnotatedString =
                    textNotAddedToAnnotatedString.removeRange(
                        substringRemovedOrAdded,
                        substringRemovedOrAdded + foundTag.length,
                    )
            } else {
                styles.add(
                    IndexedStyle(foundTag, substringRemovedAt + substringRemovedOrAdded, substringRemovedAt + substringRemovedOrAdded + foundTag.length),
                )
                // This widens the prefix appended below so the marker text is kept, e.g. "Use
                // DRADALOR now" appends "Use DRADALOR" with a span over [4, 11).
                substringRemovedOrAdded += foundTag.length
            }
            // In every style case the text up to the tag index, plus the kept marker for string
            // markers, is appended and dropped from the remainder.
            temporaryStringForAppendingLoop =
                textNotAddedToAnnotatedString.substring(0, substringRemovedOrAdded)
            append(temporaryStringForAppendingLoop)
            textNotAddedToAnnotatedString =
                textNotAddedToAnnotatedString.substring(substringRemovedOrAdded)
        } else if (toBeReplacedTags.flatMap { it.toCollection() }.contains(foundTag)) {
            // Uses the first image pair whose marker contains the found string.
            embeddedImages
                .first { it.first.toCollection().contains(foundTag) }
                .let { toBeReplacedBy ->
                    textNotAddedToAnnotatedString =
                        textNotAddedToAnnotatedString.removeRange(
                            substringRemovedOrAdded,
                            substringRemovedOrAdded + foundTag.length,
                        )
                    temporaryStringForAppendingLoop =
                        textNotAddedToAnnotatedString.substring(
                            0,
                            substringRemovedOrAdded,
                        )
                    append(temporaryStringForAppendingLoop)
                    textNotAddedToAnnotatedString =
                        textNotAddedToAnnotatedString.substring(substringRemovedOrAdded)
                    // The marker itself is passed as the alternate text, so the builder grows by
                    // foundTag.length characters, which the next line adds to the offset.
                    appendInlineContent(toBeReplacedBy.second.id, foundTag)
                    substringRemovedOrAdded += foundTag.length
                }
        }
        substringRemovedAt += substringRemovedOrAdded
        firstOccurrenceOfTotalTags =
            findEarliestTag(
                textNotAddedToAnnotatedString,
                allTags,
            )
    }
    // Appends whatever follows the last marker; with no markers at all the whole text is appended
    // unchanged.
    append(textNotAddedToAnnotatedString)
    // Spans still without an end index, from an opening tag never closed, are dropped. Each
    // remaining span gets every non-null UiStyle whose marker's first string equals the recorded
    // marker, so two entries for the same marker both apply.
    styles
        .filter { it.endIndex != null }
        .forEach { style ->
            uiStyles
                .filter { it.first.toCollection().firstOrNull() == style.marker && it.second != null }
                .map { it.second }
                .forEach {
                    addStyle(it!!.toTextStyle(), style.startIndex, style.endIndex!!)
                }
        }
}

/**
 * Returns the lowest index among all marker strings, or null when none occurs; minByOrNull keeps
 * the first of equal minima. The string returned is the marker as listed, not the matched text,
 * but a case-insensitive match has the same length, so the removal ranges still line up.
 */
private fun findEarliestTag(
    s: String,
    uiStyles: Collection<ContentMarker>,
): Pair<Int, String>? =
    uiStyles
        .flatMap { it.toCollection() }
        .map {
            // Case-insensitive, so that e.g. <B> also matches <b>
            s.indexOf(it, ignoreCase = true) to it
        }.filterNot { it.first == -1 }
        .minByOrNull { it.first }

fun arrowForwardEmbeddedImages(tint: Color): List<Pair<ContentMarker.StringMarker, EmbeddedImage>> =
    listOf(
        ContentMarker.StringMarker("<icon_arrow_forward>") to
            EmbeddedImage(
                id = "arrow_forward",
                drawableRes = IconResources.ic_arrow_forward,
                tint = tint,
            ),
    )

/**
 * Formats the resource with all emoji tags joined by single spaces as one format argument, e.g.
 * tags A and B give "A B"; each tag also serves as its own image marker and image id.
 */
@Composable
fun getEmojiAnnotatedString(
    @StringRes stringResourceId: Int,
    preview: String,
    emojis: Array<EmojiTag>,
) = AnnotatedStringState(
    text =
        formattedStringResourceWithPreview(
            id = stringResourceId,
            formatArgs = *arrayOf(emojis.joinToString(separator = " ") { it.tag }),
            preview = preview,
        ),
    embeddedImages =
        emojis.map { emojiTag ->
            ContentMarker.StringMarker(emojiTag.tag) to
                EmbeddedImage(
                    id = emojiTag.tag,
                    drawableRes = emojiTag.drawableRes,
                )
        },
)

/**
 * Same as the array variant for one emoji, passed as the only format argument.
 */
@Composable
fun getEmojiAnnotatedString(
    @StringRes stringResourceId: Int,
    emoji: EmojiTag,
    preview: String,
) = AnnotatedStringState(
    text =
        formattedStringResourceWithPreview(
            id = stringResourceId,
            formatArgs = *listOf(emoji.tag).toTypedArray(),
            preview = preview,
        ),
    embeddedImages =
        listOf(
            ContentMarker.StringMarker(emoji.tag) to
                EmbeddedImage(
                    id = emoji.tag,
                    drawableRes = emoji.drawableRes,
                ),
        ),
)

/**
 * Same marker and id as toTextContentWithDradalor uses, for callers building their own inline
 * content map.
 */
fun dradalorEmbeddedImages(): List<Pair<ContentMarker.StringMarker, EmbeddedImage>> =
    listOf(
        ContentMarker.StringMarker("<icon_dradalor>") to
            EmbeddedImage(id = "dradalor", drawableRes = IconResources.ic_dradalor),
    )

/**
 * Longer markers come before their prefixes: at the same index the first listed wins, so
 * "FREEBETS" must beat "DRADALOR" or the trailing "S" is left unstyled.
 */
fun dradalorUiStyles(style: TextStyle = highlightTextStyle): List<Pair<ContentMarker, UiStyle>> =
    listOf(
        ContentMarker.StringMarker("FREEBETACH") to UiStyle.TextUiStyle(style),
        ContentMarker.StringMarker("FREEBETS") to UiStyle.TextUiStyle(style),
        ContentMarker.StringMarker("FEEBETS") to UiStyle.TextUiStyle(style),
        ContentMarker.StringMarker("DRADALOR") to UiStyle.TextUiStyle(style),
        ContentMarker.StringMarker("FEEBET") to UiStyle.TextUiStyle(style),
    )

fun freeraceEmbeddedImages(): List<Pair<ContentMarker.StringMarker, EmbeddedImage>> =
    listOf(
        ContentMarker.StringMarker("<icon_freerace>") to
            EmbeddedImage(id = "freerace", drawableRes = IconResources.ic_freerace),
    )

fun freespinEmbeddedImages(): List<Pair<ContentMarker.StringMarker, EmbeddedImage>> =
    listOf(
        ContentMarker.StringMarker("<icon_freespin>") to
            EmbeddedImage(id = "freespin", drawableRes = IconResources.ic_freespin),
    )

fun freeticketsEmbeddedImages(): List<Pair<ContentMarker.StringMarker, EmbeddedImage>> =
    listOf(
        ContentMarker.StringMarker("<icon_freetickets>") to
            EmbeddedImage(id = "freetickets", drawableRes = IconResources.ic_freetickets),
    )

/**
 * getColor resolves each theme color resource to an ARGB Int, which toTextStyle later wraps in
 * Color.
 */
fun colorUiStyles(
    context: Context,
    includeBold: Boolean = false,
): List<Pair<ContentMarker, UiStyle>> {
    val styles =
        listOf<Pair<ContentMarker, UiStyle>>(
            ContentMarker.TagMarker("red") to UiStyle.ColorUiStyle(context.getColor(ThemeColors.red)),
            ContentMarker.TagMarker("green") to UiStyle.ColorUiStyle(context.getColor(ThemeColors.green)),
            ContentMarker.TagMarker("black") to UiStyle.ColorUiStyle(context.getColor(ThemeColors.black)),
        )
    // The added entry sets only a color span, so text inside the bold tag gets no bold weight from
    // this list.
    if (includeBold) {
        // The bold tag is rendered in black
        return styles + (ContentMarker.TagMarker("b") to UiStyle.ColorUiStyle(context.getColor(ThemeColors.black)))
    }
    return styles
}

/**
 * Each tag sets exactly one SpanStyle attribute: weight, font style or a text decoration.
 */
fun defaultUiStyles(): List<Pair<ContentMarker, UiStyle>> =
    listOf(
        ContentMarker.TagMarker("b") to UiStyle.FontWeightUiStyle(FontWeight.Bold),
        ContentMarker.TagMarker("i") to UiStyle.FontUiStyle(FontStyle.Italic),
        ContentMarker.TagMarker("u") to UiStyle.TextDecorationUiStyle(TextDecoration.Underline),
        ContentMarker.TagMarker("s") to UiStyle.TextDecorationUiStyle(TextDecoration.LineThrough),
    )

fun multiplusEmbeddedImages(): List<Pair<ContentMarker.StringMarker, EmbeddedImage>> =
    listOf(
        ContentMarker.StringMarker("<icon_multiplus>") to
            EmbeddedImage(id = "multiplus", drawableRes = IconResources.ic_multiplus),
    )

fun noTaxPlEmbeddedImages(tint: Color): List<Pair<ContentMarker.StringMarker, EmbeddedImage>> =
    listOf(
        ContentMarker.StringMarker("<icon_no_tax_pl>") to
            EmbeddedImage(
                id = "no_tax_pl",
                drawableRes = IconResources.ic_no_tax_pl,
                tint = tint,
            ),
    )

/**
 * Draws the glyphs as outlines of the given width with rounded joins, instead of filling them.
 */
fun strokeUiStyles(width: Float): List<Pair<ContentMarker, UiStyle>> =
    listOf(
        ContentMarker.TagMarker("stroke") to
            UiStyle.StrokeStyle(Stroke(width = width, join = StrokeJoin.Round)),
    )

/**
 * The marker name differs from the image id, so the inline content map must be keyed by
 * "virtual_money".
 */
fun virtualMoneyCasinoEmbeddedImages(): List<Pair<ContentMarker.StringMarker, EmbeddedImage>> =
    listOf(
        ContentMarker.StringMarker("<icon_virtual_money_casino>") to
            EmbeddedImage(id = "virtual_money", drawableRes = IconResources.ic_virtual_money),
    )

private fun isClosingTag(s: String): Boolean {
    return s.contains("</") && s.endsWith('>')
}

private fun isOpeningTag(s: String): Boolean {
    return s.startsWith('<') && s.endsWith('>')
}

/**
 * Returns an id-to-content pair for mapOf; the placeholder is size by size and centered on the
 * text line, and the image fills it. A null tint draws the drawable in its own colors.
 */
fun EmbeddedImage.toInlineTextContentMapEntry(size: TextUnit = bodyTextStyle.fontSize): Pair<String, InlineTextContent> =
    id to
        InlineTextContent(
            Placeholder(size, size, PlaceholderVerticalAlign.TextCenter),
        ) {
            Image(
                painter = painterResource(drawableRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                colorFilter = tint?.let { tintColor -> ColorFilter.tint(tintColor) },
            )
        }

/**
 * TextUiStyle copies only character-level fields; paragraph settings of the TextStyle such as
 * alignment or line height cannot go into a SpanStyle and are dropped.
 */
fun UiStyle.toTextStyle(): SpanStyle =
    when (this) {
        is UiStyle.FontWeightUiStyle -> SpanStyle(fontWeight = fontWeight)
        is UiStyle.FontUiStyle -> SpanStyle(fontStyle = fontStyle)
        is UiStyle.TextDecorationUiStyle -> SpanStyle(textDecoration = textDecoration)
        is UiStyle.ColorUiStyle -> SpanStyle(color = Color(color))
        is UiStyle.ColorFullUiStyle -> SpanStyle(color = color)
        is UiStyle.TextUiStyle ->
            SpanStyle(
                color = textStyle.color,
                fontSize = textStyle.fontSize,
                fontWeight = textStyle.fontWeight,
                fontStyle = textStyle.fontStyle,
                fontSynthesis = textStyle.fontSynthesis,
                fontFamily = textStyle.fontFamily,
                fontFeatureSettings = textStyle.fontFeatureSettings,
                letterSpacing = textStyle.letterSpacing,
                baselineShift = textStyle.baselineShift,
                textGeometricTransform = textStyle.textGeometricTransform,
                localeList = textStyle.localeList,
                background = textStyle.background,
                textDecoration = textStyle.textDecoration,
                shadow = textStyle.shadow,
            )
        is UiStyle.StrokeStyle -> SpanStyle(drawStyle = stroke)
    }
