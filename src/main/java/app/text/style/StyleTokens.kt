/*
 * Gives Compose Material Colors named colour tokens, each forwarding to one palette function
 * imported under a paletteNNN alias, and defines top-level TextStyle values and builders made with
 * textStyleOf. Many names read the same palette function. Colour getters and functions call the
 * palette every time they are read and store nothing. TextStyle vals are built once, when this
 * file's class is initialised, while TextStyle functions build a new style on each call unless
 * they return one of those vals.
 */
package app.text.style

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.text.style.textStyleOf
import app.text.style.themeColor007 as palette007
import app.text.style.themeColor034 as palette034
import app.text.style.themeColor038 as palette038
import app.text.style.themeColor112 as palette112
import app.text.style.themeColor121 as palette121
import app.text.style.themeColor122 as palette122
import app.text.style.themeColor139 as palette139
import app.text.style.themeColor143 as palette143
import app.text.style.themeColor146 as palette146
import app.text.style.themeColor153 as palette153
import app.text.style.themeColor176 as palette176
import app.text.style.themeColor183 as palette183
import app.text.style.themeColor185 as palette185

// Tokens of this package, each one a colour of the app palette (app.text.style.ColorTokens) or a style of its text scale.
val Colors.accentContent: Color get() = palette143()
/**
 * Action buttons, cards, panels, headers, banners and other surfaces all read palette153; to give
 * one name its own colour, point only its getter at another palette function, because changing the
 * shared function moves them all.
 */
val Colors.actionButton: Color get() = palette153()
val Colors.actionButtonIcon: Color get() = palette146()
val Colors.actionButtonPressed: Color get() = palette153()
/**
 * backgroundColor is both this property and the backgroundColor() function further down, and both
 * read palette183; Java sees them as getBackgroundColor and backgroundColor, so change both
 * together to keep them alike.
 */
val Colors.backgroundColor: Color get() = palette183()
val Colors.backgroundColorLive: Color get() = palette139()
val Colors.backgroundColorPrematch: Color get() = palette153()
val Colors.backgroundLight: Color get() = palette007()
val Colors.bannerBackground: Color get() = palette153()
val Colors.bannerBackgroundColor: Color get() = palette153()
val Colors.bannerText: Color get() = palette121()
val Colors.bgElem2: Color get() = palette183()
val Colors.bgElem3: Color get() = palette183()
/**
 * black and n1Black() both read palette034, and white and n1White() both read palette007, so
 * either spelling gives the same colour.
 */
val Colors.black: Color get() = palette034()
val Colors.bodyTextColor: Color get() = palette121()
val Colors.borderColor: Color get() = palette112()
val Colors.cardBackground: Color get() = palette153()
val Colors.cardBackgroundColor: Color get() = palette153()
val Colors.cardHeaderBackground: Color get() = palette153()
val Colors.codeTextColor: Color get() = palette121()
val Colors.cornerMarkerTint: Color get() = palette146()
val Colors.endedTitleColor: Color get() = palette121()
val Colors.eventCardBackground: Color get() = palette153()
val Colors.eventCardText: Color get() = palette121()
val Colors.footerTextColor: Color get() = palette121()
val Colors.grey1: Color get() = palette185()
val Colors.headerBackground: Color get() = palette153()
val Colors.headerIconTint: Color get() = palette146()
val Colors.headerTitleColor: Color get() = palette121()
val Colors.illustrationBackground: Color get() = palette153()
val Colors.imageOverlayColor: Color get() = palette038()
val Colors.indicatorColor: Color get() = palette143()
val Colors.liveEventCardBackground: Color get() = palette139()
val Colors.liveEventCardText: Color get() = palette007()
val Colors.messageColor: Color get() = palette121()
val Colors.onBackgroundColor: Color get() = palette153()
val Colors.panelBackground: Color get() = palette153()
val Colors.panelText: Color get() = palette121()
val Colors.primaryColor: Color get() = palette143()
val Colors.primaryContent: Color get() = palette121()
val Colors.primaryToken: Color get() = palette143()
val Colors.screenBackground: Color get() = palette183()
val Colors.secondaryContent: Color get() = palette176()
val Colors.separatorColor: Color get() = palette112()
val Colors.shareBoxBackground: Color get() = palette153()
val Colors.surfaceToken: Color get() = palette153()
val Colors.textPrimary: Color get() = palette121()
val Colors.textSecondary: Color get() = palette176()
val Colors.textTertiary: Color get() = palette185()
val Colors.theme_color_146: Color get() = palette146()
val Colors.thumbnailFooterBackground: Color get() = palette153()
val Colors.timerTextColor: Color get() = palette121()
val Colors.titleColor: Color get() = palette121()
val Colors.titleText: Color get() = palette121()
val Colors.titleTextColor: Color get() = palette121()
val Colors.white: Color get() = palette007()
/**
 * From here the colour tokens are functions rather than properties; Kotlin calls them as
 * colors.amountColor(), and Java sees each as a static method of this file's class that takes the
 * Colors as its first argument.
 */
fun Colors.amountColor(): Color = palette121()
fun Colors.backgroundColor(): Color = palette183()
fun Colors.backgroundSecondary(): Color = palette122()
fun Colors.iconColor(): Color = palette146()
fun Colors.labelColor(): Color = palette121()
fun Colors.n1Black(): Color = palette034()
fun Colors.n1White(): Color = palette007()
fun Colors.progressIndicatorColor(): Color = palette143()
fun Colors.scoreboardColor(): Color = palette121()
fun Colors.selectorItemBackground(): Color = palette153()
fun Colors.selectorItemText(): Color = palette121()
fun Colors.textColor(): Color = palette121()
fun Colors.textPrimary(): Color = palette121()
@JvmName("f2Of") fun f2(colors: Colors): Color = colors.palette121()
/**
 * Without this JvmName the getter would be getTextStyle16BbCached, the same JVM name as the getter
 * of textStyle16BbCached below, and the file would not compile; the trailing underscore keeps the
 * two apart.
 */
@get:JvmName("getTextStyle16BbCached_") val TextStyle16BbCached: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
/**
 * These vals are built once, in declaration order, and then shared by every reader; bodyTextStyle
 * and descriptionTextStyle are separate objects built from the same arguments, as are
 * primaryLabelStyle and secondaryLabelStyle.
 */
val bodyTextStyle: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
val boldTextStyle: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
val descriptionTextStyle: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
val endedTitleTextStyle: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
val primaryLabelStyle: TextStyle = textStyleOf(12, 16, FontWeight.Medium, italic = false)
val secondaryLabelStyle: TextStyle = textStyleOf(12, 16, FontWeight.Medium, italic = false)
/**
 * textStyleOf(106, 118, Bold, italic = true) gives 106 sp glyphs on 118 sp lines, bold and italic,
 * the largest style in this file.
 */
val textStyle106Ba: TextStyle = textStyleOf(106, 118, FontWeight.Bold, italic = true)
val textStyle12Ca: TextStyle = textStyleOf(12, 16, FontWeight.Black, italic = true)
val textStyle14Ca: TextStyle = textStyleOf(14, 16, FontWeight.Black, italic = true)
/**
 * textStyle14EB and textStyle14Eb differ only in letter case, as do textStyle22BB and
 * textStyle22Bb; their JVM getters differ in the same way, so unlike TextStyle16BbCached they need
 * no JvmName.
 */
val textStyle14EB: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
val textStyle14Eb: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
val textStyle16BbCached: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
val textStyle16EbCached: TextStyle = textStyleOf(16, 20, FontWeight.Normal, italic = false)
val textStyle22BB: TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = false)
val textStyle22Bb: TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = false)
val textStyle22Ca: TextStyle = textStyleOf(22, 28, FontWeight.Black, italic = true)
val textStyle28Ea: TextStyle = textStyleOf(28, 32, FontWeight.Normal, italic = true)
val textStyle36Ea: TextStyle = textStyleOf(36, 40, FontWeight.Normal, italic = true)
val textStyle46Ba: TextStyle = textStyleOf(46, 50, FontWeight.Bold, italic = true)
val textStyle46Ca: TextStyle = textStyleOf(46, 50, FontWeight.Black, italic = true)
val textStyle46Ea: TextStyle = textStyleOf(46, 50, FontWeight.Normal, italic = true)
val timerTextStyle: TextStyle = textStyleOf(12, 16, FontWeight.Bold, italic = false)
val titleTextStyle: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
/**
 * Each function from here calls textStyleOf on every call and returns a new TextStyle;
 * TextStyle14Ca() uses the same arguments as the val textStyle14Ca, and its JVM name does not
 * clash with that val's getter.
 */
fun TextStyle14Ca(): TextStyle = textStyleOf(14, 16, FontWeight.Black, italic = true)
fun TextStyle14Ea(): TextStyle = textStyleOf(14, 16, FontWeight.Normal, italic = true)
fun TextStyle16Ca(): TextStyle = textStyleOf(16, 18, FontWeight.Black, italic = true)
fun TextStyle16Ea(): TextStyle = textStyleOf(16, 18, FontWeight.Normal, italic = true)
fun textStyle14BbCached(): TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
fun textStyle14EbCached(): TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
/**
 * Returns the shared val textStyle16BbCached, not TextStyle16BbCached or a fresh style, so every
 * call gives the same instance; textStyle28Ea() and textStyle46Ba() below do the same for their
 * vals.
 */
fun textStyle16BbCached(): TextStyle = textStyle16BbCached
fun textStyle18BbCached(): TextStyle = textStyleOf(18, 20, FontWeight.Bold, italic = false)
fun textStyle20BbCached(): TextStyle = textStyleOf(20, 24, FontWeight.Bold, italic = false)
fun textStyle28Ea(): TextStyle = textStyle28Ea
fun textStyle46Ba(): TextStyle = textStyle46Ba
