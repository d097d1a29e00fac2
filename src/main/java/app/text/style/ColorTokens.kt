/*
 * Resolves named UI roles and numbered tokens to fixed ARGB colors, choosing between two literals
 * by the isLight flag of a Material Colors instance. The color literals live only in the
 * themeColorNNN extension functions, each a single if on isLight. The extension properties of the
 * same names and the members of the ColorTokens object hold no colors of their own; they forward
 * to those functions, the object taking Colors as a parameter instead of as a receiver. Nothing is
 * cached or shared, so every call that reaches a numbered token reads isLight again and returns
 * the matching literal.
 */
package app.text.style

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

//======================================================================================================================
//
// Color Tokens
//
// This file defines functional accessors for commonly used colors in the app.
// Each function returns a Color depending on whether the MaterialTheme colors are light or dark.
//
//======================================================================================================================
// @formatter:off

//..................................................................................................................
// General colors
//..................................................................................................................

fun Colors.themeColor001() = if (isLight) Color(0xFFFDEB8F) else Color(0xFFFDEB8F)

/**
 * Color(Long) reads the literal as ARGB with alpha in the top byte, so 0xFF here means fully
 * opaque in both modes and only the RGB part switches. ColorTokens sends the positive banner
 * background, icon and text, and the resting and pressed cashout backgrounds, through this token.
 */
fun Colors.themeColor002() = if (isLight) Color(0xFF34AE7D) else Color(0xFF8AD1B4)

/**
 * Light gives 0xFFE81E2B and dark 0xFFFF999F. themeColor102 and themeColor120 carry these same two
 * literals, so changing one of them does not change the others.
 */
fun Colors.themeColor003() = if (isLight) Color(0xFFE81E2B) else Color(0xFFFF999F)

/**
 * Both branches are opaque, and the light value is the paler of the two literals.
 */
fun Colors.themeColor004() = if (isLight) Color(0xFFFFE9EA) else Color(0xFF6B0E14)

/**
 * Both branches hold 0xFF8AD1B4, so the result does not depend on isLight. The same literal is the
 * dark value of themeColor002, themeColor111, themeColor116, themeColor130 and themeColor135.
 */
fun Colors.themeColor005() = if (isLight) Color(0xFF8AD1B4) else Color(0xFF8AD1B4)

/**
 * The result is 0xFF161A2E whatever isLight says. The same literal is the dark branch of
 * themeColor051, themeColor153 and several other tokens.
 */
fun Colors.themeColor006() = if (isLight) Color(0xFF161A2E) else Color(0xFF161A2E)

/**
 * Both branches give opaque white. ColorTokens uses this token for content on primary, selected
 * segment content, selected tab text and the selected-segment text background.
 */
fun Colors.themeColor007() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

/**
 * ColorTokens.primaryBackgroundPressed reads this token, while the resting and selected primary
 * backgrounds read themeColor143. A press therefore shifts light mode from 0xFFE81E2B to
 * 0xFFB51721 and dark mode from 0xFFE81E2B to 0xFFFF4D59.
 */
fun Colors.themeColor008() = if (isLight) Color(0xFFB51721) else Color(0xFFFF4D59)

/**
 * The light and dark branches are both opaque but differ in RGB, with dark getting the deeper
 * literal 0xFF6B0E14.
 */
fun Colors.themeColor009() = if (isLight) Color(0xFFE81E2B) else Color(0xFF6B0E14)

/**
 * Alpha 0xE6 is 230/255, about 0.90, in both branches; only the RGB flips between 050512 and
 * FFFFFF, so the token stays slightly see-through in either mode.
 */
fun Colors.themeColor010() = if (isLight) Color(0xE6050512) else Color(0xE6FFFFFF)

/**
 * Light mode is opaque, but the dark branch has alpha 0x33 = 51/255 = 0.2. In dark mode the shown
 * color therefore depends on what is drawn beneath it.
 */
fun Colors.themeColor011() = if (isLight) Color(0xFF34AE7D) else Color(0x33018C54)

/**
 * ColorTokens uses this token for the negative banner background, icon and text, giving 0xFFE81E2B
 * in light mode and 0xFFFF4D59 in dark mode.
 */
fun Colors.themeColor012() = if (isLight) Color(0xFFE81E2B) else Color(0xFFFF4D59)

/**
 * The light value is opaque, while the dark value is white at alpha 0x1A = 26/255, about 0.10, so
 * dark mode gives a faint overlay instead of a solid fill.
 */
fun Colors.themeColor013() = if (isLight) Color(0xFFEFF0F1) else Color(0x1AFFFFFF)

/**
 * Unlike themeColor013, which shares its light literal, the dark branch here is an opaque
 * 0xFF555B69.
 */
fun Colors.themeColor014() = if (isLight) Color(0xFFEFF0F1) else Color(0xFF555B69)

/**
 * Both branches are opaque; only the RGB differs between modes.
 */
fun Colors.themeColor015() = if (isLight) Color(0xFFE4C00A) else Color(0xFFFCDC3C)

/**
 * Light gives 0xFFFFCC00 and dark 0xFFFCDC3C. ColorTokens reads this token for every warning and
 * Multiplus banner part, the highlighted inline badge and textHighlight. themeColor042,
 * themeColor157, themeColor203 and themeColor228 hold the same two literals independently.
 */
fun Colors.themeColor016() = if (isLight) Color(0xFFFFCC00) else Color(0xFFFCDC3C)

fun Colors.themeColor017() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

/**
 * Light is opaque white; dark switches to 0xFF555B69, the value that themeColor019 returns in both
 * modes.
 */
fun Colors.themeColor018() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF555B69)

fun Colors.themeColor019() = if (isLight) Color(0xFF555B69) else Color(0xFF555B69)

fun Colors.themeColor020() = if (isLight) Color(0xFFFDEB8F) else Color(0xFFFDEB8F)

/**
 * The result is 0xFFFAA541 in both modes; themeColor186 and themeColor195 repeat this literal on
 * their own.
 */
fun Colors.themeColor021() = if (isLight) Color(0xFFFAA541) else Color(0xFFFAA541)

fun Colors.themeColor022() = if (isLight) Color(0xFFAEB9CA) else Color(0xFFAEB9CA)

/**
 * The light and dark values are both opaque, the dark one being the darker literal 0xFF004127.
 */
fun Colors.themeColor023() = if (isLight) Color(0xFFE6F5EF) else Color(0xFF004127)

fun Colors.themeColor024() = if (isLight) Color(0xFF161A2E) else Color(0xFF161A2E)

fun Colors.themeColor025() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

fun Colors.themeColor026() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

/**
 * The dark value 0xFF004127 is shared with themeColor023, while the light value differs.
 */
fun Colors.themeColor027() = if (isLight) Color(0xFF018C54) else Color(0xFF004127)

fun Colors.themeColor028() = if (isLight) Color(0xFFEFF0F1) else Color(0xFF555B69)

/**
 * Both branches return 0xFFC07A00, so isLight has no effect.
 */
fun Colors.themeColor029() = if (isLight) Color(0xFFC07A00) else Color(0xFFC07A00)

fun Colors.themeColor030() = if (isLight) Color(0xFF2D3143) else Color(0xFF2D3143)

/**
 * Light 0xFFFEF4E7 is opaque; dark is the opaque 0xFF693C08, which themeColor191 and themeColor200
 * use as their light value.
 */
fun Colors.themeColor031() = if (isLight) Color(0xFFFEF4E7) else Color(0xFF693C08)

fun Colors.themeColor032() = if (isLight) Color(0xFF009EE2) else Color(0xFF009EE2)

/**
 * Both modes are opaque, with slightly different RGB literals.
 */
fun Colors.themeColor033() = if (isLight) Color(0xFFE1A610) else Color(0xFFFFBC12)

fun Colors.themeColor034() = if (isLight) Color(0xFF050512) else Color(0xFF050512)

fun Colors.themeColor035() = if (isLight) Color(0xFFE38110) else Color(0xFFE38110)

/**
 * Light is white; dark is 0xFF009EE2, the value several other tokens use in both modes.
 */
fun Colors.themeColor036() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF009EE2)

fun Colors.themeColor037() = if (isLight) Color(0xFF184C91) else Color(0xFF184C91)

/**
 * Both branches are 0x66050512, where alpha 0x66 = 102/255 = 0.4. ColorTokens.overlayColor returns
 * this token, so the overlay is equally translucent in both modes.
 */
fun Colors.themeColor038() = if (isLight) Color(0x66050512) else Color(0x66050512)

fun Colors.themeColor039() = if (isLight) Color(0xFFEFF0F1) else Color(0xFF373741)

/**
 * Light gives the opaque 0xFFEFF0F1, while dark gives 0xFFA1C6FF.
 */
fun Colors.themeColor040() = if (isLight) Color(0xFFEFF0F1) else Color(0xFFA1C6FF)

fun Colors.themeColor041() = if (isLight) Color(0xFF5D6473) else Color(0xFF5D6473)

fun Colors.themeColor042() = if (isLight) Color(0xFFFFCC00) else Color(0xFFFCDC3C)

/**
 * Both branches are white and differ only in alpha: 0x4D (77/255, about 0.30) in light and 0x80
 * (128/255, about 0.50) in dark.
 */
fun Colors.themeColor043() = if (isLight) Color(0x4DFFFFFF) else Color(0x80FFFFFF)

fun Colors.themeColor044() = if (isLight) Color(0xFFAEB9CA) else Color(0xFF245DB5)

/**
 * Alpha 0x33 is 0.2 in both branches, so the token is a 20% tint of the same RGB regardless of
 * mode.
 */
fun Colors.themeColor045() = if (isLight) Color(0x33E81E2B) else Color(0x33E81E2B)

/**
 * Light mode returns opaque white, and dark mode returns 0xFFFF4D59.
 */
fun Colors.themeColor046() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFF4D59)

/**
 * Light is opaque 0xFFEFF0F1; dark is white at alpha 0x33, that is 0.2.
 * ColorTokens.backgroundColorPrimaryRevert047 and ColorTokens.themeColor047 both return this
 * token.
 */
fun Colors.themeColor047() = if (isLight) Color(0xFFEFF0F1) else Color(0x33FFFFFF)

/**
 * Both values are opaque; the dark literal 0xFFA1C6FF is the one themeColor082 and themeColor105
 * also use for dark mode.
 */
fun Colors.themeColor048() = if (isLight) Color(0xFF5C9CFF) else Color(0xFFA1C6FF)

fun Colors.themeColor049() = if (isLight) Color(0xFFB51721) else Color(0xFFB51721)

/**
 * Light is white and dark is 0xFF34AE7D, the light-mode value of themeColor002.
 */
fun Colors.themeColor050() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF34AE7D)

/**
 * Light gives 0xFFFFFFFF and dark 0xFF161A2E, the same pair as themeColor153 but held separately.
 */
fun Colors.themeColor051() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF161A2E)

fun Colors.themeColor052() = if (isLight) Color(0xFF245DB5) else Color(0xFF245DB5)

fun Colors.themeColor053() = if (isLight) Color(0xFFE81E2B) else Color(0xFFE81E2B)

/**
 * This is one of the few tokens that return white in dark mode and 0xFFE81E2B in light mode.
 */
fun Colors.themeColor054() = if (isLight) Color(0xFFE81E2B) else Color(0xFFFFFFFF)

fun Colors.themeColor055() = if (isLight) Color(0xFFD2161E) else Color(0xFFD2161E)

fun Colors.themeColor056() = if (isLight) Color(0xFFE81E2B) else Color(0xFFE81E2B)

fun Colors.themeColor057() = if (isLight) Color(0xFFFF4D59) else Color(0xFFFF4D59)

fun Colors.themeColor058() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

fun Colors.themeColor059() = if (isLight) Color(0xFF009EE2) else Color(0xFF009EE2)

fun Colors.themeColor060() = if (isLight) Color(0xFFFF4D59) else Color(0xFFFF4D59)

/**
 * The alpha byte is 0x00 in both branches, so the result is fully transparent even though the RGB
 * bytes are not zero.
 */
fun Colors.themeColor061() = if (isLight) Color(0x00FE8000) else Color(0x00FE8000)

fun Colors.themeColor062() = if (isLight) Color(0xFFD2161E) else Color(0xFFD2161E)

fun Colors.themeColor063() = if (isLight) Color(0xFF050512) else Color(0xFF050512)

/**
 * Light is 0x33050512 and dark is 0x33FFFFFF: both have alpha 0.2, while the RGB flips between the
 * two ends.
 */
fun Colors.themeColor064() = if (isLight) Color(0x33050512) else Color(0x33FFFFFF)

fun Colors.themeColor065() = if (isLight) Color(0xFFFE8000) else Color(0xFFFE8000)

fun Colors.themeColor066() = if (isLight) Color(0xFF009EE2) else Color(0xFF009EE2)

fun Colors.themeColor067() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

fun Colors.themeColor068() = if (isLight) Color(0x33FFFFFF) else Color(0x33FFFFFF)

/**
 * Alpha 0x80 is about 0.50 in both modes, so the result is a half-transparent form of the RGB that
 * themeColor065 returns opaquely.
 */
fun Colors.themeColor069() = if (isLight) Color(0x80FE8000) else Color(0x80FE8000)

fun Colors.themeColor070() = if (isLight) Color(0xFF009EE2) else Color(0xFFFFFFFF)

fun Colors.themeColor071() = if (isLight) Color(0xFF050512) else Color(0xFFFFFFFF)

/**
 * Alpha 0x99 is 153/255 = 0.6 in both branches.
 */
fun Colors.themeColor072() = if (isLight) Color(0x99E81E2B) else Color(0x99E81E2B)

fun Colors.themeColor073() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFF4D59)

fun Colors.themeColor074() = if (isLight) Color(0xFFFF3C00) else Color(0xFFFF3C00)

fun Colors.themeColor075() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

fun Colors.themeColor076() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF161A2E)

/**
 * Light returns white and dark returns 0xFF34AE7D; themeColor050 has exactly the same pair.
 */
fun Colors.themeColor077() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF34AE7D)

fun Colors.themeColor078() = if (isLight) Color(0xFF186DDD) else Color(0xFF186DDD)

fun Colors.themeColor079() = if (isLight) Color(0xFFFF4D59) else Color(0xFFFF4D59)

/**
 * Light is 0xFFAEB9CA and dark switches to 0xFF161A2E.
 */
fun Colors.themeColor080() = if (isLight) Color(0xFFAEB9CA) else Color(0xFF161A2E)

fun Colors.themeColor081() = if (isLight) Color(0xFFFFC900) else Color(0xFFFFC900)

fun Colors.themeColor082() = if (isLight) Color(0xFF245DB5) else Color(0xFFA1C6FF)

/**
 * Both branches are 0x1A050512, about 10% alpha, so the tint is the same in both modes.
 */
fun Colors.themeColor083() = if (isLight) Color(0x1A050512) else Color(0x1A050512)

fun Colors.themeColor084() = if (isLight) Color(0xFF161A2E) else Color(0xFFFFFFFF)

fun Colors.themeColor085() = if (isLight) Color(0xFFD2161E) else Color(0xFFFFFFFF)

fun Colors.themeColor086() = if (isLight) Color(0xFF050512) else Color(0xFFEFF0F1)

fun Colors.themeColor087() = if (isLight) Color(0xFFE81E2B) else Color(0xFFE81E2B)

fun Colors.themeColor088() = if (isLight) Color(0xFF555B69) else Color(0xFFEFF0F1)

fun Colors.themeColor089() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

/**
 * Both values are opaque yellows from the palette's literals: 0xFFFCDC3C in light, 0xFFFDEB8F in
 * dark.
 */
fun Colors.themeColor090() = if (isLight) Color(0xFFFCDC3C) else Color(0xFFFDEB8F)

fun Colors.themeColor091() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF161A2E)

/**
 * Alpha 0x00 in both branches makes this fully transparent.
 */
fun Colors.themeColor092() = if (isLight) Color(0x00E81E2B) else Color(0x00E81E2B)

fun Colors.themeColor093() = if (isLight) Color(0xFFD2161E) else Color(0xFFD2161E)

fun Colors.themeColor094() = if (isLight) Color(0xFFFF4D59) else Color(0xFFFF4D59)

fun Colors.themeColor095() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

/**
 * Both branches are 0x00FFFFFF, whose zero alpha makes it fully transparent in either mode.
 */
fun Colors.themeColor096() = if (isLight) Color(0x00FFFFFF) else Color(0x00FFFFFF)

fun Colors.themeColor097() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF161A2E)

fun Colors.themeColor098() = if (isLight) Color(0xFFFE8000) else Color(0xFFFE8000)

/**
 * Light is 0x1A050512, about 10% alpha; dark is 0x4DFFFFFF, about 30% alpha.
 * ColorTokens.themeColor099 returns this token.
 */
fun Colors.themeColor099() = if (isLight) Color(0x1A050512) else Color(0x4DFFFFFF)

/**
 * Both modes get white at alpha 0x1A, about 0.10.
 */
fun Colors.themeColor100() = if (isLight) Color(0x1AFFFFFF) else Color(0x1AFFFFFF)

fun Colors.themeColor101() = if (isLight) Color(0xFF186DDD) else Color(0xFF186DDD)

fun Colors.themeColor102() = if (isLight) Color(0xFFE81E2B) else Color(0xFFFF999F)

/**
 * Alpha 0xB3 is 179/255, about 0.70, in both branches; themeColor151 holds the same literal
 * separately.
 */
fun Colors.themeColor103() = if (isLight) Color(0xB3FFFFFF) else Color(0xB3FFFFFF)

fun Colors.themeColor104() = if (isLight) Color(0x33FFFFFF) else Color(0x33FFFFFF)

fun Colors.themeColor105() = if (isLight) Color(0xFF245DB5) else Color(0xFFA1C6FF)

fun Colors.themeColor106() = if (isLight) Color(0xFFB51721) else Color(0xFFFF999F)

/**
 * Light is 10% alpha (0x1A) over 050512 and dark is 20% alpha (0x33) over white.
 */
fun Colors.themeColor107() = if (isLight) Color(0x1A050512) else Color(0x33FFFFFF)

fun Colors.themeColor108() = if (isLight) Color(0xFFE81E2B) else Color(0xFF161A2E)

/**
 * The RGB is the same in both branches; only alpha rises from 0x1A (about 0.10) to 0x33 (0.2) in
 * dark mode.
 */
fun Colors.themeColor109() = if (isLight) Color(0x1AE81E2B) else Color(0x33E81E2B)

fun Colors.themeColor110() = if (isLight) Color(0xFFE81E2B) else Color(0xFFFF4D59)

/**
 * Light 0xFF018C54 and dark 0xFF8AD1B4 are both opaque.
 * ColorTokens.typographyColorDefaultRevert111 and ColorTokens.themeColor111 read this token.
 */
fun Colors.themeColor111() = if (isLight) Color(0xFF018C54) else Color(0xFF8AD1B4)

fun Colors.themeColor112() = if (isLight) Color(0xFFEFF0F1) else Color(0xFF555B69)

fun Colors.themeColor113() = if (isLight) Color(0xFFD2161E) else Color(0xFFD2161E)

/**
 * Light is 10% alpha over 050512 and dark is 10% alpha over white; themeColor235 returns the same
 * pair.
 */
fun Colors.themeColor114() = if (isLight) Color(0x1A050512) else Color(0x1AFFFFFF)

fun Colors.themeColor115() = if (isLight) Color(0xFFFE8000) else Color(0xFFFE8000)

fun Colors.themeColor116() = if (isLight) Color(0xFF016D41) else Color(0xFF8AD1B4)

/**
 * Light is white and dark is 0xFFAEB9CA.
 */
fun Colors.themeColor117() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFAEB9CA)

fun Colors.themeColor118() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

fun Colors.themeColor119() = if (isLight) Color(0x33050512) else Color(0x33FFFFFF)

/**
 * This token holds the same two literals as themeColor003 and themeColor102.
 */
fun Colors.themeColor120() = if (isLight) Color(0xFFE81E2B) else Color(0xFFFF999F)

/**
 * Light returns 0xFF050512 and dark 0xFFFFFFFF. ColorTokens reads this token more than any other:
 * for body, default, primary, title, label and badge text among others. themeColor071,
 * themeColor140, themeColor152 and themeColor169 carry the same pair separately.
 */
fun Colors.themeColor121() = if (isLight) Color(0xFF050512) else Color(0xFFFFFFFF)

/**
 * Light is opaque 0xFFEFF0F1 while dark is white at 0x1A alpha, about 0.10. ColorTokens uses this
 * token for the alt, secondary and unpressed or pressed alt button backgrounds, so in dark mode
 * those backgrounds are translucent.
 */
fun Colors.themeColor122() = if (isLight) Color(0xFFEFF0F1) else Color(0x1AFFFFFF)

/**
 * Here both the alpha and the RGB change with the mode: light is the opaque 0xFFB51721 and dark is
 * 0x66050512 at 0.4 alpha.
 */
fun Colors.themeColor123() = if (isLight) Color(0xFFB51721) else Color(0x66050512)

/**
 * The RGB stays fixed and alpha rises from 0x33 (0.2) in light mode to 0x4D (about 0.30) in dark
 * mode.
 */
fun Colors.themeColor124() = if (isLight) Color(0x33E81E2B) else Color(0x4DE81E2B)

fun Colors.themeColor125() = if (isLight) Color(0xFFB51721) else Color(0xFFFF999F)

fun Colors.themeColor126() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF050512)

fun Colors.themeColor127() = if (isLight) Color(0xFFFF4D59) else Color(0xFF161A2E)

fun Colors.themeColor128() = if (isLight) Color(0xFFE81E2B) else Color(0xFFE81E2B)

fun Colors.themeColor129() = if (isLight) Color(0xFF186DDD) else Color(0xFF186DDD)

fun Colors.themeColor130() = if (isLight) Color(0xFF018C54) else Color(0xFF8AD1B4)

fun Colors.themeColor131() = if (isLight) Color(0xFF050512) else Color(0xFF050512)

fun Colors.themeColor132() = if (isLight) Color(0xFF2D3143) else Color(0xFF2D3143)

fun Colors.themeColor133() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF050512)

fun Colors.themeColor134() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF050512)

fun Colors.themeColor135() = if (isLight) Color(0xFF016D41) else Color(0xFF8AD1B4)

fun Colors.themeColor136() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

/**
 * Light is 0x1A alpha over 75849E and dark is 0x33 alpha over 050512, so both RGB and alpha
 * change.
 */
fun Colors.themeColor137() = if (isLight) Color(0x1A75849E) else Color(0x33050512)

fun Colors.themeColor138() = if (isLight) Color(0xFF161A2E) else Color(0xFF161A2E)

fun Colors.themeColor139() = if (isLight) Color(0xFFE81E2B) else Color(0xFFE81E2B)

fun Colors.themeColor140() = if (isLight) Color(0xFF050512) else Color(0xFFFFFFFF)

fun Colors.themeColor141() = if (isLight) Color(0xFFFCDC3C) else Color(0xFFFCDC3C)

fun Colors.themeColor142() = if (isLight) Color(0xFFEFF0F1) else Color(0xFF050512)

/**
 * Both branches are 0xFFE81E2B. ColorTokens routes accent, loader, tab indicator, radio and every
 * selected-state background through this token, so those colors do not change with the mode.
 */
fun Colors.themeColor143() = if (isLight) Color(0xFFE81E2B) else Color(0xFFE81E2B)

fun Colors.themeColor144() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

fun Colors.themeColor145() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF050512)

/**
 * Light returns 0xFF555B69 and dark 0xFFEFF0F1. ColorTokens uses this token for icon tints and
 * profile and option icons.
 */
fun Colors.themeColor146() = if (isLight) Color(0xFF555B69) else Color(0xFFEFF0F1)

/**
 * Light has alpha 0x00, so it is fully transparent; dark has alpha 0x1A, about 0.10. Only dark
 * mode shows anything.
 */
fun Colors.themeColor147() = if (isLight) Color(0x00FFFFFF) else Color(0x1AFFFFFF)

fun Colors.themeColor148() = if (isLight) Color(0xFFD2161E) else Color(0xFFD2161E)

fun Colors.themeColor149() = if (isLight) Color(0xFFEFF0F1) else Color(0xFFEFF0F1)

fun Colors.themeColor150() = if (isLight) Color(0xFF050512) else Color(0xFF050512)

fun Colors.themeColor151() = if (isLight) Color(0xB3FFFFFF) else Color(0xB3FFFFFF)

fun Colors.themeColor152() = if (isLight) Color(0xFF050512) else Color(0xFFFFFFFF)

/**
 * Light gives opaque white and dark 0xFF161A2E. ColorTokens maps surfaces, headers, badges,
 * banners, ghost and tertiary backgrounds and onSurface to this token.
 */
fun Colors.themeColor153() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF161A2E)

fun Colors.themeColor154() = if (isLight) Color(0xFFAEB9CA) else Color(0xFFAEB9CA)

fun Colors.themeColor155() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

/**
 * Light is white while dark is the opaque 0xFFE1E5EA; themeColor165 has the same pair.
 */
fun Colors.themeColor156() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFE1E5EA)

fun Colors.themeColor157() = if (isLight) Color(0xFFFFCC00) else Color(0xFFFCDC3C)

/**
 * Both branches are 0xE6050512, about 0.90 alpha, unlike themeColor010, which flips the RGB in
 * dark mode.
 */
fun Colors.themeColor158() = if (isLight) Color(0xE6050512) else Color(0xE6050512)

fun Colors.themeColor159() = if (isLight) Color(0xFFFF4D59) else Color(0xFFFF4D59)

fun Colors.themeColor160() = if (isLight) Color(0xFF555B69) else Color(0xFFEFF0F1)

fun Colors.themeColor161() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFA1C6FF)

/**
 * Light is the opaque 0xFFFF4D59, and dark is a different RGB at 0x33 alpha, that is 0.2.
 */
fun Colors.themeColor162() = if (isLight) Color(0xFFFF4D59) else Color(0x33E81E2B)

fun Colors.themeColor163() = if (isLight) Color(0xFFE81E2B) else Color(0xFFE81E2B)

fun Colors.themeColor164() = if (isLight) Color(0xFFB51721) else Color(0xFF6B0E14)

fun Colors.themeColor165() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFE1E5EA)

fun Colors.themeColor166() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFF999F)

fun Colors.themeColor167() = if (isLight) Color(0xFFFF4D59) else Color(0xFFFF4D59)

/**
 * Alpha 0x4D is about 0.30 in both branches.
 */
fun Colors.themeColor168() = if (isLight) Color(0x4D050512) else Color(0x4D050512)

fun Colors.themeColor169() = if (isLight) Color(0xFF050512) else Color(0xFFFFFFFF)

fun Colors.themeColor170() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFA1C6FF)

fun Colors.themeColor171() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF8AD1B4)

fun Colors.themeColor172() = if (isLight) Color(0xFF34AE7D) else Color(0x33018C54)

fun Colors.themeColor173() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF050512)

fun Colors.themeColor174() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

fun Colors.themeColor175() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFF999F)

/**
 * Light 0xFF75849E and dark 0xFFAEB9CA; ColorTokens.textSecondary and both contentOnSecondary
 * methods read this token.
 */
fun Colors.themeColor176() = if (isLight) Color(0xFF75849E) else Color(0xFFAEB9CA)

fun Colors.themeColor177() = if (isLight) Color(0xFF34AE7D) else Color(0xFF34AE7D)

fun Colors.themeColor178() = if (isLight) Color(0xFF555B69) else Color(0xFF555B69)

fun Colors.themeColor179() = if (isLight) Color(0xFFEFF0F1) else Color(0xFFEFF0F1)

fun Colors.themeColor180() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF8AD1B4)

/**
 * Both branches are white at alpha 0x80, about 0.50.
 * ColorTokens.typographyColorTransparentRevert181 returns this half-visible value, not a
 * zero-alpha color.
 */
fun Colors.themeColor181() = if (isLight) Color(0x80FFFFFF) else Color(0x80FFFFFF)

fun Colors.themeColor182() = if (isLight) Color(0xFF009EE2) else Color(0xFF009EE2)

/**
 * Light is 0xFFEFF0F1 and dark 0xFF050512. ColorTokens.background, backgroundColor and
 * themeColorScreenBackground all resolve here.
 */
fun Colors.themeColor183() = if (isLight) Color(0xFFEFF0F1) else Color(0xFF050512)

fun Colors.themeColor184() = if (isLight) Color(0xFFAEB9CA) else Color(0xFFAEB9CA)

/**
 * This token has the same literals as themeColor176 and themeColor212. ColorTokens uses it for
 * tertiary content and unselected segment and tab text.
 */
fun Colors.themeColor185() = if (isLight) Color(0xFF75849E) else Color(0xFFAEB9CA)

fun Colors.themeColor186() = if (isLight) Color(0xFFFAA541) else Color(0xFFFAA541)

fun Colors.themeColor187() = if (isLight) Color(0xFF555B69) else Color(0xFFE1E5EA)

fun Colors.themeColor188() = if (isLight) Color(0xFF161A2E) else Color(0xFF161A2E)

fun Colors.themeColor189() = if (isLight) Color(0xFF161A2E) else Color(0xFFEFF0F1)

fun Colors.themeColor190() = if (isLight) Color(0x80FFFFFF) else Color(0x80FFFFFF)

/**
 * Light is 0xFF693C08 and dark 0xFFFCCB92; themeColor200 repeats this pair.
 */
fun Colors.themeColor191() = if (isLight) Color(0xFF693C08) else Color(0xFFFCCB92)

fun Colors.themeColor192() = if (isLight) Color(0xFFE81E2B) else Color(0xFFE81E2B)

fun Colors.themeColor193() = if (isLight) Color(0xFFD2161E) else Color(0xFF161A2E)

fun Colors.themeColor194() = if (isLight) Color(0xFF555B69) else Color(0xFFAEB9CA)

fun Colors.themeColor195() = if (isLight) Color(0xFFFAA541) else Color(0xFFFAA541)

fun Colors.themeColor196() = if (isLight) Color(0xFFAEB9CA) else Color(0xFF555B69)

fun Colors.themeColor197() = if (isLight) Color(0xFFEFF0F1) else Color(0xFF050512)

fun Colors.themeColor198() = if (isLight) Color(0xFF161A2E) else Color(0xFF161A2E)

fun Colors.themeColor199() = if (isLight) Color(0x1A050512) else Color(0x33FFFFFF)

/**
 * Both branches are opaque and match themeColor191 literal for literal.
 */
fun Colors.themeColor200() = if (isLight) Color(0xFF693C08) else Color(0xFFFCCB92)

fun Colors.themeColor201() = if (isLight) Color(0xFFE81E2B) else Color(0xFFE81E2B)

fun Colors.themeColor202() = if (isLight) Color(0xFFE81E2B) else Color(0xFFE81E2B)

fun Colors.themeColor203() = if (isLight) Color(0xFFFFCC00) else Color(0xFFFCDC3C)

fun Colors.themeColor204() = if (isLight) Color(0x33FFFFFF) else Color(0x33FFFFFF)

fun Colors.themeColor205() = if (isLight) Color(0xFFE81E2B) else Color(0xFFE81E2B)

fun Colors.themeColor206() = if (isLight) Color(0xFF186DDD) else Color(0xFF186DDD)

fun Colors.themeColor207() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

fun Colors.themeColor208() = if (isLight) Color(0xFFE81E2B) else Color(0xFFE81E2B)

fun Colors.themeColor209() = if (isLight) Color(0x4DFFFFFF) else Color(0x4DFFFFFF)

fun Colors.themeColor210() = if (isLight) Color(0x1A75849E) else Color(0x1A75849E)

fun Colors.themeColor211() = if (isLight) Color(0xFF161A2E) else Color(0xFF161A2E)

fun Colors.themeColor212() = if (isLight) Color(0xFF75849E) else Color(0xFFAEB9CA)

fun Colors.themeColor213() = if (isLight) Color(0xFFEFF0F1) else Color(0xFF555B69)

fun Colors.themeColor214() = if (isLight) Color(0x66FFFFFF) else Color(0x66FFFFFF)

/**
 * Alpha 0x33 is 0.2 in both branches over the same RGB.
 */
fun Colors.themeColor215() = if (isLight) Color(0x33FCDC3C) else Color(0x33FCDC3C)

fun Colors.themeColor216() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF161A2E)

fun Colors.themeColor217() = if (isLight) Color(0xFFEFF0F1) else Color(0xFFAEB9CA)

fun Colors.themeColor218() = if (isLight) Color(0xFF186DDD) else Color(0xFF186DDD)

fun Colors.themeColor219() = if (isLight) Color(0x33050512) else Color(0x4DFFFFFF)

fun Colors.themeColor220() = if (isLight) Color(0x4DE81E2B) else Color(0x4DE81E2B)

/**
 * Light 0xFFEBF3FF and dark 0xFF15376B. ColorTokens uses this token for the informative banner
 * background and icon, while the informative banner text uses themeColor218.
 */
fun Colors.themeColor221() = if (isLight) Color(0xFFEBF3FF) else Color(0xFF15376B)

fun Colors.themeColor222() = if (isLight) Color(0x1A050512) else Color(0x4DFFFFFF)

/**
 * Light is 0xB3 alpha (about 0.70) over 75849E; dark is 0x66 alpha (0.4) over white.
 */
fun Colors.themeColor223() = if (isLight) Color(0xB375849E) else Color(0x66FFFFFF)

fun Colors.themeColor224() = if (isLight) Color(0x4D050512) else Color(0x66FFFFFF)

fun Colors.themeColor225() = if (isLight) Color(0xFFD2161E) else Color(0xFFFFFFFF)

/**
 * Light is 0xFF186DDD, which themeColor218 returns in both modes; dark switches to 0xFF15376B.
 */
fun Colors.themeColor226() = if (isLight) Color(0xFF186DDD) else Color(0xFF15376B)

fun Colors.themeColor227() = if (isLight) Color(0x4DFFFFFF) else Color(0x4DFFFFFF)

fun Colors.themeColor228() = if (isLight) Color(0xFFFFCC00) else Color(0xFFFCDC3C)

fun Colors.themeColor229() = if (isLight) Color(0xFFEFF0F1) else Color(0x33FFFFFF)

fun Colors.themeColor230() = if (isLight) Color(0xFFD2161E) else Color(0xFFD2161E)

/**
 * Light is opaque; dark is 0x33E38110, a 20% alpha version of the RGB that themeColor035 returns
 * opaquely.
 */
fun Colors.themeColor231() = if (isLight) Color(0xFFFEF4E7) else Color(0x33E38110)

fun Colors.themeColor232() = if (isLight) Color(0xFF34AE7D) else Color(0xFF34AE7D)

/**
 * Light is the opaque 0xFFFF4D59; dark is 0x66E81E2B, another RGB at 0.4 alpha.
 */
fun Colors.themeColor233() = if (isLight) Color(0xFFFF4D59) else Color(0x66E81E2B)

/**
 * Light has 0x66 alpha (0.4) over 050512, and dark has 0x33 alpha (0.2) over white.
 */
fun Colors.themeColor234() = if (isLight) Color(0x66050512) else Color(0x33FFFFFF)

fun Colors.themeColor235() = if (isLight) Color(0x1A050512) else Color(0x1AFFFFFF)

fun Colors.themeColor236() = if (isLight) Color(0xFFFE8000) else Color(0xFFFE8000)

/**
 * This is the last numbered token; both branches return opaque white.
 */
fun Colors.themeColor237() = if (isLight) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

// @formatter:on
//----------------------------------------------------------------------------------------------------------------------

// The same palette read as properties: MaterialTheme.colors.themeColorNNN.
val Colors.themeColor001: Color get() = themeColor001()
/**
 * Each property has no backing field: every read calls the function of the same name again, so it
 * follows the receiver's isLight at that moment. MaterialTheme.colors.themeColor002 and
 * MaterialTheme.colors.themeColor002() therefore always agree.
 */
val Colors.themeColor002: Color get() = themeColor002()
val Colors.themeColor003: Color get() = themeColor003()
val Colors.themeColor004: Color get() = themeColor004()
val Colors.themeColor005: Color get() = themeColor005()
val Colors.themeColor006: Color get() = themeColor006()
val Colors.themeColor007: Color get() = themeColor007()
val Colors.themeColor008: Color get() = themeColor008()
val Colors.themeColor009: Color get() = themeColor009()
val Colors.themeColor010: Color get() = themeColor010()
val Colors.themeColor011: Color get() = themeColor011()
val Colors.themeColor012: Color get() = themeColor012()
val Colors.themeColor013: Color get() = themeColor013()
val Colors.themeColor014: Color get() = themeColor014()
val Colors.themeColor015: Color get() = themeColor015()
val Colors.themeColor016: Color get() = themeColor016()
val Colors.themeColor017: Color get() = themeColor017()
val Colors.themeColor018: Color get() = themeColor018()
val Colors.themeColor019: Color get() = themeColor019()
val Colors.themeColor020: Color get() = themeColor020()
val Colors.themeColor021: Color get() = themeColor021()
val Colors.themeColor022: Color get() = themeColor022()
val Colors.themeColor023: Color get() = themeColor023()
val Colors.themeColor024: Color get() = themeColor024()
val Colors.themeColor025: Color get() = themeColor025()
val Colors.themeColor026: Color get() = themeColor026()
val Colors.themeColor027: Color get() = themeColor027()
val Colors.themeColor028: Color get() = themeColor028()
val Colors.themeColor029: Color get() = themeColor029()
val Colors.themeColor030: Color get() = themeColor030()
val Colors.themeColor031: Color get() = themeColor031()
val Colors.themeColor032: Color get() = themeColor032()
val Colors.themeColor033: Color get() = themeColor033()
val Colors.themeColor034: Color get() = themeColor034()
val Colors.themeColor035: Color get() = themeColor035()
val Colors.themeColor036: Color get() = themeColor036()
val Colors.themeColor037: Color get() = themeColor037()
val Colors.themeColor038: Color get() = themeColor038()
val Colors.themeColor039: Color get() = themeColor039()
val Colors.themeColor040: Color get() = themeColor040()
val Colors.themeColor041: Color get() = themeColor041()
val Colors.themeColor042: Color get() = themeColor042()
val Colors.themeColor043: Color get() = themeColor043()
val Colors.themeColor044: Color get() = themeColor044()
val Colors.themeColor045: Color get() = themeColor045()
val Colors.themeColor046: Color get() = themeColor046()
val Colors.themeColor047: Color get() = themeColor047()
val Colors.themeColor048: Color get() = themeColor048()
val Colors.themeColor049: Color get() = themeColor049()
val Colors.themeColor050: Color get() = themeColor050()
val Colors.themeColor051: Color get() = themeColor051()
val Colors.themeColor052: Color get() = themeColor052()
val Colors.themeColor053: Color get() = themeColor053()
val Colors.themeColor054: Color get() = themeColor054()
val Colors.themeColor055: Color get() = themeColor055()
val Colors.themeColor056: Color get() = themeColor056()
val Colors.themeColor057: Color get() = themeColor057()
val Colors.themeColor058: Color get() = themeColor058()
val Colors.themeColor059: Color get() = themeColor059()
val Colors.themeColor060: Color get() = themeColor060()
/**
 * Reads through to themeColor061(), whose zero alpha makes the value invisible in both modes.
 */
val Colors.themeColor061: Color get() = themeColor061()
val Colors.themeColor062: Color get() = themeColor062()
val Colors.themeColor063: Color get() = themeColor063()
val Colors.themeColor064: Color get() = themeColor064()
val Colors.themeColor065: Color get() = themeColor065()
val Colors.themeColor066: Color get() = themeColor066()
val Colors.themeColor067: Color get() = themeColor067()
val Colors.themeColor068: Color get() = themeColor068()
val Colors.themeColor069: Color get() = themeColor069()
val Colors.themeColor070: Color get() = themeColor070()
val Colors.themeColor071: Color get() = themeColor071()
val Colors.themeColor072: Color get() = themeColor072()
val Colors.themeColor073: Color get() = themeColor073()
val Colors.themeColor074: Color get() = themeColor074()
val Colors.themeColor075: Color get() = themeColor075()
val Colors.themeColor076: Color get() = themeColor076()
val Colors.themeColor077: Color get() = themeColor077()
val Colors.themeColor078: Color get() = themeColor078()
val Colors.themeColor079: Color get() = themeColor079()
val Colors.themeColor080: Color get() = themeColor080()
val Colors.themeColor081: Color get() = themeColor081()
val Colors.themeColor082: Color get() = themeColor082()
val Colors.themeColor083: Color get() = themeColor083()
val Colors.themeColor084: Color get() = themeColor084()
val Colors.themeColor085: Color get() = themeColor085()
val Colors.themeColor086: Color get() = themeColor086()
val Colors.themeColor087: Color get() = themeColor087()
val Colors.themeColor088: Color get() = themeColor088()
val Colors.themeColor089: Color get() = themeColor089()
val Colors.themeColor090: Color get() = themeColor090()
val Colors.themeColor091: Color get() = themeColor091()
val Colors.themeColor092: Color get() = themeColor092()
val Colors.themeColor093: Color get() = themeColor093()
val Colors.themeColor094: Color get() = themeColor094()
val Colors.themeColor095: Color get() = themeColor095()
val Colors.themeColor096: Color get() = themeColor096()
val Colors.themeColor097: Color get() = themeColor097()
val Colors.themeColor098: Color get() = themeColor098()
val Colors.themeColor099: Color get() = themeColor099()
/**
 * Reads through to themeColor100(), white at about 10% alpha in both modes.
 */
val Colors.themeColor100: Color get() = themeColor100()
val Colors.themeColor101: Color get() = themeColor101()
val Colors.themeColor102: Color get() = themeColor102()
val Colors.themeColor103: Color get() = themeColor103()
val Colors.themeColor104: Color get() = themeColor104()
val Colors.themeColor105: Color get() = themeColor105()
val Colors.themeColor106: Color get() = themeColor106()
val Colors.themeColor107: Color get() = themeColor107()
val Colors.themeColor108: Color get() = themeColor108()
val Colors.themeColor109: Color get() = themeColor109()
val Colors.themeColor110: Color get() = themeColor110()
val Colors.themeColor111: Color get() = themeColor111()
val Colors.themeColor112: Color get() = themeColor112()
val Colors.themeColor113: Color get() = themeColor113()
val Colors.themeColor114: Color get() = themeColor114()
val Colors.themeColor115: Color get() = themeColor115()
val Colors.themeColor116: Color get() = themeColor116()
val Colors.themeColor117: Color get() = themeColor117()
val Colors.themeColor118: Color get() = themeColor118()
val Colors.themeColor119: Color get() = themeColor119()
val Colors.themeColor120: Color get() = themeColor120()
val Colors.themeColor121: Color get() = themeColor121()
val Colors.themeColor122: Color get() = themeColor122()
val Colors.themeColor123: Color get() = themeColor123()
val Colors.themeColor124: Color get() = themeColor124()
val Colors.themeColor125: Color get() = themeColor125()
val Colors.themeColor126: Color get() = themeColor126()
val Colors.themeColor127: Color get() = themeColor127()
val Colors.themeColor128: Color get() = themeColor128()
val Colors.themeColor129: Color get() = themeColor129()
val Colors.themeColor130: Color get() = themeColor130()
val Colors.themeColor131: Color get() = themeColor131()
val Colors.themeColor132: Color get() = themeColor132()
val Colors.themeColor133: Color get() = themeColor133()
val Colors.themeColor134: Color get() = themeColor134()
val Colors.themeColor135: Color get() = themeColor135()
val Colors.themeColor136: Color get() = themeColor136()
val Colors.themeColor137: Color get() = themeColor137()
val Colors.themeColor138: Color get() = themeColor138()
val Colors.themeColor139: Color get() = themeColor139()
val Colors.themeColor140: Color get() = themeColor140()
val Colors.themeColor141: Color get() = themeColor141()
val Colors.themeColor142: Color get() = themeColor142()
val Colors.themeColor143: Color get() = themeColor143()
val Colors.themeColor144: Color get() = themeColor144()
val Colors.themeColor145: Color get() = themeColor145()
val Colors.themeColor146: Color get() = themeColor146()
val Colors.themeColor147: Color get() = themeColor147()
val Colors.themeColor148: Color get() = themeColor148()
val Colors.themeColor149: Color get() = themeColor149()
val Colors.themeColor150: Color get() = themeColor150()
val Colors.themeColor151: Color get() = themeColor151()
val Colors.themeColor152: Color get() = themeColor152()
val Colors.themeColor153: Color get() = themeColor153()
val Colors.themeColor154: Color get() = themeColor154()
val Colors.themeColor155: Color get() = themeColor155()
val Colors.themeColor156: Color get() = themeColor156()
val Colors.themeColor157: Color get() = themeColor157()
val Colors.themeColor158: Color get() = themeColor158()
val Colors.themeColor159: Color get() = themeColor159()
val Colors.themeColor160: Color get() = themeColor160()
val Colors.themeColor161: Color get() = themeColor161()
val Colors.themeColor162: Color get() = themeColor162()
val Colors.themeColor163: Color get() = themeColor163()
val Colors.themeColor164: Color get() = themeColor164()
val Colors.themeColor165: Color get() = themeColor165()
val Colors.themeColor166: Color get() = themeColor166()
val Colors.themeColor167: Color get() = themeColor167()
val Colors.themeColor168: Color get() = themeColor168()
val Colors.themeColor169: Color get() = themeColor169()
val Colors.themeColor170: Color get() = themeColor170()
val Colors.themeColor171: Color get() = themeColor171()
val Colors.themeColor172: Color get() = themeColor172()
val Colors.themeColor173: Color get() = themeColor173()
val Colors.themeColor174: Color get() = themeColor174()
val Colors.themeColor175: Color get() = themeColor175()
val Colors.themeColor176: Color get() = themeColor176()
val Colors.themeColor177: Color get() = themeColor177()
val Colors.themeColor178: Color get() = themeColor178()
val Colors.themeColor179: Color get() = themeColor179()
val Colors.themeColor180: Color get() = themeColor180()
val Colors.themeColor181: Color get() = themeColor181()
val Colors.themeColor182: Color get() = themeColor182()
val Colors.themeColor183: Color get() = themeColor183()
val Colors.themeColor184: Color get() = themeColor184()
val Colors.themeColor185: Color get() = themeColor185()
val Colors.themeColor186: Color get() = themeColor186()
val Colors.themeColor187: Color get() = themeColor187()
val Colors.themeColor188: Color get() = themeColor188()
val Colors.themeColor189: Color get() = themeColor189()
val Colors.themeColor190: Color get() = themeColor190()
val Colors.themeColor191: Color get() = themeColor191()
val Colors.themeColor192: Color get() = themeColor192()
val Colors.themeColor193: Color get() = themeColor193()
val Colors.themeColor194: Color get() = themeColor194()
val Colors.themeColor195: Color get() = themeColor195()
val Colors.themeColor196: Color get() = themeColor196()
val Colors.themeColor197: Color get() = themeColor197()
val Colors.themeColor198: Color get() = themeColor198()
val Colors.themeColor199: Color get() = themeColor199()
val Colors.themeColor200: Color get() = themeColor200()
val Colors.themeColor201: Color get() = themeColor201()
val Colors.themeColor202: Color get() = themeColor202()
val Colors.themeColor203: Color get() = themeColor203()
val Colors.themeColor204: Color get() = themeColor204()
val Colors.themeColor205: Color get() = themeColor205()
val Colors.themeColor206: Color get() = themeColor206()
val Colors.themeColor207: Color get() = themeColor207()
val Colors.themeColor208: Color get() = themeColor208()
val Colors.themeColor209: Color get() = themeColor209()
val Colors.themeColor210: Color get() = themeColor210()
val Colors.themeColor211: Color get() = themeColor211()
val Colors.themeColor212: Color get() = themeColor212()
val Colors.themeColor213: Color get() = themeColor213()
val Colors.themeColor214: Color get() = themeColor214()
val Colors.themeColor215: Color get() = themeColor215()
val Colors.themeColor216: Color get() = themeColor216()
val Colors.themeColor217: Color get() = themeColor217()
val Colors.themeColor218: Color get() = themeColor218()
val Colors.themeColor219: Color get() = themeColor219()
val Colors.themeColor220: Color get() = themeColor220()
val Colors.themeColor221: Color get() = themeColor221()
val Colors.themeColor222: Color get() = themeColor222()
val Colors.themeColor223: Color get() = themeColor223()
val Colors.themeColor224: Color get() = themeColor224()
val Colors.themeColor225: Color get() = themeColor225()
val Colors.themeColor226: Color get() = themeColor226()
val Colors.themeColor227: Color get() = themeColor227()
val Colors.themeColor228: Color get() = themeColor228()
val Colors.themeColor229: Color get() = themeColor229()
val Colors.themeColor230: Color get() = themeColor230()
val Colors.themeColor231: Color get() = themeColor231()
val Colors.themeColor232: Color get() = themeColor232()
val Colors.themeColor233: Color get() = themeColor233()
val Colors.themeColor234: Color get() = themeColor234()
val Colors.themeColor235: Color get() = themeColor235()
val Colors.themeColor236: Color get() = themeColor236()
/**
 * The last property forwards to themeColor237(); adding a token means adding both the function and
 * a property like this one.
 */
val Colors.themeColor237: Color get() = themeColor237()

/** The same tokens for callers that pass the Colors in: ColorTokens.x(colors). */
object ColorTokens {
    // Resolves through themeColor143 to 0xFFE81E2B in both modes. Inside this object,
    // colors.themeColor143() binds to the top-level extension function, because the member of the
    // same name takes Colors as an argument and cannot be called with receiver syntax.
    fun accentColor(colors: Colors): Color = colors.themeColor143()
    // Light mode gives opaque 0xFFEFF0F1, and dark mode gives white at 0x1A alpha, about 0.10.
    fun altBackground(colors: Colors): Color = colors.themeColor122()
    // Light 0xFFEFF0F1 and dark 0xFF050512. backgroundColor and themeColorScreenBackground return
    // exactly the same value.
    fun background(colors: Colors): Color = colors.themeColor183()
    fun backgroundColor(colors: Colors): Color = colors.themeColor183()
    // The numeric suffix names the token read: light 0xFFE81E2B, dark 0xFFFF999F.
    fun backgroundColorPrimaryRevert003(colors: Colors): Color = colors.themeColor003()
    // Light is opaque 0xFFEFF0F1; dark is white at 0x33 alpha, that is 0.2.
    fun backgroundColorPrimaryRevert047(colors: Colors): Color = colors.themeColor047()
    // Light returns white and dark returns 0xFF161A2E.
    fun backgroundColorPrimaryRevert051(colors: Colors): Color = colors.themeColor051()
    // Through themeColor153, light mode gives white and dark mode 0xFF161A2E, the same as the
    // surface, header and banner backgrounds.
    fun badgeBackground(colors: Colors): Color = colors.themeColor153()
    // Same token as altBackground, so dark mode is a translucent white at about 10% alpha.
    fun badgeBackgroundAlt(colors: Colors): Color = colors.themeColor122()
    fun badgeInlineBackground(colors: Colors): Color = colors.themeColor153()
    fun badgeInlineBackgroundAlt(colors: Colors): Color = colors.themeColor122()
    // Light 0xFFFFCC00 and dark 0xFFFCDC3C, the same as textHighlight and the warning banner
    // parts.
    fun badgeInlineBackgroundHighlight(colors: Colors): Color = colors.themeColor016()
    // Through themeColor121: 0xFF050512 in light mode and white in dark mode.
    fun badgeInlineText(colors: Colors): Color = colors.themeColor121()
    fun badgeInlineTextAlt(colors: Colors): Color = colors.themeColor121()
    fun badgeText(colors: Colors): Color = colors.themeColor121()
    fun badgeTextAlt(colors: Colors): Color = colors.themeColor121()
    // Light returns white and dark returns 0xFF161A2E.
    fun bannerBackgroundColor(colors: Colors): Color = colors.themeColor153()
    // Light 0xFFEBF3FF and dark 0xFF15376B; bannerIconInformative returns the same value.
    fun bannerBackgroundInformative(colors: Colors): Color = colors.themeColor221()
    // The Multiplus and warning banner methods all read themeColor016, so both banner kinds get
    // identical background, icon and text colors.
    fun bannerBackgroundMultiplus(colors: Colors): Color = colors.themeColor016()
    // Light 0xFFE81E2B and dark 0xFFFF4D59; the negative icon and text methods return the same
    // value.
    fun bannerBackgroundNegative(colors: Colors): Color = colors.themeColor012()
    // Light 0xFF34AE7D and dark 0xFF8AD1B4; the positive icon and text methods return the same
    // value.
    fun bannerBackgroundPositive(colors: Colors): Color = colors.themeColor002()
    fun bannerBackgroundWarning(colors: Colors): Color = colors.themeColor016()
    fun bannerIconInformative(colors: Colors): Color = colors.themeColor221()
    fun bannerIconMultiplus(colors: Colors): Color = colors.themeColor016()
    fun bannerIconNegative(colors: Colors): Color = colors.themeColor012()
    fun bannerIconPositive(colors: Colors): Color = colors.themeColor002()
    fun bannerIconWarning(colors: Colors): Color = colors.themeColor016()
    // Resolves to 0xFF050512 in light mode and white in dark mode.
    fun bannerText(colors: Colors): Color = colors.themeColor121()
    // Unlike the informative background, this text color is 0xFF186DDD in both modes, the same as
    // linkColor.
    fun bannerTextInformative(colors: Colors): Color = colors.themeColor218()
    fun bannerTextMultiplus(colors: Colors): Color = colors.themeColor016()
    fun bannerTextNegative(colors: Colors): Color = colors.themeColor012()
    fun bannerTextPositive(colors: Colors): Color = colors.themeColor002()
    fun bannerTextWarning(colors: Colors): Color = colors.themeColor016()
    // Same token as the default, primary and title text methods: 0xFF050512 in light mode, white
    // in dark mode.
    fun bodyColor(colors: Colors): Color = colors.themeColor121()
    // Through themeColor122: opaque 0xFFEFF0F1 in light mode, white at about 10% alpha in dark
    // mode.
    fun cashoutAltBackground(colors: Colors): Color = colors.themeColor122()
    // Returns the same token as cashoutAltBackground, so the pressed and resting states share a
    // color.
    fun cashoutAltBackgroundPressed(colors: Colors): Color = colors.themeColor122()
    // Resolves to 0xFFE81E2B in both modes.
    fun cashoutAltBackgroundSelected(colors: Colors): Color = colors.themeColor143()
    // Light 0xFF34AE7D and dark 0xFF8AD1B4.
    fun cashoutBackground(colors: Colors): Color = colors.themeColor002()
    // Same token as cashoutBackground, so pressing leaves the color unchanged.
    fun cashoutBackgroundPressed(colors: Colors): Color = colors.themeColor002()
    // Returns 0xFFE81E2B in both modes, the shared selected-state color.
    fun cashoutBackgroundSelected(colors: Colors): Color = colors.themeColor143()
    // Light returns white and dark returns 0xFF161A2E.
    fun containerBackground(colors: Colors): Color = colors.themeColor153()
    // Resolves to 0xFF050512 in light mode and white in dark mode.
    fun contentOnCashoutAlt(colors: Colors): Color = colors.themeColor121()
    fun contentOnGhostAlt(colors: Colors): Color = colors.themeColor121()
    // Opaque white in both modes.
    fun contentOnPrimary(colors: Colors): Color = colors.themeColor007()
    // Returns 0xFFE81E2B in both modes.
    fun contentOnPrimaryAlt(colors: Colors): Color = colors.themeColor143()
    // Light 0xFF75849E and dark 0xFFAEB9CA; contentOnSecondaryAlt returns the same value.
    fun contentOnSecondary(colors: Colors): Color = colors.themeColor176()
    fun contentOnSecondaryAlt(colors: Colors): Color = colors.themeColor176()
    // Light 0xFF75849E and dark 0xFFAEB9CA, the same pair as contentOnSecondary although it comes
    // from a different token.
    fun contentOnTertiary(colors: Colors): Color = colors.themeColor185()
    // Light returns white and dark returns 0xFF161A2E; countdownBackgroundVariant returns the same
    // value.
    fun countdownBackground(colors: Colors): Color = colors.themeColor153()
    fun countdownBackgroundVariant(colors: Colors): Color = colors.themeColor153()
    // Resolves to 0xFF050512 in light mode and white in dark mode.
    fun defaultText(colors: Colors): Color = colors.themeColor121()
    // Returns the same value as the member themeColor121 further down.
    fun getThemeColor121(colors: Colors): Color = colors.themeColor121()
    // Returns 0xFF050512 in both modes.
    fun getThemeColor131(colors: Colors): Color = colors.themeColor131()
    // Returns opaque white in both modes.
    fun getThemeColor136(colors: Colors): Color = colors.themeColor136()
    // Light 0xFF050512 and dark white, the same literals as themeColor121.
    fun getThemeColor140(colors: Colors): Color = colors.themeColor140()
    // Light 0xFF555B69 and dark 0xFF0xEFF0F1 would be wrong; the values are light 0xFF555B69 and
    // dark 0xFFEFF0F1.
    fun getThemeColor146(colors: Colors): Color = colors.themeColor146()
    // White at alpha 0xB3, about 0.70, in both modes.
    fun getThemeColor151(colors: Colors): Color = colors.themeColor151()
    // Opaque white in both modes.
    fun getThemeColor155(colors: Colors): Color = colors.themeColor155()
    // Opaque 0xFFEFF0F1 in light mode and white at about 10% alpha in dark mode.
    fun ghostAltBackground(colors: Colors): Color = colors.themeColor122()
    fun ghostAltBackgroundPressed(colors: Colors): Color = colors.themeColor122()
    // Returns 0xFFE81E2B in both modes.
    fun ghostAltBackgroundSelected(colors: Colors): Color = colors.themeColor143()
    // Same token as ghostAltBackground; the pressed variant on the next line reads it too.
    fun ghostAltButtonBackground(colors: Colors): Color = colors.themeColor122()
    fun ghostAltButtonPressed(colors: Colors): Color = colors.themeColor122()
    fun ghostAltButtonSelected(colors: Colors): Color = colors.themeColor143()
    // Light returns white and dark returns 0xFF161A2E.
    fun ghostBackground(colors: Colors): Color = colors.themeColor153()
    // Same token as ghostBackground, so pressing does not change the color.
    fun ghostBackgroundPressed(colors: Colors): Color = colors.themeColor153()
    // Returns 0xFFE81E2B in both modes.
    fun ghostBackgroundSelected(colors: Colors): Color = colors.themeColor143()
    fun ghostButtonBackground(colors: Colors): Color = colors.themeColor153()
    fun ghostButtonPressed(colors: Colors): Color = colors.themeColor153()
    fun ghostButtonSelected(colors: Colors): Color = colors.themeColor143()
    // Light returns white and dark returns 0xFF161A2E.
    fun ghostPrimaryButtonPressed(colors: Colors): Color = colors.themeColor153()
    fun ghostPrimaryButtonSelected(colors: Colors): Color = colors.themeColor143()
    // Light 0xFF75849E and dark 0xFFAEB9CA; ghostTertiaryContent returns the same value.
    fun ghostTertiaryAltContent(colors: Colors): Color = colors.themeColor185()
    fun ghostTertiaryContent(colors: Colors): Color = colors.themeColor185()
    // Light returns white and dark returns 0xFF161A2E.
    fun headerBackground(colors: Colors): Color = colors.themeColor153()
    // Returns 0xFFE81E2B in both modes.
    fun iconSegmentSelectedBackground(colors: Colors): Color = colors.themeColor143()
    // Light 0xFF555B69 and dark 0xFFEFF0F1; itemIconTint, profileIcon, selectionIconTint and
    // themeColorOptionIcon return the same value.
    fun iconTint(colors: Colors): Color = colors.themeColor146()
    fun itemIconTint(colors: Colors): Color = colors.themeColor146()
    // Resolves to 0xFF050512 in light mode and white in dark mode.
    fun labelColor(colors: Colors): Color = colors.themeColor121()
    // Returns 0xFF186DDD in both modes.
    fun linkColor(colors: Colors): Color = colors.themeColor218()
    // Returns 0xFFE81E2B in both modes.
    fun liveText(colors: Colors): Color = colors.themeColor139()
    // Returns 0xFFE81E2B in both modes.
    fun loader(colors: Colors): Color = colors.themeColor143()
    // Light returns white and dark returns 0xFF161A2E.
    fun marketBackground(colors: Colors): Color = colors.themeColor153()
    fun n2(colors: Colors): Color = colors.themeColor121()
    // Same token as surface: white in light mode and 0xFF161A2E in dark mode.
    fun onSurface(colors: Colors): Color = colors.themeColor153()
    // Returns 0x66050512 in both modes: alpha 0x66 = 102/255 = 0.4 over the dark RGB.
    fun overlayColor(colors: Colors): Color = colors.themeColor038()
    // Light mode is opaque 0xFFEFF0F1 and dark mode is white at about 10% alpha.
    fun primaryAltBackground(colors: Colors): Color = colors.themeColor122()
    fun primaryAltBackgroundPressed(colors: Colors): Color = colors.themeColor122()
    // Returns 0xFFE81E2B in both modes.
    fun primaryAltBackgroundSelected(colors: Colors): Color = colors.themeColor143()
    fun primaryAltButtonBackground(colors: Colors): Color = colors.themeColor122()
    fun primaryAltButtonPressed(colors: Colors): Color = colors.themeColor122()
    fun primaryAltButtonSelected(colors: Colors): Color = colors.themeColor143()
    // Resolves to 0xFF050512 in light mode and white in dark mode.
    fun primaryAltContent(colors: Colors): Color = colors.themeColor121()
    // Returns 0xFFE81E2B in both modes, the same as primaryBackgroundSelected.
    fun primaryBackground(colors: Colors): Color = colors.themeColor143()
    // Switches to themeColor008: 0xFFB51721 in light mode and 0xFFFF4D59 in dark mode, so this is
    // the only primary state whose color differs from rest.
    fun primaryBackgroundPressed(colors: Colors): Color = colors.themeColor008()
    fun primaryBackgroundSelected(colors: Colors): Color = colors.themeColor143()
    // Light returns white and dark returns 0xFF161A2E.
    fun primaryButtonBackground(colors: Colors): Color = colors.themeColor153()
    fun primaryButtonPressed(colors: Colors): Color = colors.themeColor153()
    // Returns 0xFFE81E2B in both modes.
    fun primaryButtonSelected(colors: Colors): Color = colors.themeColor143()
    // Resolves to 0xFF050512 in light mode and white in dark mode.
    fun primaryContent(colors: Colors): Color = colors.themeColor121()
    // Light returns white and dark returns 0xFF161A2E.
    fun profileBackground(colors: Colors): Color = colors.themeColor153()
    fun profileIcon(colors: Colors): Color = colors.themeColor146()
    fun profileTitle(colors: Colors): Color = colors.themeColor121()
    // Returns 0xFFE81E2B in both modes.
    fun radioSelected(colors: Colors): Color = colors.themeColor143()
    fun radioUnselected(colors: Colors): Color = colors.themeColor143()
    // Light mode is opaque 0xFFEFF0F1 and dark mode is white at about 10% alpha.
    fun secondaryAltBackground(colors: Colors): Color = colors.themeColor122()
    fun secondaryAltBackgroundPressed(colors: Colors): Color = colors.themeColor122()
    fun secondaryAltBackgroundSelected(colors: Colors): Color = colors.themeColor143()
    // Same token as the alt secondary background, so both variants match in each mode.
    fun secondaryBackground(colors: Colors): Color = colors.themeColor122()
    fun secondaryBackgroundPressed(colors: Colors): Color = colors.themeColor122()
    fun secondaryBackgroundSelected(colors: Colors): Color = colors.themeColor143()
    // Light 0xFFEFF0F1 and dark 0xFF555B69; supersubBorder returns the same value.
    fun segmentBorder(colors: Colors): Color = colors.themeColor112()
    // Opaque white in both modes.
    fun segmentSelectedContent(colors: Colors): Color = colors.themeColor007()
    // Resolves to 0xFF050512 in light mode and white in dark mode.
    fun segmentSelectedText(colors: Colors): Color = colors.themeColor121()
    // Light 0xFF75849E and dark 0xFFAEB9CA; segmentUnselectedText returns the same value.
    fun segmentUnselectedContent(colors: Colors): Color = colors.themeColor185()
    fun segmentUnselectedText(colors: Colors): Color = colors.themeColor185()
    // Returns 0xFFE81E2B in both modes.
    fun selectedProfileBackground(colors: Colors): Color = colors.themeColor143()
    fun selectedProfileIcon(colors: Colors): Color = colors.themeColor143()
    // Opaque white in both modes.
    fun selectedProfileTitle(colors: Colors): Color = colors.themeColor007()
    // Opaque white in both modes, while unselectedTabText follows themeColor185.
    fun selectedTabText(colors: Colors): Color = colors.themeColor007()
    // Opaque white in both modes.
    fun selectionAccent(colors: Colors): Color = colors.themeColor007()
    fun selectionIconTint(colors: Colors): Color = colors.themeColor146()
    // Light 0xFFEFF0F1 and dark 0xFF555B69.
    fun supersubBorder(colors: Colors): Color = colors.themeColor112()
    // Light returns white and dark returns 0xFF161A2E; surfaceColor returns the same value.
    fun surface(colors: Colors): Color = colors.themeColor153()
    fun surfaceColor(colors: Colors): Color = colors.themeColor153()
    // Returns 0xFFE81E2B in both modes.
    fun tabIndicator(colors: Colors): Color = colors.themeColor143()
    // Resolves to 0xFF050512 in light mode and white in dark mode.
    fun taxLabelColor(colors: Colors): Color = colors.themeColor121()
    // Light mode is opaque 0xFFEFF0F1 and dark mode is white at about 10% alpha.
    fun tertiaryAltBackground(colors: Colors): Color = colors.themeColor122()
    fun tertiaryAltBackgroundPressed(colors: Colors): Color = colors.themeColor122()
    fun tertiaryAltBackgroundSelected(colors: Colors): Color = colors.themeColor143()
    fun tertiaryAltButtonBackground(colors: Colors): Color = colors.themeColor122()
    fun tertiaryAltButtonPressed(colors: Colors): Color = colors.themeColor122()
    fun tertiaryAltButtonSelected(colors: Colors): Color = colors.themeColor143()
    // Light returns white and dark returns 0xFF161A2E.
    fun tertiaryBackground(colors: Colors): Color = colors.themeColor153()
    fun tertiaryBackgroundPressed(colors: Colors): Color = colors.themeColor153()
    // Returns 0xFFE81E2B in both modes.
    fun tertiaryBackgroundSelected(colors: Colors): Color = colors.themeColor143()
    fun tertiaryButtonBackground(colors: Colors): Color = colors.themeColor153()
    fun tertiaryButtonPressed(colors: Colors): Color = colors.themeColor153()
    fun tertiaryButtonSelected(colors: Colors): Color = colors.themeColor143()
    // Light 0xFF75849E and dark 0xFFAEB9CA.
    fun tertiaryContent(colors: Colors): Color = colors.themeColor185()
    // Resolves to 0xFF050512 in light mode and white in dark mode.
    fun textColor(colors: Colors): Color = colors.themeColor121()
    // Light 0xFFFFCC00 and dark 0xFFFCDC3C.
    fun textHighlight(colors: Colors): Color = colors.themeColor016()
    // Resolves to 0xFF050512 in light mode and white in dark mode.
    fun textPrimary(colors: Colors): Color = colors.themeColor121()
    // Light 0xFF75849E and dark 0xFFAEB9CA.
    fun textSecondary(colors: Colors): Color = colors.themeColor176()
    // Opaque white in both modes.
    fun textSegmentSelectedBackground(colors: Colors): Color = colors.themeColor007()
    // From here on, members named after numbered tokens take Colors as an argument. Each body
    // calls the top-level extension of the same name, not itself, because receiver syntax cannot
    // select a member that has an explicit parameter and no Colors receiver.
    fun themeColor003(colors: Colors): Color = colors.themeColor003()
    // Returns 0xFF8AD1B4 in both modes.
    fun themeColor005(colors: Colors): Color = colors.themeColor005()
    // Light 0xFFB51721 and dark 0xFFFF4D59.
    fun themeColor008(colors: Colors): Color = colors.themeColor008()
    // Light 0xFFE81E2B and dark 0xFFFF4D59.
    fun themeColor012(colors: Colors): Color = colors.themeColor012()
    // Opaque white in both modes.
    fun themeColor017(colors: Colors): Color = colors.themeColor017()
    // Returns 0xFFE38110 in both modes.
    fun themeColor035(colors: Colors): Color = colors.themeColor035()
    // White at about 30% alpha in light mode and about 50% alpha in dark mode.
    fun themeColor043(colors: Colors): Color = colors.themeColor043()
    // Alpha 0x33, that is 0.2, over the same RGB in both modes.
    fun themeColor045(colors: Colors): Color = colors.themeColor045()
    fun themeColor047(colors: Colors): Color = colors.themeColor047()
    // Light returns white and dark returns 0xFF161A2E.
    fun themeColor051(colors: Colors): Color = colors.themeColor051()
    // Light 0xFFE81E2B and dark white.
    fun themeColor054(colors: Colors): Color = colors.themeColor054()
    fun themeColor055(colors: Colors): Color = colors.themeColor055()
    fun themeColor056(colors: Colors): Color = colors.themeColor056()
    fun themeColor058(colors: Colors): Color = colors.themeColor058()
    fun themeColor059(colors: Colors): Color = colors.themeColor059()
    // Returns 0xFFD2161E in both modes.
    fun themeColor062(colors: Colors): Color = colors.themeColor062()
    fun themeColor063(colors: Colors): Color = colors.themeColor063()
    fun themeColor066(colors: Colors): Color = colors.themeColor066()
    fun themeColor067(colors: Colors): Color = colors.themeColor067()
    // Light returns white and dark returns 0xFF161A2E.
    fun themeColor076(colors: Colors): Color = colors.themeColor076()
    // Light 0xFFAEB9CA and dark 0xFF161A2E.
    fun themeColor080(colors: Colors): Color = colors.themeColor080()
    fun themeColor084(colors: Colors): Color = colors.themeColor084()
    // Light 0xFF050512 and dark 0xFFEFF0F1.
    fun themeColor086(colors: Colors): Color = colors.themeColor086()
    fun themeColor088(colors: Colors): Color = colors.themeColor088()
    fun themeColor093(colors: Colors): Color = colors.themeColor093()
    fun themeColor098(colors: Colors): Color = colors.themeColor098()
    // About 10% alpha over 050512 in light mode and about 30% alpha over white in dark mode.
    fun themeColor099(colors: Colors): Color = colors.themeColor099()
    fun themeColor102(colors: Colors): Color = colors.themeColor102()
    // White at about 0.70 alpha in both modes.
    fun themeColor103(colors: Colors): Color = colors.themeColor103()
    // About 10% alpha over 050512 in light mode and 20% alpha over white in dark mode.
    fun themeColor107(colors: Colors): Color = colors.themeColor107()
    // Light 0xFFE81E2B and dark 0xFF161A2E.
    fun themeColor108(colors: Colors): Color = colors.themeColor108()
    fun themeColor111(colors: Colors): Color = colors.themeColor111()
    fun themeColor112(colors: Colors): Color = colors.themeColor112()
    // Returns 0xFFD2161E in both modes.
    fun themeColor113(colors: Colors): Color = colors.themeColor113()
    fun themeColor117(colors: Colors): Color = colors.themeColor117()
    fun themeColor118(colors: Colors): Color = colors.themeColor118()
    fun themeColor120(colors: Colors): Color = colors.themeColor120()
    // Returns the same value as getThemeColor121.
    fun themeColor121(colors: Colors): Color = colors.themeColor121()
    // Light mode is opaque 0xFFEFF0F1 and dark mode is white at about 10% alpha.
    fun themeColor122(colors: Colors): Color = colors.themeColor122()
    // Light is the opaque 0xFFB51721; dark is 0x66050512 at 0.4 alpha.
    fun themeColor123(colors: Colors): Color = colors.themeColor123()
    fun themeColor126(colors: Colors): Color = colors.themeColor126()
    fun themeColor127(colors: Colors): Color = colors.themeColor127()
    fun themeColor128(colors: Colors): Color = colors.themeColor128()
    // Returns 0xFF2D3143 in both modes.
    fun themeColor132(colors: Colors): Color = colors.themeColor132()
    fun themeColor133(colors: Colors): Color = colors.themeColor133()
    fun themeColor136(colors: Colors): Color = colors.themeColor136()
    fun themeColor140(colors: Colors): Color = colors.themeColor140()
    // Returns 0xFFE81E2B in both modes.
    fun themeColor143(colors: Colors): Color = colors.themeColor143()
    fun themeColor146(colors: Colors): Color = colors.themeColor146()
    // Fully transparent in light mode and white at about 10% alpha in dark mode.
    fun themeColor147(colors: Colors): Color = colors.themeColor147()
    fun themeColor151(colors: Colors): Color = colors.themeColor151()
    fun themeColor152(colors: Colors): Color = colors.themeColor152()
    // About 0.90 alpha over 050512 in both modes.
    fun themeColor158(colors: Colors): Color = colors.themeColor158()
    fun themeColor159(colors: Colors): Color = colors.themeColor159()
    fun themeColor160(colors: Colors): Color = colors.themeColor160()
    // About 30% alpha over 050512 in both modes.
    fun themeColor168(colors: Colors): Color = colors.themeColor168()
    fun themeColor173(colors: Colors): Color = colors.themeColor173()
    fun themeColor176(colors: Colors): Color = colors.themeColor176()
    fun themeColor178(colors: Colors): Color = colors.themeColor178()
    // Light 0xFFEFF0F1 and dark 0xFF050512.
    fun themeColor183(colors: Colors): Color = colors.themeColor183()
    fun themeColor185(colors: Colors): Color = colors.themeColor185()
    fun themeColor188(colors: Colors): Color = colors.themeColor188()
    fun themeColor202(colors: Colors): Color = colors.themeColor202()
    fun themeColor203(colors: Colors): Color = colors.themeColor203()
    fun themeColor207(colors: Colors): Color = colors.themeColor207()
    fun themeColor208(colors: Colors): Color = colors.themeColor208()
    // Light 0xFF75849E and dark 0xFFAEB9CA.
    fun themeColor212(colors: Colors): Color = colors.themeColor212()
    fun themeColor216(colors: Colors): Color = colors.themeColor216()
    fun themeColor217(colors: Colors): Color = colors.themeColor217()
    // About 10% alpha over 050512 in light mode and about 30% alpha over white in dark mode.
    fun themeColor222(colors: Colors): Color = colors.themeColor222()
    // Light 0xFF186DDD and dark 0xFF15376B.
    fun themeColor226(colors: Colors): Color = colors.themeColor226()
    fun themeColor227(colors: Colors): Color = colors.themeColor227()
    // Light mode is opaque 0xFFEFF0F1 and dark mode is white at 0.2 alpha.
    fun themeColor229(colors: Colors): Color = colors.themeColor229()
    fun themeColor232(colors: Colors): Color = colors.themeColor232()
    // Light is the opaque 0xFFFF4D59; dark is 0x66E81E2B at 0.4 alpha.
    fun themeColor233(colors: Colors): Color = colors.themeColor233()
    // 0.4 alpha over 050512 in light mode and 0.2 alpha over white in dark mode.
    fun themeColor234(colors: Colors): Color = colors.themeColor234()
    fun themeColor235(colors: Colors): Color = colors.themeColor235()
    // Light returns white and dark returns 0xFF161A2E.
    fun themeColorBackground(colors: Colors): Color = colors.themeColor153()
    fun themeColorOptionIcon(colors: Colors): Color = colors.themeColor146()
    fun themeColorOptionTitle(colors: Colors): Color = colors.themeColor121()
    // Light 0xFFEFF0F1 and dark 0xFF050512, the same as background.
    fun themeColorScreenBackground(colors: Colors): Color = colors.themeColor183()
    // Returns the library constant Color.Transparent without reading isLight, so it is the only
    // member here that ignores the mode.
    fun themeColorTransparent(colors: Colors): Color = Color.Transparent
    fun titleColor(colors: Colors): Color = colors.themeColor121()
    fun titleText(colors: Colors): Color = colors.themeColor121()
    // The suffix names the token read, which is opaque white in both modes.
    fun typographyColorAltRevert136(colors: Colors): Color = colors.themeColor136()
    // Light 0xFF018C54 and dark 0xFF8AD1B4.
    fun typographyColorDefaultRevert111(colors: Colors): Color = colors.themeColor111()
    // Light 0xFFE81E2B and dark 0xFFFF999F.
    fun typographyColorErrorRevert102(colors: Colors): Color = colors.themeColor102()
    // Light 0xFF75849E and dark 0xFFAEB9CA.
    fun typographyColorHelperRevert176(colors: Colors): Color = colors.themeColor176()
    // White at about 0.50 alpha in both modes, so the color is half visible.
    fun typographyColorTransparentRevert181(colors: Colors): Color = colors.themeColor181()
    // Returns 0xFFFAA541 in both modes.
    fun typographyWheelsDefaultRevert186(colors: Colors): Color = colors.themeColor186()
    // Light 0xFF75849E and dark 0xFFAEB9CA.
    fun unselectedTabText(colors: Colors): Color = colors.themeColor185()
    // Light returns white and dark returns 0xFF161A2E, the same as the surface methods.
    fun userMessageBackground(colors: Colors): Color = colors.themeColor153()
}
