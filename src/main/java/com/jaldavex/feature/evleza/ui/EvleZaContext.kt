package com.jaldavex.feature.evleza.ui

import android.content.Context

/**
 * Returns the feature's dependencies from the application, which must implement
 * [EvleZaComponentProvider].
 */
fun Context.getEvleZaDependencies(): EvleZaScreenComponent =
    (applicationContext as EvleZaComponentProvider).evleZaComponent()
