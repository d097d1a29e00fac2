package app.streaming.internal

import android.app.Activity
import android.app.Service

/**
 * Throws ClassCastException if the application class does not implement StreamingInjectorProvider.
 */
internal val Activity.streamingInjector: StreamingInjector
    get() = (applicationContext as StreamingInjectorProvider).provideStreamingInjector()

internal val Service.streamingInjector: StreamingInjector
    get() = (applicationContext as StreamingInjectorProvider).provideStreamingInjector()
