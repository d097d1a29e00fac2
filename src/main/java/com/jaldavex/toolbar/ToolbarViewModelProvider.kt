/*
 * Creates LogoHeaderViewModel instances by calling its constructor directly, and the static of()
 * lets Java callers wrap a Context provider.
 */
package com.jaldavex.toolbar

import android.content.Context

class ToolbarViewModelProvider(private val appContext: javax.inject.Provider<Context>) {
    fun createViewModel(configuration: LogoHeaderConfiguration): LogoHeaderViewModel {
        // The provider is asked for a Context on every call, not once at construction.
        return Companion.createViewModel(appContext.get(), configuration)
    }
    companion object {
        @JvmStatic
        fun of(appContext: javax.inject.Provider<Context>): ToolbarViewModelProvider {
            return ToolbarViewModelProvider(appContext)
        }
        fun createViewModel(appContext: Context, configuration: LogoHeaderConfiguration): LogoHeaderViewModel {
            return LogoHeaderViewModel(appContext = appContext, configuration = configuration)
        }
    }
}
