/*
 * Registers a navigation dialog destination whose window is stretched over the activity window and
 * drawn behind the system bars. The dialog body finds the dialog window through the parent view
 * and the activity window through the context. It runs applyEdgeToEdgeStyle as a SideEffect after
 * each successful composition, then renders the content. That function copies the activity's
 * window attributes and size onto the dialog and sets the bar appearance from the chosen styles or
 * dark mode.
 */
package com.jaldavex.compose.extensions

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.jaldavex.compose.findActivity
import systembar.SystemBarStyle
import theme.isDarkMode

fun NavGraphBuilder.edgeToEdgeDialog(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deeplinks: List<NavDeepLink> = emptyList(),
    statusBarStyle: SystemBarStyle = SystemBarStyle.AUTO,
    navigationBarStyle: SystemBarStyle = SystemBarStyle.AUTO,
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    dialog(
        route = route,
        arguments = arguments,
        deepLinks = deeplinks,
        dialogProperties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = true,
        ),
    ) { navBackStackEntry ->
        val view = LocalView.current.parent
        // Dialog hosts expose their window through DialogWindowProvider on the parent; if the cast
        // fails this is null and the styling step returns early.
        val dialogWindowProvider = view as? DialogWindowProvider
        val dialogWindow = dialogWindowProvider?.window
        val activity = LocalContext.current.findActivity()
        val activityWindow = activity?.window
        val parentView = view as View
        // Keyed on every input, so one callback is kept until a window, the activity or a style
        // changes.
        val callback = remember(activityWindow, dialogWindow, parentView, activity, statusBarStyle, navigationBarStyle) {
            {
                applyEdgeToEdgeStyle(
                    activityWindow,
                    dialogWindow,
                    parentView,
                    activity,
                    statusBarStyle,
                    navigationBarStyle,
                )
            }
        }
        SideEffect(callback)
        content(navBackStackEntry)
    }
}

// Stretches the dialog window over the activity window and applies the system bar appearance.
private fun applyEdgeToEdgeStyle(
    activityWindow: Window?,
    dialogWindow: Window?,
    view: View,
    activity: ComponentActivity?,
    statusBarStyle: SystemBarStyle,
    navigationBarStyle: SystemBarStyle,
) {
    // Without both windows there is nothing to copy from or style, so nothing is changed.
    if (activityWindow == null || dialogWindow == null) return
    WindowCompat.setDecorFitsSystemWindows(dialogWindow, false)
    val dialogParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
    // Copying the activity attributes gives the dialog the activity's layout attributes, and the
    // next line puts back the dialog's own window type.
    dialogParams.copyFrom(activityWindow.attributes)
    dialogParams.type = dialogWindow.attributes.type
    dialogWindow.attributes = dialogParams

    val newWidth = activityWindow.decorView.width
    val newHeight = activityWindow.decorView.height
    // Sizes the dialog root to the activity decor view, e.g. a 1080 by 2400 decor view gives a
    // 1080 by 2400 root.
    view.layoutParams = FrameLayout.LayoutParams(newWidth, newHeight)

    val isDark = activity.isDarkMode()
    // True means light-appearance bars with dark icons: DARK gives false, LIGHT gives true, and
    // AUTO follows the theme, so dark mode gives false.
    val statusBarIsDark = when (statusBarStyle) {
        SystemBarStyle.DARK -> false
        SystemBarStyle.LIGHT -> true
        SystemBarStyle.AUTO -> !isDark
    }
    val navBarIsDark = when (navigationBarStyle) {
        SystemBarStyle.DARK -> false
        SystemBarStyle.LIGHT -> true
        SystemBarStyle.AUTO -> !isDark
    }
    val insetsController = WindowInsetsControllerCompat(dialogWindow, dialogWindow.decorView)
    insetsController.isAppearanceLightStatusBars = statusBarIsDark
    insetsController.isAppearanceLightNavigationBars = navBarIsDark

    dialogWindow.statusBarColor = Color.TRANSPARENT
    dialogWindow.navigationBarColor = Color.TRANSPARENT
    // Contrast enforcement exists only from API 29 (Q); it is turned on only for bars with light
    // appearance.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        dialogWindow.isStatusBarContrastEnforced = statusBarIsDark
        dialogWindow.isNavigationBarContrastEnforced = navBarIsDark
    }
}
