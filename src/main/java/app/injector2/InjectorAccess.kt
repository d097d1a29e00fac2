package app.injector2

import android.app.Activity
import android.content.Context
import com.jaldavex.evtavio.di.EvtaVioInjector
import com.jaldavex.evtavio.di.EvtaVioInjectorProvider

/**
 * Retrieves [EvtaVioInjector] for [this] [Activity]'s application.
 */
fun Activity.activityInjector(): EvtaVioInjector =
    (application as EvtaVioInjectorProvider).injector()

/**
 * Retrieves [EvtaVioInjector] for [this] [Context]'s application.
 */
fun Context.contextInjector(): EvtaVioInjector =
    (applicationContext as EvtaVioInjectorProvider?)?.injector()
        ?: throw IllegalStateException(
            "Cannot inject without a proper reference to the application"
        )
