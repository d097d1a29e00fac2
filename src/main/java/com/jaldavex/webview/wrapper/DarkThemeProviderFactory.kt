/*
 * Dagger-style factory for DarkThemeProvider: get pulls the night-mode use case from its Provider
 * on every call and builds a new instance through newInstance, while create only wraps a Provider.
 */
package com.jaldavex.webview.wrapper

import com.jaldavex.feature.settings.domain.usecase.GetNightModeUseCase
import dagger.internal.Factory
import javax.inject.Provider

class DarkThemeProviderFactory(
  private val getUiThemeUseCase: Provider<GetNightModeUseCase>,
) : Factory<DarkThemeProvider> {
    override fun get(): DarkThemeProvider = newInstance(getUiThemeUseCase.get())

    companion object {
        // Only create is static for Java callers; newInstance is reached through Companion.
        @JvmStatic
        fun create(getUiThemeUseCase: Provider<GetNightModeUseCase>,): DarkThemeProviderFactory {
            return DarkThemeProviderFactory(getUiThemeUseCase)
        }

        fun newInstance(getUiThemeUseCase: GetNightModeUseCase): DarkThemeProvider {
            return DarkThemeProvider(getUiThemeUseCase)
        }
    }
}
