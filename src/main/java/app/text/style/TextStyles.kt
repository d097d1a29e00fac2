/*
 * Collects the app's text styles under many names as members of one object, every one built by
 * textStyleOf at the end of this file, which StyleTokens also calls. Vals are created once, when
 * TextStyles is first accessed, and are then shared; functions build a new TextStyle on each call
 * unless their body returns a val. @JvmStatic on every member lets Java reach them as static
 * members of TextStyles, with each val appearing as a getX() method. Where a capitalised val would
 * get the same getter name as a lower-case one, @get:JvmName adds a trailing underscore to
 * separate them.
 */
package app.text.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * The app's text styles. Styles are named by size in sp, then two letters: the first names the weight
 * (A light, E normal, D medium, F semi-bold, B bold, G extra-bold, C black), the second the family: "b" the
 * text family, "a" the italic display family. "Cached" styles are the text family's. The app's own font files
 * are not in the project, so both families fall back to the platform sans-serif at the style's weight.
 */
object TextStyles {
    /**
     * amount and amountTextStyle() use the same arguments, 16 sp on 18 sp lines, bold italic; the
     * val returns one shared instance and the function a new one on each call.
     */
    @JvmStatic val amount: TextStyle = textStyleOf(16, 18, FontWeight.Bold, italic = true)
    @JvmStatic fun amountTextStyle(): TextStyle = textStyleOf(16, 18, FontWeight.Bold, italic = true)
    /**
     * autoResizeMinTextStyle, minTextStyle(), bb10(), TEXT_TINY_BOLD, textStyle10BbCached and
     * badgeSmallTextStyle() are all 10 sp on 12 sp lines, bold and upright.
     */
    @JvmStatic val autoResizeMinTextStyle: TextStyle = textStyleOf(10, 12, FontWeight.Bold, italic = false)
    /**
     * b0() and b2() build identical styles, 14 sp on 20 sp lines, bold, the same as s14b, ma7()
     * and textStyle14Bb.
     */
    @JvmStatic fun b0(): TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun b2(): TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun badgeLargeTextStyle(): TextStyle = textStyleOf(12, 16, FontWeight.Bold, italic = false)
    @JvmStatic fun badgeSmallTextStyle(): TextStyle = textStyleOf(10, 12, FontWeight.Bold, italic = false)
    @JvmStatic val bannerSubtitle: TextStyle = textStyleOf(14, 20, FontWeight.Medium, italic = false)
    @JvmStatic val bannerTitle: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun bb10(): TextStyle = textStyleOf(10, 12, FontWeight.Bold, italic = false)
    /**
     * The val body and the function body() can coexist because the val's JVM getter is getBody;
     * body() returns the val itself, while bodyTextStyle() builds a new style from the same
     * arguments as body, Body1Regular and regular.
     */
    @JvmStatic val body: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
    @JvmStatic fun body(): TextStyle = body
    @JvmStatic val Body1Regular: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
    @JvmStatic fun bodyTextStyle(): TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
    @JvmStatic val buttonTextStyle: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
    /**
     * caption() returns this val; captionTextStyle(), disclaimer(), tooltip(), textSmall() and
     * taxLabelTextStyle() build copies from the same arguments on each call.
     */
    @JvmStatic val caption: TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
    @JvmStatic fun caption(): TextStyle = caption
    @JvmStatic val Captiontext1: TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
    @JvmStatic fun captionTextStyle(): TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
    @JvmStatic val description: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
    @JvmStatic val descriptionBody: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
    @JvmStatic fun disclaimer(): TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
    /**
     * displayTextStyle() is 28 sp on 32 sp lines, bold and italic, the same as textStyle28Ba();
     * the 28Ea styles differ from it only in their normal weight.
     */
    @JvmStatic fun displayTextStyle(): TextStyle = textStyleOf(28, 32, FontWeight.Bold, italic = true)
    @JvmStatic fun h4(): TextStyle = textStyleOf(20, 24, FontWeight.Bold, italic = false)
    @JvmStatic fun headerTitle(): TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
    /**
     * heading, Heading3Bold, headingStyle(), headline(), headlineBold(), textStyleHeadline() and
     * textStyle22Bb() all give 22 sp on 28 sp lines, bold and upright.
     */
    @JvmStatic val heading: TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = false)
    @JvmStatic val Heading3Bold: TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = false)
    @JvmStatic fun headingStyle(): TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = false)
    @JvmStatic fun headline(): TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = false)
    @JvmStatic fun headlineBold(): TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = false)
    /**
     * label() returns this val; labelStyle() and labelTextStyle() build separate styles from the
     * same medium-weight 12 sp on 16 sp arguments.
     */
    @JvmStatic val label: TextStyle = textStyleOf(12, 16, FontWeight.Medium, italic = false)
    @JvmStatic fun label(): TextStyle = label
    @JvmStatic fun labelStyle(): TextStyle = textStyleOf(12, 16, FontWeight.Medium, italic = false)
    @JvmStatic fun labelTextStyle(): TextStyle = textStyleOf(12, 16, FontWeight.Medium, italic = false)
    /**
     * LargeBook and textLarge() are normal weight while largeTextStyle() is bold; all three use 18
     * sp on 20 sp lines, like textStyle18Bb and textStyle18EbCached.
     */
    @JvmStatic val LargeBook: TextStyle = textStyleOf(18, 20, FontWeight.Normal, italic = false)
    @JvmStatic fun largeTextStyle(): TextStyle = textStyleOf(18, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun ma7(): TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun marketName(): TextStyle = textStyleOf(14, 20, FontWeight.Medium, italic = false)
    /**
     * maxFontSizeTextStyle has the same arguments as textStyle46Ba() and text46Ba(); every 46 sp
     * style here uses 50 sp lines.
     */
    @JvmStatic val maxFontSizeTextStyle: TextStyle = textStyleOf(46, 50, FontWeight.Bold, italic = true)
    @JvmStatic fun minTextStyle(): TextStyle = textStyleOf(10, 12, FontWeight.Bold, italic = false)
    /**
     * pickerFocused and pickerTitle are built from identical arguments (16 sp bold on 20 sp
     * lines); pickerSubtitle matches subtitle, bannerSubtitle and marketName().
     */
    @JvmStatic val pickerFocused: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
    @JvmStatic val pickerSubtitle: TextStyle = textStyleOf(14, 20, FontWeight.Medium, italic = false)
    @JvmStatic val pickerTitle: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun questionStyle(): TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
    @JvmStatic val regular: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
    @JvmStatic val s14b: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun sectionHeaderStyle(): TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun sectionTitle(): TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
    /**
     * selectionName() and selectorItemTitle() build the same 14 sp medium style on each call.
     */
    @JvmStatic fun selectionName(): TextStyle = textStyleOf(14, 20, FontWeight.Medium, italic = false)
    @JvmStatic fun selectorItemTitle(): TextStyle = textStyleOf(14, 20, FontWeight.Medium, italic = false)
    @JvmStatic val small: TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
    /**
     * SMALL_TEXT_MEDIUM uses the 12 sp medium settings of label; UNDERLINE_SMALL_MEDIUM further
     * down adds only underline = true to them.
     */
    @JvmStatic val SMALL_TEXT_MEDIUM: TextStyle = textStyleOf(12, 16, FontWeight.Medium, italic = false)
    @JvmStatic val subtitle: TextStyle = textStyleOf(14, 20, FontWeight.Medium, italic = false)
    @JvmStatic fun subtitle(): TextStyle = subtitle
    @JvmStatic fun subtitleTextStyle(): TextStyle = textStyleOf(14, 20, FontWeight.Medium, italic = false)
    @JvmStatic fun taxLabelTextStyle(): TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
    @JvmStatic fun text14Eb(): TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
    @JvmStatic fun text16Bb(): TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
    /**
     * text16ca() uses the same arguments as the val textStyle16Ca and as TextStyle16Ca() in
     * StyleTokens: 16 sp on 18 sp lines, black weight, italic.
     */
    @JvmStatic fun text16ca(): TextStyle = textStyleOf(16, 18, FontWeight.Black, italic = true)
    @JvmStatic fun text46Ba(): TextStyle = textStyleOf(46, 50, FontWeight.Bold, italic = true)
    /**
     * text_style_12_EB has the same arguments as textStyle12EbCached: 12 sp on 16 sp lines, normal
     * weight, upright.
     */
    @JvmStatic val text_style_12_EB: TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
    @JvmStatic val TEXT_TINY_BOLD: TextStyle = textStyleOf(10, 12, FontWeight.Bold, italic = false)
    @JvmStatic fun textLarge(): TextStyle = textStyleOf(18, 20, FontWeight.Normal, italic = false)
    @JvmStatic fun textSmall(): TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
    @JvmStatic fun textStyle106Ba(): TextStyle = textStyleOf(106, 118, FontWeight.Bold, italic = true)
    @JvmStatic val textStyle10BbCached: TextStyle = textStyleOf(10, 12, FontWeight.Bold, italic = false)
    @JvmStatic fun textStyle10BbCached(): TextStyle = textStyle10BbCached
    @JvmStatic val textStyle10EbCached: TextStyle = textStyleOf(10, 12, FontWeight.Normal, italic = false)
    @JvmStatic fun textStyle10EbCached(): TextStyle = textStyle10EbCached
    /**
     * textStyle10FbCached(), TextStyle14FbCached, textStyle14FbCached(), textStyle16FbCached() and
     * textStyle22Fb() are the only FontWeight.SemiBold styles here, and all are upright.
     */
    @JvmStatic fun textStyle10FbCached(): TextStyle = textStyleOf(10, 12, FontWeight.SemiBold, italic = false)
    @JvmStatic fun textStyle12Bb(): TextStyle = textStyleOf(12, 16, FontWeight.Bold, italic = false)
    @JvmStatic val textStyle12BbCached: TextStyle = textStyleOf(12, 16, FontWeight.Bold, italic = false)
    @JvmStatic fun textStyle12BbCached(): TextStyle = textStyle12BbCached
    @JvmStatic @get:JvmName("getTextStyle12BbCached_") val TextStyle12BbCached: TextStyle = textStyleOf(12, 16, FontWeight.Bold, italic = false)
    @JvmStatic val textStyle12EbCached: TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
    @JvmStatic fun textStyle12EbCached(): TextStyle = textStyle12EbCached
    /**
     * textStyle148Ba() is the largest style in the object, 148 sp glyphs on 164 sp lines, bold
     * italic, and it is built anew on each call.
     */
    @JvmStatic fun textStyle148Ba(): TextStyle = textStyleOf(148, 164, FontWeight.Bold, italic = true)
    @JvmStatic fun textStyle14Ba(): TextStyle = textStyleOf(14, 16, FontWeight.Bold, italic = true)
    @JvmStatic val textStyle14Bb: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
    /**
     * textStyle14Bb() returns the val textStyle14Bb, not the separately built TextStyle14Bb on the
     * next line, though both use the same arguments.
     */
    @JvmStatic fun textStyle14Bb(): TextStyle = textStyle14Bb
    @JvmStatic @get:JvmName("getTextStyle14Bb_") val TextStyle14Bb: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
    @JvmStatic val textStyle14BbCached: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun textStyle14BbCached(): TextStyle = textStyle14BbCached
    @JvmStatic val textStyle14Ca: TextStyle = textStyleOf(14, 16, FontWeight.Black, italic = true)
    @JvmStatic fun textStyle14Ca(): TextStyle = textStyle14Ca
    @JvmStatic fun textStyle14Ea(): TextStyle = textStyleOf(14, 16, FontWeight.Normal, italic = true)
    @JvmStatic val textStyle14Eb: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
    @JvmStatic val textStyle14EbCached: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
    @JvmStatic fun textStyle14EbCached(): TextStyle = textStyle14EbCached
    @JvmStatic @get:JvmName("getTextStyle14EbCached_") val TextStyle14EbCached: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
    @JvmStatic fun textStyle14Ebnormal(): TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
    /**
     * TextStyle14FbCached needs no JvmName: no val is named textStyle14FbCached, and the function
     * of that name keeps its own JVM name apart from this getter's getTextStyle14FbCached.
     * TextStyle22bb, TextStyle22Ea and TextStyle46Ca are in the same position.
     */
    @JvmStatic val TextStyle14FbCached: TextStyle = textStyleOf(14, 20, FontWeight.SemiBold, italic = false)
    @JvmStatic fun textStyle14FbCached(): TextStyle = textStyleOf(14, 20, FontWeight.SemiBold, italic = false)
    @JvmStatic val textStyle16Ba: TextStyle = textStyleOf(16, 18, FontWeight.Bold, italic = true)
    @JvmStatic fun textStyle16Ba(): TextStyle = textStyle16Ba
    @JvmStatic val textStyle16Bb: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
    @JvmStatic val textStyle16BbCached: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun textStyle16BbCached(): TextStyle = textStyle16BbCached
    @JvmStatic val textStyle16Ca: TextStyle = textStyleOf(16, 18, FontWeight.Black, italic = true)
    @JvmStatic fun textStyle16Ca(): TextStyle = textStyle16Ca
    @JvmStatic val textStyle16Eb: TextStyle = textStyleOf(16, 20, FontWeight.Normal, italic = false)
    @JvmStatic val textStyle16EbCached: TextStyle = textStyleOf(16, 20, FontWeight.Normal, italic = false)
    @JvmStatic fun textStyle16EbCached(): TextStyle = textStyle16EbCached
    @JvmStatic @get:JvmName("getTextStyle16EbCached_") val TextStyle16EbCached: TextStyle = textStyleOf(16, 20, FontWeight.Normal, italic = false)
    @JvmStatic fun textStyle16FbCached(): TextStyle = textStyleOf(16, 20, FontWeight.SemiBold, italic = false)
    @JvmStatic val textStyle18Bb: TextStyle = textStyleOf(18, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun textStyle18BbCached(): TextStyle = textStyleOf(18, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun textStyle18EbCached(): TextStyle = textStyleOf(18, 20, FontWeight.Normal, italic = false)
    @JvmStatic val textStyle20Bb: TextStyle = textStyleOf(20, 24, FontWeight.Bold, italic = false)
    @JvmStatic val textStyle22Ba: TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = true)
    @JvmStatic fun textStyle22Ba(): TextStyle = textStyle22Ba
    @JvmStatic fun textStyle22Bb(): TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = false)
    @JvmStatic val TextStyle22bb: TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = false)
    @JvmStatic val textStyle22BbCached: TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = false)
    @JvmStatic fun textStyle22BbCached(): TextStyle = textStyle22BbCached
    /**
     * TextStyle22Ca and textStyle22Ca are two objects built from equal arguments (22 sp on 28 sp
     * lines, black italic); textStyle22Ca() returns the lower-case one.
     */
    @JvmStatic @get:JvmName("getTextStyle22Ca_") val TextStyle22Ca: TextStyle = textStyleOf(22, 28, FontWeight.Black, italic = true)
    @JvmStatic val textStyle22Ca: TextStyle = textStyleOf(22, 28, FontWeight.Black, italic = true)
    @JvmStatic fun textStyle22Ca(): TextStyle = textStyle22Ca
    @JvmStatic val TextStyle22Ea: TextStyle = textStyleOf(22, 28, FontWeight.Normal, italic = true)
    @JvmStatic fun textStyle22Ea(): TextStyle = textStyleOf(22, 28, FontWeight.Normal, italic = true)
    @JvmStatic fun textStyle22Fb(): TextStyle = textStyleOf(22, 28, FontWeight.SemiBold, italic = false)
    @JvmStatic fun textStyle28Ba(): TextStyle = textStyleOf(28, 32, FontWeight.Bold, italic = true)
    @JvmStatic fun textStyle28Ca(): TextStyle = textStyleOf(28, 32, FontWeight.Black, italic = true)
    @JvmStatic @get:JvmName("getTextStyle28Ea_") val TextStyle28Ea: TextStyle = textStyleOf(28, 32, FontWeight.Normal, italic = true)
    @JvmStatic val textStyle28Ea: TextStyle = textStyleOf(28, 32, FontWeight.Normal, italic = true)
    @JvmStatic fun textStyle28Ea(): TextStyle = textStyle28Ea
    @JvmStatic fun textStyle36Ba(): TextStyle = textStyleOf(36, 40, FontWeight.Bold, italic = true)
    @JvmStatic fun textStyle36Ea(): TextStyle = textStyleOf(36, 40, FontWeight.Normal, italic = true)
    @JvmStatic fun textStyle46Ba(): TextStyle = textStyleOf(46, 50, FontWeight.Bold, italic = true)
    /**
     * As a reading of the naming scheme, 46Bb is 46 sp, B for bold and b for the upright text
     * family, so italic = false; 46Ba above is the italic display variant with the same size and
     * weight.
     */
    @JvmStatic fun textStyle46Bb(): TextStyle = textStyleOf(46, 50, FontWeight.Bold, italic = false)
    @JvmStatic val TextStyle46Ca: TextStyle = textStyleOf(46, 50, FontWeight.Black, italic = true)
    @JvmStatic fun textStyle46Ca(): TextStyle = textStyleOf(46, 50, FontWeight.Black, italic = true)
    @JvmStatic fun textStyle46Ea(): TextStyle = textStyleOf(46, 50, FontWeight.Normal, italic = true)
    /**
     * textStyle64Ba() puts 64 sp on 72 sp lines, bold italic; it is the only 64 sp style.
     */
    @JvmStatic fun textStyle64Ba(): TextStyle = textStyleOf(64, 72, FontWeight.Bold, italic = true)
    /**
     * textStyleBonus(), textStyleEmphasis() and valueStyle() build the same 14 sp bold style as
     * s14b.
     */
    @JvmStatic fun textStyleBonus(): TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun textStyleEmphasis(): TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun textStyleHeadline(): TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = false)
    /**
     * title() returns this val; titleStyle(), titleTextStyle(), headerTitle(), sectionTitle(),
     * sectionHeaderStyle() and questionStyle() build new copies from the same arguments.
     */
    @JvmStatic val title: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun title(): TextStyle = title
    @JvmStatic fun titleStyle(): TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun titleTextStyle(): TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
    @JvmStatic fun tooltip(): TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
    /**
     * This is the only style here that passes underline = true, so textStyleOf sets
     * TextDecoration.Underline on it; every other call keeps the default false and gets no
     * decoration.
     */
    @JvmStatic val UNDERLINE_SMALL_MEDIUM: TextStyle = textStyleOf(12, 16, FontWeight.Medium, italic = false, underline = true)
    @JvmStatic fun valueStyle(): TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
}

/** One style of the scale: size and line height in sp, weight, italic display or upright text, optional underline. */
fun textStyleOf(size: Int, lineHeight: Int, weight: FontWeight, italic: Boolean, underline: Boolean = false): TextStyle =
    TextStyle(
        fontSize = size.sp,
        lineHeight = lineHeight.sp,
        fontWeight = weight,
        fontStyle = if (italic) FontStyle.Italic else FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        textDecoration = if (underline) TextDecoration.Underline else null,
    )
