package com.jaldavex.feature.evleza.ui

import android.content.Context

/**
 * Returns the feature's dependencies from the application, which must implement
 * [EvleZaInjectorProvider].
 */
fun Context.getEvleZaDependencies(): EvleZaDependencies =
    (applicationContext as EvleZaInjectorProvider).getEvleZaDependencies()
