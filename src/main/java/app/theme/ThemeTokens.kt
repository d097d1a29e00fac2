/*
 * Defines this package's colour tokens as extension properties on Material Colors, each reading
 * one palette colour through an aliased import, plus four fixed text styles built with
 * textStyleOf. Tokens share palette entries: the banner, header and message backgrounds all read
 * palette153, and most content and text tokens read palette121, so changing one palette entry
 * moves every token that reads it.
 */
package app.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.text.style.textStyleOf
import app.text.style.themeColor121 as palette121
import app.text.style.themeColor128 as palette128
import app.text.style.themeColor139 as palette139
import app.text.style.themeColor146 as palette146
import app.text.style.themeColor153 as palette153

// Tokens of this package, each one a colour of the app palette (app.text.style.ColorTokens) or a style of its text scale.
val Colors.bannerBackground: Color get() = palette153()
val Colors.bannerContent: Color get() = palette121()
val Colors.betCountText: Color get() = palette121()
val Colors.headerBackground: Color get() = palette153()
val Colors.headerContent: Color get() = palette121()
val Colors.headerIcon: Color get() = palette146()
/**
 * The live header uses its own background (palette139) but the same content and icon colours as
 * the regular header.
 */
val Colors.liveHeaderBackground: Color get() = palette139()
val Colors.liveHeaderContent: Color get() = palette121()
val Colors.liveHeaderIcon: Color get() = palette146()
val Colors.messageBackground: Color get() = palette153()
val Colors.messageIconTint: Color get() = palette146()
val Colors.messageText: Color get() = palette121()
fun Colors.themeColor128(): Color = palette128()
/**
 * These styles are top-level values built once, so they do not follow the theme's Colors; only the
 * reward style is italic.
 */
val messageTextStyle: TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
val rewardTextStyle: TextStyle = textStyleOf(16, 18, FontWeight.Bold, italic = true)
val subtitleTextStyle: TextStyle = textStyleOf(14, 20, FontWeight.Medium, italic = false)
val titleTextStyle: TextStyle = textStyleOf(16, 20, FontWeight.Bold, italic = false)
