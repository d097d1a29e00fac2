/*
 * Maps the colour and text style names used by this package's screens onto the shared palette and
 * text scale. Colour tokens are extension properties or functions on Material Colors, and each
 * getter calls a palette function on that same Colors instance at every read. The result therefore
 * follows whichever Colors is current, such as MaterialTheme.colors, and nothing is cached. Many
 * tokens share one palette entry, so repointing an import alias moves every token that uses it.
 * Text styles are top-level values built once by textStyleOf, plus functions that either return
 * one of those values or build a new style on each call.
 */
package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.text.style.textStyleOf
import app.text.style.themeColor001 as palette001
import app.text.style.themeColor002 as palette002
import app.text.style.themeColor004 as palette004
import app.text.style.themeColor007 as palette007
import app.text.style.themeColor010 as palette010
import app.text.style.themeColor011 as palette011
import app.text.style.themeColor012 as palette012
import app.text.style.themeColor013 as palette013
import app.text.style.themeColor016 as palette016
import app.text.style.themeColor017 as palette017
import app.text.style.themeColor018 as palette018
import app.text.style.themeColor021 as palette021
import app.text.style.themeColor024 as palette024
import app.text.style.themeColor025 as palette025
import app.text.style.themeColor034 as palette034
import app.text.style.themeColor036 as palette036
import app.text.style.themeColor038 as palette038
import app.text.style.themeColor047 as palette047
import app.text.style.themeColor062 as palette062
import app.text.style.themeColor074 as palette074
import app.text.style.themeColor076 as palette076
import app.text.style.themeColor090 as palette090
import app.text.style.themeColor092 as palette092
import app.text.style.themeColor102 as palette102
import app.text.style.themeColor106 as palette106
import app.text.style.themeColor108 as palette108
import app.text.style.themeColor110 as palette110
import app.text.style.themeColor111 as palette111
import app.text.style.themeColor112 as palette112
import app.text.style.themeColor113 as palette113
import app.text.style.themeColor115 as palette115
import app.text.style.themeColor118 as palette118
import app.text.style.themeColor120 as palette120
import app.text.style.themeColor121 as palette121
import app.text.style.themeColor122 as palette122
import app.text.style.themeColor123 as palette123
import app.text.style.themeColor126 as palette126
import app.text.style.themeColor128 as palette128
import app.text.style.themeColor131 as palette131
import app.text.style.themeColor133 as palette133
import app.text.style.themeColor134 as palette134
import app.text.style.themeColor136 as palette136
import app.text.style.themeColor138 as palette138
import app.text.style.themeColor139 as palette139
import app.text.style.themeColor140 as palette140
import app.text.style.themeColor143 as palette143
import app.text.style.themeColor146 as palette146
import app.text.style.themeColor148 as palette148
import app.text.style.themeColor151 as palette151
import app.text.style.themeColor153 as palette153
import app.text.style.themeColor155 as palette155
import app.text.style.themeColor158 as palette158
import app.text.style.themeColor159 as palette159
import app.text.style.themeColor160 as palette160
import app.text.style.themeColor173 as palette173
import app.text.style.themeColor176 as palette176
import app.text.style.themeColor183 as palette183
import app.text.style.themeColor185 as palette185
import app.text.style.themeColor213 as palette213
import app.text.style.themeColor216 as palette216
import app.text.style.themeColor218 as palette218
import app.text.style.themeColor221 as palette221

// Tokens of this package, each one a colour of the app palette (app.text.style.ColorTokens) or a style of its text scale.
val Colors.Transparent060ThemeSwitchFontOnPrimaryColor: Color get() = palette007()
/**
 * A token's colour depends only on the alias it calls. accent, commentIndicatorColor,
 * indicatorColor, loaderColor, primaryColor and the progress tokens all read palette143, so they
 * match under every Colors. Recolouring one of them means pointing that token at another alias,
 * not editing the shared import.
 */
val Colors.accent: Color get() = palette143()
/**
 * amountText, balanceTextColor, the text and title tokens and most foreground tokens read
 * palette121. theme.textNormal, which Freebet uses for every line, is one of them.
 */
val Colors.amountText: Color get() = palette121()
val Colors.backgroundCard: Color get() = palette153()
/**
 * backgroundColor, backgroundPrimary, contentBackground, contentBackgroundColor,
 * onScreenBackground, screenBackground and the tabContentBackground() function all read
 * palette183, so they are one colour under different names.
 */
val Colors.backgroundColor: Color get() = palette183()
val Colors.backgroundDarkest: Color get() = palette034()
/**
 * backgroundGrey, backgroundSecondary, elementBackground, the secondary background tokens and two
 * betting tag tokens read palette122, as do themeColor122 and getThemeColor122().
 */
val Colors.backgroundGrey: Color get() = palette122()
/**
 * backgroundOverlay, overlayBackground and sheetScrim share palette038; no themeColor038 token
 * exists here.
 */
val Colors.backgroundOverlay: Color get() = palette038()
val Colors.backgroundPrimary: Color get() = palette183()
val Colors.backgroundSecondary: Color get() = palette122()
/**
 * Names with underscores, such as background_01 and text_primary, are kept as they stand. Kotlin
 * accepts them, and their JVM getters keep the underscore.
 */
val Colors.background_01: Color get() = palette153()
val Colors.balanceBackgroundColor: Color get() = palette153()
val Colors.balanceTextColor: Color get() = palette121()
val Colors.bettingSlipBetTypeBackground: Color get() = palette153()
val Colors.bettingSlipCellPrimary: Color get() = palette153()
val Colors.bettingTagAlt1BackgroundDisabled: Color get() = palette122()
val Colors.bettingTagAlt2BackgroundSuspended: Color get() = palette122()
val Colors.bettingTagBackgroundDefault: Color get() = palette153()
val Colors.bettingTagDefaultBackgroundNormal: Color get() = palette153()
/**
 * In the betting tag tokens, the default and normal states read palette153 for background and
 * palette121 for foreground, while the up state reads palette002 and palette007.
 */
val Colors.bettingTagDefaultBackgroundUp: Color get() = palette002()
val Colors.bettingTagDefaultForegroundDefault: Color get() = palette121()
val Colors.bettingTagDefaultForegroundLive: Color get() = palette007()
val Colors.bettingTagDefaultForegroundNormal: Color get() = palette121()
val Colors.bettingTagDefaultForegroundUp: Color get() = palette007()
/**
 * blueAccent, linkColor and secondaryInfo read palette218, the same entry as the themeColor218()
 * function.
 */
val Colors.blueAccent: Color get() = palette218()
val Colors.bodyTextColor: Color get() = palette121()
/**
 * borderPrimary, borderSecondary, cardBorder, inputBorderColor and stroke1 all read palette112,
 * which has no themeColor token of its own.
 */
val Colors.borderPrimary: Color get() = palette112()
val Colors.borderSecondary: Color get() = palette112()
val Colors.boxBackground: Color get() = palette153()
val Colors.cardBackground: Color get() = palette153()
val Colors.cardBorder: Color get() = palette112()
val Colors.cardContent: Color get() = palette121()
val Colors.commentIndicatorColor: Color get() = palette143()
val Colors.containerBackground: Color get() = palette153()
val Colors.contentBackground: Color get() = palette183()
val Colors.contentBackgroundColor: Color get() = palette183()
val Colors.crackTitle: Color get() = palette121()
val Colors.ctaBackground: Color get() = palette153()
val Colors.decoratedTextColor: Color get() = palette121()
val Colors.defaultTextColor: Color get() = palette121()
val Colors.descriptionBackground: Color get() = palette153()
val Colors.descriptionText: Color get() = palette176()
val Colors.disabledTextColor: Color get() = palette185()
val Colors.dropdownBackground: Color get() = palette153()
val Colors.dropdownItemText: Color get() = palette121()
val Colors.elementBackground: Color get() = palette122()
val Colors.elementTertiarySecondary: Color get() = palette185()
/**
 * errorText, scoreboardRedCard and themeColor12_100 read palette012, the entry themeColor012 also
 * returns.
 */
val Colors.errorText: Color get() = palette012()
val Colors.eventCardBackground: Color get() = palette153()
val Colors.eventCardText: Color get() = palette121()
/**
 * gray30, the neutral tokens, placeholder, disabled, unselected and elementTertiarySecondary
 * tokens all read palette185. A number in a name, such as neutral125 or gray30, does not select a
 * different entry here.
 */
val Colors.gray30: Color get() = palette185()
val Colors.headerBackground: Color get() = palette153()
val Colors.headerBackgroundDark: Color get() = palette034()
val Colors.headerBackgroundLight: Color get() = palette007()
val Colors.headerDecorationTint: Color get() = palette153()
val Colors.headerIconDark: Color get() = palette007()
val Colors.headerIconLight: Color get() = palette007()
val Colors.iconAccent: Color get() = palette007()
val Colors.iconBackground: Color get() = palette153()
/**
 * iconTint and iconTintColor read palette146, as do the themeColor146 property, its extension
 * function and the Colors-taking themeColor146(colors).
 */
val Colors.iconTint: Color get() = palette146()
val Colors.iconTintColor: Color get() = palette146()
val Colors.indicatorColor: Color get() = palette143()
val Colors.inputBackgroundColor: Color get() = palette153()
val Colors.inputBorderColor: Color get() = palette112()
val Colors.inverseOnSurface: Color get() = palette007()
val Colors.inverseSecondary: Color get() = palette007()
val Colors.labelColor: Color get() = palette121()
val Colors.legalTextColor: Color get() = palette121()
val Colors.linkColor: Color get() = palette218()
val Colors.listItemBackground: Color get() = palette153()
/**
 * liveEventCardBackground reads palette139, the same as themeColor139, and pairs with
 * liveEventCardText on palette007.
 */
val Colors.liveEventCardBackground: Color get() = palette139()
val Colors.liveEventCardText: Color get() = palette007()
val Colors.loaderColor: Color get() = palette143()
val Colors.mainWhite: Color get() = palette007()
val Colors.missionBadgeTint: Color get() = palette153()
/**
 * multiplusColor, the yellow card tokens, secondaryInputStart and selectedStarColor read
 * palette016; no themeColor016 token exists.
 */
val Colors.multiplusColor: Color get() = palette016()
val Colors.neutral1: Color get() = palette185()
val Colors.neutral125: Color get() = palette185()
val Colors.neutral2: Color get() = palette185()
val Colors.neutral6: Color get() = palette185()
val Colors.onScreenBackground: Color get() = palette183()
val Colors.overlayBackground: Color get() = palette038()
val Colors.placeholderTextColor: Color get() = palette185()
val Colors.primary001: Color get() = palette121()
val Colors.primaryBackgroundColor: Color get() = palette153()
val Colors.primaryColor: Color get() = palette143()
val Colors.primaryEffect: Color get() = palette121()
val Colors.primaryText: Color get() = palette121()
val Colors.primaryTextColor: Color get() = palette121()
val Colors.progressBarBackground: Color get() = palette143()
val Colors.progressBarColor: Color get() = palette143()
val Colors.progressColor: Color get() = palette143()
val Colors.progressIndicatorColor: Color get() = palette143()
val Colors.scoreboardRedCard: Color get() = palette012()
val Colors.scoreboardScoreBackground: Color get() = palette153()
val Colors.scoreboardYellowCard: Color get() = palette016()
val Colors.scoreboardYellowCardFont: Color get() = palette016()
val Colors.screenBackground: Color get() = palette183()
val Colors.searchBarBackground: Color get() = palette153()
val Colors.secondaryBackgroundColor: Color get() = palette122()
val Colors.secondaryBackgroundGrey: Color get() = palette122()
val Colors.secondaryInfo: Color get() = palette218()
val Colors.secondaryInputStart: Color get() = palette016()
/**
 * secondaryText and the other secondary, caption, subtitle and description text tokens read
 * palette176, also reachable as themeColor176().
 */
val Colors.secondaryText: Color get() = palette176()
val Colors.secondaryTextColor: Color get() = palette176()
val Colors.selectedStarColor: Color get() = palette016()
val Colors.sheetBackground: Color get() = palette153()
val Colors.sheetDecoration: Color get() = palette153()
val Colors.sheetHandle: Color get() = palette153()
val Colors.sheetScrim: Color get() = palette038()
val Colors.stroke1: Color get() = palette112()
val Colors.subtitleTextColor: Color get() = palette176()
val Colors.surfaceBackground: Color get() = palette153()
val Colors.surfaceDeepSea500: Color get() = palette221()
val Colors.surfaceDeepSea800: Color get() = palette221()
val Colors.tapTooltipText: Color get() = palette121()
val Colors.text01: Color get() = palette121()
val Colors.textCaption: Color get() = palette176()
val Colors.textColor: Color get() = palette121()
val Colors.textColorVariant: Color get() = palette121()
val Colors.textDarkPrimary: Color get() = palette034()
val Colors.textDefault: Color get() = palette121()
val Colors.textGrey: Color get() = palette121()
val Colors.textNormal: Color get() = palette121()
val Colors.textPlaceholder: Color get() = palette185()
val Colors.textPrimary: Color get() = palette121()
val Colors.textPrimaryDefault: Color get() = palette121()
val Colors.textPrimaryMain: Color get() = palette121()
val Colors.textSecondary: Color get() = palette176()
val Colors.textSecondaryAccent: Color get() = palette176()
val Colors.textSecondaryBase: Color get() = palette176()
val Colors.textSelected: Color get() = palette007()
val Colors.textUnselected: Color get() = palette185()
val Colors.textWhite: Color get() = palette007()
val Colors.text_primary: Color get() = palette121()
/**
 * Each themeColorNNN property reads the alias with the same number, so call sites can keep palette
 * numbering. Not every imported number has such a property; for example, 016, 034, 038 and 112
 * have none.
 */
val Colors.themeColor001: Color get() = palette001()
val Colors.themeColor002: Color get() = palette002()
val Colors.themeColor004: Color get() = palette004()
val Colors.themeColor007: Color get() = palette007()
val Colors.themeColor010: Color get() = palette010()
val Colors.themeColor011: Color get() = palette011()
val Colors.themeColor012: Color get() = palette012()
val Colors.themeColor013: Color get() = palette013()
val Colors.themeColor017: Color get() = palette017()
val Colors.themeColor018: Color get() = palette018()
val Colors.themeColor021: Color get() = palette021()
val Colors.themeColor025: Color get() = palette025()
val Colors.themeColor036: Color get() = palette036()
val Colors.themeColor047: Color get() = palette047()
val Colors.themeColor076: Color get() = palette076()
val Colors.themeColor090: Color get() = palette090()
val Colors.themeColor092: Color get() = palette092()
val Colors.themeColor102: Color get() = palette102()
val Colors.themeColor106: Color get() = palette106()
val Colors.themeColor108: Color get() = palette108()
val Colors.themeColor110: Color get() = palette110()
val Colors.themeColor113: Color get() = palette113()
val Colors.themeColor115: Color get() = palette115()
val Colors.themeColor118: Color get() = palette118()
val Colors.themeColor120: Color get() = palette120()
val Colors.themeColor121: Color get() = palette121()
val Colors.themeColor122: Color get() = palette122()
val Colors.themeColor126: Color get() = palette126()
val Colors.themeColor128: Color get() = palette128()
/**
 * Reads palette012, the same colour as themeColor012; the suffix does not pick a different entry.
 */
val Colors.themeColor12_100: Color get() = palette012()
val Colors.themeColor133: Color get() = palette133()
val Colors.themeColor134: Color get() = palette134()
val Colors.themeColor136: Color get() = palette136()
val Colors.themeColor138: Color get() = palette138()
val Colors.themeColor139: Color get() = palette139()
val Colors.themeColor140: Color get() = palette140()
val Colors.themeColor146: Color get() = palette146()
val Colors.themeColor148: Color get() = palette148()
val Colors.themeColor158: Color get() = palette158()
val Colors.themeColor159: Color get() = palette159()
val Colors.themeColor183: Color get() = palette183()
val Colors.themeColor213: Color get() = palette213()
val Colors.themeColor216: Color get() = palette216()
/**
 * themeTextColor reads palette007, as do white, whiteColor, whiteText, mainWhite, textWhite,
 * textSelected and the inverse tokens.
 */
val Colors.themeTextColor: Color get() = palette007()
val Colors.title: Color get() = palette121()
val Colors.titleColor: Color get() = palette121()
val Colors.titleTextColor: Color get() = palette121()
val Colors.trackerBackground: Color get() = palette153()
val Colors.unselectedStarColor: Color get() = palette185()
val Colors.verticalListItemInCardBackground: Color get() = palette153()
val Colors.white: Color get() = palette007()
val Colors.whiteColor: Color get() = palette007()
val Colors.whiteText: Color get() = palette007()
/**
 * From here the colour tokens are functions rather than properties, so callers add parentheses.
 * Like the properties, each call reads the palette again.
 */
fun Colors.answerTextColor(): Color = palette121()
/**
 * The themeColor122 property's JVM getter is named getThemeColor122 and takes the same Colors
 * receiver, so this extension function would get the same JVM name and signature. The JvmName
 * renames it on the JVM only; Kotlin callers still write colors.getThemeColor122().
 */
@JvmName("getThemeColor122Fn") fun Colors.getThemeColor122(): Color = palette122()
fun Colors.itemTextColor(): Color = palette121()
fun Colors.radioSelectedColor(): Color = palette143()
fun Colors.radioUnselectedColor(): Color = palette143()
fun Colors.sectionBackgroundColor(): Color = palette153()
fun Colors.swipeContentColor(): Color = palette121()
fun Colors.tabContentBackground(): Color = palette183()
fun Colors.tabRowBackground(): Color = palette153()
/**
 * A function and a property may both be called themeColor018, because the property's JVM getter
 * carries a get prefix. colors.themeColor018 and colors.themeColor018() compile side by side and
 * return the same colour, and the same holds for 102, 113, 121, 133, 146 and 183.
 */
fun Colors.themeColor018(): Color = palette018()
fun Colors.themeColor024(): Color = palette024()
fun Colors.themeColor062(): Color = palette062()
fun Colors.themeColor074(): Color = palette074()
fun Colors.themeColor102(): Color = palette102()
fun Colors.themeColor111(): Color = palette111()
fun Colors.themeColor113(): Color = palette113()
/**
 * On the JVM this extension becomes a static themeColor121 taking a Colors, which is the same name
 * and signature as the plain themeColor121(colors) further down. The JvmName on that function
 * keeps them apart.
 */
fun Colors.themeColor121(): Color = palette121()
fun Colors.themeColor123(): Color = palette123()
fun Colors.themeColor131(): Color = palette131()
fun Colors.themeColor133(): Color = palette133()
fun Colors.themeColor146(): Color = palette146()
fun Colors.themeColor151(): Color = palette151()
fun Colors.themeColor155(): Color = palette155()
fun Colors.themeColor160(): Color = palette160()
fun Colors.themeColor173(): Color = palette173()
fun Colors.themeColor176(): Color = palette176()
fun Colors.themeColor183(): Color = palette183()
fun Colors.themeColor218(): Color = palette218()
/**
 * Takes Colors as an ordinary argument instead of a receiver, so themeColor(colors) gives
 * palette121 for callers that hold a Colors value. The JvmName sets the name other JVM code sees.
 */
@JvmName("themeColorOf") fun themeColor(colors: Colors): Color = colors.palette121()
@JvmName("themeColor047Of") fun themeColor047(colors: Colors): Color = colors.palette047()
@JvmName("themeColor118Of") fun themeColor118(colors: Colors): Color = colors.palette118()
/**
 * Without their JvmName, this function and themeColor146(colors) would collide with the extension
 * functions themeColor121() and themeColor146() above. Each pair would compile to the same static
 * method in the file class.
 */
@JvmName("themeColor121Of") fun themeColor121(colors: Colors): Color = colors.palette121()
@JvmName("themeColor136Of") fun themeColor136(colors: Colors): Color = colors.palette136()
@JvmName("themeColor146Of") fun themeColor146(colors: Colors): Color = colors.palette146()
/**
 * Top-level vals are initialised once, when the file class loads, and each read returns that same
 * TextStyle. Several pass textStyleOf identical arguments; for example, DateValueTextStyle,
 * body1Bold, body2Bold, textStyle14Bb and totalValueStyle all use 14, 20, Bold, not italic.
 */
val DateValueTextStyle: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
val TextStyle12BB: TextStyle = textStyleOf(12, 16, FontWeight.Bold, italic = false)
val TextStyle12BBAuto: TextStyle = textStyleOf(12, 16, FontWeight.Bold, italic = false)
/**
 * The Auto names pass the same arguments as their counterparts without the suffix, so
 * TextStyle12EBAuto and TextStyle12Eb are built alike.
 */
val TextStyle12EBAuto: TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
val TextStyle12Eb: TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
/**
 * TextStyle14Bb and textStyle14Bb differ only in the case of their first letter, so both getters
 * would be named getTextStyle14Bb on the JVM. Renaming this getter avoids the clash, and other JVM
 * code must use the underscore name for it.
 */
@get:JvmName("getTextStyle14Bb_") val TextStyle14Bb: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
val TextStyle14EBAuto: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
val TextStyle14Eb: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
val TextStyle16BBAuto: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
val TextStyle_10_Eb: TextStyle = textStyleOf(10, 12, FontWeight.Normal, italic = false)
val TextStyle_16_Bb: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
val altTitleBold: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
val altTitlePrimary2: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
/**
 * amountTextStyle and defaultAmountTextStyle share 16, 18, Bold, italic; the functions of the same
 * names below return these stored values.
 */
val amountTextStyle: TextStyle = textStyleOf(16, 18, FontWeight.Bold, italic = true)
val bb16: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
val bb22: TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = false)
val body1Bold: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
val body2Bold: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
val bodyStyle: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
val bodyTextStyle: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
val captionStrongStyle: TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
val captionStyle: TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
val cardTitleStyle: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
val defaultAmountTextStyle: TextStyle = textStyleOf(16, 18, FontWeight.Bold, italic = true)
val dropdownItemTextStyle: TextStyle = textStyleOf(14, 20, FontWeight.Medium, italic = false)
val eb14: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
val eb16: TextStyle = textStyleOf(16, 20, FontWeight.Normal, italic = false)
val headingStyle: TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = false)
val headlineStyle: TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = false)
val labelSmallBold: TextStyle = textStyleOf(14, 20, FontWeight.Medium, italic = false)
val labelTextStyle: TextStyle = textStyleOf(12, 16, FontWeight.Medium, italic = false)
val legalTextStyle: TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
val sectionTitle: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
val smallTextDefault: TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
val subtitleTextStyle: TextStyle = textStyleOf(14, 20, FontWeight.Medium, italic = false)
/**
 * Each Cached val holds one TextStyle. textStyle12BbCached(), textStyle14EbCached(),
 * textStyle16BbCached(), textStyle16EbCached() and textStyle22BbCached() return these vals.
 */
val textStyle12BbCached: TextStyle = textStyleOf(12, 16, FontWeight.Bold, italic = false)
val textStyle12EbCached: TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
val textStyle14Ba: TextStyle = textStyleOf(14, 16, FontWeight.Bold, italic = true)
val textStyle14Bb: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
val textStyle14EbCached: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
val textStyle16BbCached: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
val textStyle16Ea: TextStyle = textStyleOf(16, 18, FontWeight.Normal, italic = true)
val textStyle16EbCached: TextStyle = textStyleOf(16, 20, FontWeight.Normal, italic = false)
val textStyle22Ba: TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = true)
val textStyle22BbCached: TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = false)
val textStyle46Ba: TextStyle = textStyleOf(46, 50, FontWeight.Bold, italic = true)
val titleStyle: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
val titleTextStyle: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
val totalLabelStyle: TextStyle = textStyleOf(12, 16, FontWeight.Medium, italic = false)
val totalStepLabel: TextStyle = textStyleOf(12, 16, FontWeight.Medium, italic = false)
val totalValueStyle: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
/**
 * A function may share its name with the val amountTextStyle, because the val's JVM getter is
 * getAmountTextStyle. In Kotlin, both forms give the one stored style.
 */
fun amountTextStyle(): TextStyle = amountTextStyle
fun bodyTextStyle(): TextStyle = bodyTextStyle
/**
 * Unlike the functions that return a stored val, this one calls textStyleOf on every call.
 * inputTextStyle(), itemTextStyle(), sectionTitleTextStyle(), textStyle10BbCached(),
 * textStyle14BbCached(), textStyle16Ba(), textStyle18BbCached(), textStyle22Ca(), textStyle22Ea()
 * and textStyle36Ba() do the same.
 */
fun commentIndicatorTextStyle(): TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
fun defaultAmountTextStyle(): TextStyle = defaultAmountTextStyle
fun inputTextStyle(): TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
fun itemTextStyle(): TextStyle = textStyleOf(14, 20, FontWeight.Medium, italic = false)
fun sectionTitleTextStyle(): TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
/**
 * There is no val textStyle10BbCached, textStyle14BbCached or textStyle18BbCached, so these three
 * functions build their style anew on each call rather than returning a stored one.
 */
fun textStyle10BbCached(): TextStyle = textStyleOf(10, 12, FontWeight.Bold, italic = false)
fun textStyle12BbCached(): TextStyle = textStyle12BbCached
/**
 * Returns the stored textStyle14Ba, which is 14, 16, Bold, italic.
 */
fun textStyle14Ba(): TextStyle = textStyle14Ba
fun textStyle14BbCached(): TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
fun textStyle14EbCached(): TextStyle = textStyle14EbCached
fun textStyle16Ba(): TextStyle = textStyleOf(16, 18, FontWeight.Bold, italic = true)
fun textStyle16BbCached(): TextStyle = textStyle16BbCached
fun textStyle16EbCached(): TextStyle = textStyle16EbCached
fun textStyle18BbCached(): TextStyle = textStyleOf(18, 20, FontWeight.Bold, italic = false)
fun textStyle22BbCached(): TextStyle = textStyle22BbCached
/**
 * This is the only style in this file built with FontWeight.Black.
 */
fun textStyle22Ca(): TextStyle = textStyleOf(22, 28, FontWeight.Black, italic = true)
fun textStyle22Ea(): TextStyle = textStyleOf(22, 28, FontWeight.Normal, italic = true)
fun textStyle36Ba(): TextStyle = textStyleOf(36, 40, FontWeight.Bold, italic = true)
/**
 * Returns the stored titleTextStyle, the same instance a read of the val gives.
 */
fun titleTextStyle(): TextStyle = titleTextStyle
