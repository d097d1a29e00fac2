/*
 * Dagger factory for AppHeadersInterceptor. It holds a Provider for each constructor argument and,
 * on each get(), builds a new interceptor from their current values. The companion's create wraps
 * the providers into this factory, and createInterceptor does the construction that get()
 * delegates to.
 */
package com.jaldavex.network.interceptor

import build.constants.AppBuildConstants
import build.constants.AppBuildMode
import build.constants.AppRegulation
import config.ApiConstants
import dagger.internal.Factory
import javax.inject.Provider

class AppHeadersInterceptorProvider(
    private val apiConstants: Provider<ApiConstants>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val appRegulation: Provider<AppRegulation>,
    private val buildMode: Provider<AppBuildMode>,
    private val roxId: Provider<Lazy<String>>
) : Factory<AppHeadersInterceptor> {
    
    /**
     * Nothing is cached here: every call reads all five providers and returns a distinct
     * interceptor.
     */
    override fun get(): AppHeadersInterceptor = createInterceptor(
        apiConstants = apiConstants.get(),
        appBuildConstants = appBuildConstants.get(),
        appRegulation = appRegulation.get(),
        buildMode = buildMode.get(),
        roxId = roxId.get()
    )
    
    companion object Factory {
        
        // @JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        fun create(
            apiConstants: Provider<ApiConstants>,
            appBuildConstants: Provider<AppBuildConstants>,
            appRegulation: Provider<AppRegulation>,
            buildMode: Provider<AppBuildMode>,
            roxId: Provider<Lazy<String>>
        ): AppHeadersInterceptorProvider = AppHeadersInterceptorProvider(
            apiConstants = apiConstants,
            appBuildConstants = appBuildConstants,
            appRegulation = appRegulation,
            buildMode = buildMode,
            roxId = roxId
        )
        
        // Builds the interceptor directly from resolved values, without going through the
        // providers.
        fun createInterceptor(
            apiConstants: ApiConstants,
            appBuildConstants: AppBuildConstants,
            appRegulation: AppRegulation,
            buildMode: AppBuildMode,
            roxId: Lazy<String>
        ): AppHeadersInterceptor = AppHeadersInterceptor(
            apiConstants = apiConstants,
            appBuildConstants = appBuildConstants,
            appRegulation = appRegulation,
            buildMode = buildMode,
            roxId = roxId
        )
    }
}
