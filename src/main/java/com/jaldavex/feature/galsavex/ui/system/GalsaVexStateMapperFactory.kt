/*
 * Supplies GalsaVexStateMapper instances through Dagger's Factory interface by resolving the
 * context, footer mapper and sport id mapper providers and passing them to createMapper.
 */
package com.jaldavex.feature.galsavex.ui.system

import android.content.Context
import app.layout.SportIdMapper
import com.jaldavex.feature.galsavex.ui.footer.FooterStateMapper
import dagger.internal.Factory
import javax.inject.Provider

class GalsaVexStateMapperFactory(
    private val appContext: Provider<Context>,
    private val footerConverter: Provider<FooterStateMapper>,
    private val sportEnumConverter: Provider<SportIdMapper>,
) : Factory<GalsaVexStateMapper> {
    /**
     * Each call resolves the three providers again and returns a new mapper; nothing is cached
     * here.
     */
    override fun get(): GalsaVexStateMapper = createMapper(
        appContext = appContext.get(),
        footerConverter = footerConverter.get(),
        sportEnumConverter = sportEnumConverter.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            footerConverter: Provider<FooterStateMapper>,
            sportEnumConverter: Provider<SportIdMapper>,
        ): GalsaVexStateMapperFactory = GalsaVexStateMapperFactory(appContext, footerConverter, sportEnumConverter)

        // Builds a mapper straight from resolved dependencies; get() uses it, and other code can
        // call it without providers.
        fun createMapper(
            appContext: Context,
            footerConverter: FooterStateMapper,
            sportEnumConverter: SportIdMapper,
        ): GalsaVexStateMapper = GalsaVexStateMapper(appContext, footerConverter, sportEnumConverter)
    }
}
