/*
 * Gets the SdkInjector from an application context implementing SdkInjectorProvider.
 */
package app.sdk.di

import android.content.Context

fun Context.sdkInjector(): SdkInjector {
    return (applicationContext as SdkInjectorProvider).sdkInjector()
}
