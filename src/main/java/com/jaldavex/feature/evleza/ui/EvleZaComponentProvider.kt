package com.jaldavex.feature.evleza.ui

/**
 * Implemented by the Application: hands the virtual sports screens their component, the app
 * component.
 */
interface EvleZaComponentProvider {
    fun evleZaComponent(): EvleZaScreenComponent
}
