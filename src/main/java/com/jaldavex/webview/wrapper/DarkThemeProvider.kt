/*
 * Turns the saved night-mode setting into a dark-theme flag emitted as an Rx Single. Fixed light
 * or dark settings map directly, while following the system checks the application context's
 * current mode.
 */
package com.jaldavex.webview.wrapper

import android.content.Context
import com.jaldavex.feature.settings.domain.usecase.GetNightModeUseCase
import app.extensions.isDarkMode
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import theme.ThemeMode

class DarkThemeProvider(
    private val getUiThemeUseCase: GetNightModeUseCase
) {
    fun isDarkTheme(context: Context): Single<Boolean> {
        // Without a dispatcher, rxSingle runs this block on Dispatchers.Default, once per
        // subscription.
        return rxSingle {
            val uiTheme = getUiThemeUseCase.getNightMode()
            when (uiTheme) {
                ThemeMode.FOLLOW_SYSTEM ->
                    context.applicationContext.isDarkMode()
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
            }
        }
    }
}
