package theme

import com.google.android.material.R as MaterialR

/**
 * The dialog theme of the app's bottom sheets (a light Material bottom sheet dialog), under the
 * names the dialogs use.
 */
object BottomSheetStyle {
    @JvmField val theme: Int = MaterialR.style.Theme_MaterialComponents_Light_BottomSheetDialog
    @JvmField val THEME: Int = theme
    @JvmField val THEME_BOTTOM_SHEET: Int = theme
    @JvmField val STYLE: Int = theme
    @JvmField val DEFAULT: Int = theme
    @JvmField val Default: Int = theme
    @JvmField val Rounded: Int = theme
    @JvmField val dialogTheme: Int = theme
}
