/*
 * Koin module that registers one shared AppRegulationHolder as a singleton.
 */
package app.di4

import app.country.AppRegulationHolder
import org.koin.core.module.Module
import org.koin.dsl.module

public val module: Module = module {
    single { AppRegulationHolder() }
}
