/*
 * Dagger factory for PictureCaptureManager. get() resolves the context, build constants and error
 * reporter from their Providers and builds a new manager each time. Because the manager keeps
 * capture state in fields, whether screens share one depends on how this factory is scoped.
 */
package com.jaldavex.documents.manager

import android.content.Context
import build.constants.AppBuildConstants
import dagger.internal.Factory
import error.logging.ErrorReporter
import javax.inject.Provider

class PictureCaptureManagerProvider(
    private val context: Provider<Context>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val exceptionLogger: Provider<ErrorReporter>
) : Factory<PictureCaptureManager> {

    override fun get(): PictureCaptureManager =
        newInstance(context.get(), appBuildConstants.get(), exceptionLogger.get())

    companion object {
        // @JvmStatic lets Java callers reach create without going through Companion.
        @JvmStatic
        fun create(
            context: Provider<Context>,
            appBuildConstants: Provider<AppBuildConstants>,
            exceptionLogger: Provider<ErrorReporter>
        ): PictureCaptureManagerProvider =
            PictureCaptureManagerProvider(context, appBuildConstants, exceptionLogger)

        fun newInstance(
            context: Context,
            appBuildConstants: AppBuildConstants,
            exceptionLogger: ErrorReporter
        ): PictureCaptureManager = PictureCaptureManager(context, appBuildConstants, exceptionLogger)
    }
}
