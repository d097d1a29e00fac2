/*
 * Lets activities and services reach the streaming component by asking their application context
 * for it through StreamingComponentProvider.
 */
package app.streaming.internal

import android.app.Activity
import android.app.Service
import streaming.StreamingComponent
import streaming.StreamingComponentProvider

/**
 * Throws ClassCastException if the application class does not implement StreamingComponentProvider.
 */
internal val Activity.streamingInjector: StreamingComponent
    get() = (applicationContext as StreamingComponentProvider).streamingComponent()

/**
 * Same cast for services; nothing is cached, so each read calls streamingComponent() again.
 */
internal val Service.streamingInjector: StreamingComponent
    get() = (applicationContext as StreamingComponentProvider).streamingComponent()
