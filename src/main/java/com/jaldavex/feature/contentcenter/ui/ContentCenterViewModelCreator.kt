/*
 * Builds ContentCenterViewModel instances from four injected providers. get() resolves every
 * provider on each call and passes the results to newViewModel, so each call constructs a new view
 * model. create only wraps the providers and does not resolve them, so their lookup waits until
 * get() is called.
 */
package com.jaldavex.feature.contentcenter.ui

import android.content.Context
import com.jaldavex.feature.contentcenter.domain.usecase.RefreshArticlesUseCase
import contentcenter.ContentCenterAnalytics
import javax.inject.Provider

class ContentCenterViewModelCreator(
    private val appContext: Provider<Context>,
    private val getArticlesUseCase: Provider<RefreshArticlesUseCase>,
    private val analyticsManager: Provider<ContentCenterAnalytics>,
    private val contentCenterViewStateConverter: Provider<ContentItemMapper>
) {
    /**
     * Dependencies are fetched from their providers on every call, in constructor order. Any
     * provider that returns fresh objects therefore gives each view model its own.
     */
    fun get(): ContentCenterViewModel {
        return newViewModel(
            appContext.get(),
            getArticlesUseCase.get(),
            analyticsManager.get(),
            contentCenterViewStateConverter.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getArticlesUseCase: Provider<RefreshArticlesUseCase>,
            analyticsManager: Provider<ContentCenterAnalytics>,
            contentCenterViewStateConverter: Provider<ContentItemMapper>
        ): ContentCenterViewModelCreator {
            return ContentCenterViewModelCreator(
                appContext,
                getArticlesUseCase,
                analyticsManager,
                contentCenterViewStateConverter
            )
        }

        /**
         * Constructs the view model directly from dependencies that are already resolved, without
         * touching any Provider.
         */
        fun newViewModel(
            appContext: Context,
            getArticlesUseCase: RefreshArticlesUseCase,
            analyticsManager: ContentCenterAnalytics,
            contentCenterViewStateConverter: ContentItemMapper
        ): ContentCenterViewModel {
            return ContentCenterViewModel(
                appContext,
                getArticlesUseCase,
                analyticsManager,
                contentCenterViewStateConverter
            )
        }
    }
}
