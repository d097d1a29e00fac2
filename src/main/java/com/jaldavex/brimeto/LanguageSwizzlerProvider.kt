/*
 * Dagger-style factory that builds a LanguageSwizzler from a RegulationLanguages provider.
 */
package com.jaldavex.brimeto

import dagger.internal.Factory
import javax.inject.Provider
import app.languages.RegulationLanguages

internal class LanguageSwizzlerProvider(
    private val regulationBehavior: Provider<RegulationLanguages>
) : Factory<LanguageSwizzler> {
    /**
     * Resolves the provider on each get call, so every call builds a new LanguageSwizzler around
     * the RegulationLanguages returned then.
     */
    override fun get() = LanguageSwizzlerFactory.createLanguageSwizzler(
        regulationBehavior = regulationBehavior.get()
    )

    companion object LanguageSwizzlerFactory {
        // JvmStatic lets Java code call create on the class without the companion reference.
        @JvmStatic
        fun create(regulationBehavior: Provider<RegulationLanguages>) = LanguageSwizzlerProvider(
            regulationBehavior = regulationBehavior,
        )

        fun createLanguageSwizzler(regulationBehavior: RegulationLanguages) = LanguageSwizzler(
            regulationBehavior = regulationBehavior,
        )
    }
}
