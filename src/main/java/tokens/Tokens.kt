/*
 * Exposes the app palette as named colours on Material Colors and the app's text scale as named
 * TextStyle values. Each colour is an extension property or function whose getter calls one
 * app.text.style palette function, so it runs on every read and stores nothing in this file. The
 * palette functions come in under paletteNNN import aliases, so inside this file a themeColorNNN
 * name always means the local token and a paletteNNN name means the app one. Many tokens read the
 * same palette entry, so changing that entry in app.text.style changes every token that reads it.
 * Text styles declared as val are built once, when this file's class is first used; the functions
 * that have no stored val behind them call textStyleOf again on each call.
 */
package tokens

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.text.style.textStyleOf
import app.text.style.themeColor001 as palette001
import app.text.style.themeColor002 as palette002
import app.text.style.themeColor003 as palette003
import app.text.style.themeColor004 as palette004
import app.text.style.themeColor007 as palette007
import app.text.style.themeColor008 as palette008
import app.text.style.themeColor012 as palette012
import app.text.style.themeColor016 as palette016
import app.text.style.themeColor054 as palette054
import app.text.style.themeColor068 as palette068
import app.text.style.themeColor086 as palette086
import app.text.style.themeColor097 as palette097
import app.text.style.themeColor108 as palette108
import app.text.style.themeColor112 as palette112
import app.text.style.themeColor113 as palette113
import app.text.style.themeColor121 as palette121
import app.text.style.themeColor122 as palette122
import app.text.style.themeColor139 as palette139
import app.text.style.themeColor143 as palette143
import app.text.style.themeColor146 as palette146
import app.text.style.themeColor148 as palette148
import app.text.style.themeColor153 as palette153
import app.text.style.themeColor160 as palette160
import app.text.style.themeColor170 as palette170
import app.text.style.themeColor173 as palette173
import app.text.style.themeColor176 as palette176
import app.text.style.themeColor183 as palette183
import app.text.style.themeColor185 as palette185
import app.text.style.themeColor218 as palette218
import app.text.style.themeColor220 as palette220
import app.text.style.themeColor221 as palette221

// Tokens of this package, each one a colour of the app palette (app.text.style.ColorTokens) or a style of its text scale.
val Colors.NeutralColor108: Color get() = palette108()
/**
 * Reads palette112, the same entry as borderBrandDefault, borderBrandSoft and oddsBorder.
 */
val Colors.NeutralColor112: Color get() = palette112()
val Colors.NeutralColor148: Color get() = palette148()
val Colors.NeutralColor170: Color get() = palette170()
val Colors.NeutralColor220: Color get() = palette220()
/**
 * Reads palette185, not an entry of its own; gray02, textBrandSubdued, iconPatternSubdued, the
 * subdued border tokens and themeColor185() read it too.
 */
val Colors.NeutralColorStrong: Color get() = palette185()
val Colors.NotValidatedColor: Color get() = palette002()
val Colors.PrimaryThemeColor113: Color get() = palette113()
val Colors.ValidatedColor: Color get() = palette002()
/**
 * Reads palette143, like backgroundSpecialDefault, loaderColor, progressIndicatorColor and
 * textBrandStrongDefault.
 */
val Colors.backgroundBrandSubdued: Color get() = palette143()
val Colors.backgroundInformationDefault: Color get() = palette221()
val Colors.backgroundInformationStrong: Color get() = palette221()
val Colors.backgroundLiveDefault: Color get() = palette139()
/**
 * Reads palette012, as do errorCursor, errorIcon and oddsTrendDown, so they change together.
 */
val Colors.backgroundNegativeDefault: Color get() = palette012()
val Colors.backgroundNegativeHoverStrong: Color get() = palette012()
val Colors.backgroundNegativeSubdued: Color get() = palette004()
/**
 * Reads palette002, like oddsTrendUp, petrol04 and textPositiveDefault.
 */
val Colors.backgroundPositiveHoverOnStrong: Color get() = palette002()
val Colors.backgroundSpecialDefault: Color get() = palette143()
/**
 * palette153 backs the most tokens here: the surface, card, scoreboard, search bar and snackbar
 * backgrounds, both odds arrows, several subdued icon tokens and cardBackground().
 */
val Colors.backgroundSurfaceDefault: Color get() = palette153()
val Colors.backgroundSurfaceHoverOnSurface: Color get() = palette153()
/**
 * Reads palette218, the same entry as textInformationDefault.
 */
val Colors.blueO04: Color get() = palette218()
val Colors.borderBrandDefault: Color get() = palette112()
/**
 * Reads palette007, the same entry as textInformationStrong.
 */
val Colors.borderBrandOnPrimarySubdued: Color get() = palette007()
val Colors.borderBrandSoft: Color get() = palette112()
val Colors.borderInformationSubdued: Color get() = palette185()
val Colors.borderNegativeSubdued: Color get() = palette185()
/**
 * The only token in this file that reads palette122.
 */
val Colors.buttonActionHoverSecondary: Color get() = palette122()
val Colors.cardBackground: Color get() = palette153()
val Colors.cardBackgroundColor: Color get() = palette153()
/**
 * Reads palette121, the entry behind the primary, label, player name and snackbar texts, the
 * scoreboard score tokens, basicStrongColor() and both forms of themeColor121.
 */
val Colors.contentPrimary: Color get() = palette121()
val Colors.errorCursor: Color get() = palette012()
val Colors.errorIcon: Color get() = palette012()
val Colors.gray02: Color get() = palette185()
val Colors.iconOnBackgroundHoverOnSurfaceDefault: Color get() = palette153()
/**
 * Reads palette146, like snackbarIconTint and the themeColor146 property.
 */
val Colors.iconPatternActive: Color get() = palette146()
val Colors.iconPatternSubdued: Color get() = palette185()
val Colors.iconSubduedOnBackgroundHoverOnSurface: Color get() = palette153()
val Colors.iconSubduedOnSurfaceDefault: Color get() = palette153()
val Colors.iconSubduedOnSurfaceDisabled: Color get() = palette153()
val Colors.labelTextColor: Color get() = palette121()
val Colors.loaderColor: Color get() = palette143()
val Colors.oddsArrowBottom: Color get() = palette153()
val Colors.oddsArrowTop: Color get() = palette153()
val Colors.oddsBorder: Color get() = palette112()
val Colors.oddsTrendDown: Color get() = palette012()
val Colors.oddsTrendUp: Color get() = palette002()
val Colors.petrol04: Color get() = palette002()
val Colors.playerNameColor: Color get() = palette121()
val Colors.progressIndicatorColor: Color get() = palette143()
val Colors.scoreboardBackground: Color get() = palette153()
val Colors.scoreboardBackgroundDefault: Color get() = palette153()
val Colors.scoreboardCasinoSlotBetDefault: Color get() = palette121()
val Colors.scoreboardScoreAwayRacingDefault: Color get() = palette121()
val Colors.scoreboardScoreHomeDefault: Color get() = palette121()
val Colors.scoreboardScoreHomeRacingDefault: Color get() = palette121()
/**
 * Reads palette183, the same entry as the themeColor183 property.
 */
val Colors.screenBackground: Color get() = palette183()
val Colors.searchBarBackground: Color get() = palette153()
val Colors.snackbarBackground: Color get() = palette153()
val Colors.snackbarIconTint: Color get() = palette146()
val Colors.snackbarText: Color get() = palette121()
val Colors.textBrandStrongDefault: Color get() = palette143()
val Colors.textBrandSubdued: Color get() = palette185()
val Colors.textDefaultOnSurfacePressed: Color get() = palette121()
val Colors.textInformationDefault: Color get() = palette218()
val Colors.textInformationStrong: Color get() = palette007()
val Colors.textIterationOnIterationSubdued: Color get() = palette185()
val Colors.textOnBackgroundHoverOnSurfaceDefault: Color get() = palette121()
val Colors.textPositiveDefault: Color get() = palette002()
val Colors.textPositiveSubdued: Color get() = palette185()
val Colors.textPrimary: Color get() = palette121()
val Colors.textSecondary: Color get() = palette176()
val Colors.textSubduedOnSurfaceDisabled: Color get() = palette185()
/**
 * Each themeColorNNN property reads the palette entry of the same number through its paletteNNN
 * alias, e.g. themeColor054 reads palette054.
 */
val Colors.themeColor001: Color get() = palette001()
val Colors.themeColor003: Color get() = palette003()
val Colors.themeColor004: Color get() = palette004()
val Colors.themeColor008: Color get() = palette008()
val Colors.themeColor016: Color get() = palette016()
val Colors.themeColor054: Color get() = palette054()
val Colors.themeColor097: Color get() = palette097()
val Colors.themeColor121: Color get() = palette121()
val Colors.themeColor146: Color get() = palette146()
val Colors.themeColor173: Color get() = palette173()
val Colors.themeColor183: Color get() = palette183()
/**
 * Both secondary functions return palette176, the same colour as textSecondary, while
 * basicStrongColor() returns palette121.
 */
fun Colors.basicSecondaryColor(): Color = palette176()
fun Colors.basicStrongColor(): Color = palette121()
fun Colors.basicStrongSecondaryColor(): Color = palette176()
/**
 * Function form of the cardBackground property; both give palette153, and Kotlin tells them apart
 * by the call parentheses.
 */
fun Colors.cardBackground(): Color = palette153()
fun Colors.themeColor068(): Color = palette068()
fun Colors.themeColor086(): Color = palette086()
/**
 * Coexists with the themeColor121 property of the same name; colors.themeColor121 and
 * colors.themeColor121() both give palette121, and the same holds for themeColor173.
 */
fun Colors.themeColor121(): Color = palette121()
fun Colors.themeColor160(): Color = palette160()
fun Colors.themeColor173(): Color = palette173()
fun Colors.themeColor185(): Color = palette185()
/**
 * Takes the Colors as an argument rather than as receiver, so Kotlin calls it as
 * themeColor054(colors) and Java as themeColor054Of; it gives the same colour as
 * colors.themeColor054.
 */
@JvmName("themeColor054Of") fun themeColor054(colors: Colors): Color = colors.palette054()
/**
 * Body1Bold, Body2Bold, oddsTextStyle and textStyle14Bb are built by separate textStyleOf calls
 * with the same arguments (14, 20, FontWeight.Bold, not italic).
 */
val Body1Bold: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
/**
 * snackbarMessageStyle passes the same arguments, as do bodyTextStyle and textStyle14EbCached() in
 * the typography package.
 */
val Body2: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
val Body2Bold: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
/**
 * H3 and textStyle22Ba differ only in italic: H3 passes false and textStyle22Ba passes true.
 */
val H3: TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = false)
val H6: TextStyle = textStyleOf(16, 20, FontWeight.Normal, italic = false)
/**
 * textStyle16Bb passes the same arguments; TextStyle16FbCached in the tokens scales passes
 * FontWeight.SemiBold instead of FontWeight.Bold.
 */
val H6Bold: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
/**
 * previousOddsTextStyle and textStyle12Eb pass the same first two numbers but FontWeight.Normal
 * instead of FontWeight.Medium.
 */
val labelTextStyle: TextStyle = textStyleOf(12, 16, FontWeight.Medium, italic = false)
val oddsTextStyle: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
val previousOddsTextStyle: TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
val snackbarMessageStyle: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
val textStyle10Eb: TextStyle = textStyleOf(10, 12, FontWeight.Normal, italic = false)
val textStyle12Eb: TextStyle = textStyleOf(12, 16, FontWeight.Normal, italic = false)
val textStyle14Bb: TextStyle = textStyleOf(14, 20, FontWeight.Bold, italic = false)
val textStyle16Bb: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
val textStyle22Ba: TextStyle = textStyleOf(22, 28, FontWeight.Bold, italic = true)
/**
 * Returns the stored textStyle14Bb val, so every call gives the same object; the val and this
 * function share a name and are told apart by the parentheses.
 */
fun textStyle14Bb(): TextStyle = textStyle14Bb
/**
 * Calls textStyleOf on every call; unlike textStyle14Bb(), no val stores the result in this file.
 */
fun textStyle18BbCached(): TextStyle = textStyleOf(18, 20, FontWeight.Bold, italic = false)
/**
 * Returns the stored val, whereas typography's textStyle22Ba() builds a new style with the same
 * arguments on each call.
 */
fun textStyle22Ba(): TextStyle = textStyle22Ba
/**
 * Same arguments as textStyle22Ba except FontWeight.Black, built anew on each call.
 */
fun textStyle22Ca(): TextStyle = textStyleOf(22, 28, FontWeight.Black, italic = true)
