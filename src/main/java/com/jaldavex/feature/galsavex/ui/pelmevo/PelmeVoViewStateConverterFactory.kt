/*
 * Supplies PelmeVoViewStateConverter through Dagger. The factory holds one Provider per
 * dependency, and on each get it reads every provider and passes the results to createConverter,
 * so each call yields a new converter.
 */
package com.jaldavex.feature.galsavex.ui.pelmevo

import android.content.Context
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterMapper
import com.jaldavex.feature.galsavex.ui.multiple.SelectionStateMapper
import dagger.internal.Factory
import javax.inject.Provider
import app.galsavex.mycombi.MyCombiCardViewStateMapper

internal class PelmeVoViewStateConverterFactory(
    private val appContext: Provider<Context>,
    private val multipleCardConverter: Provider<SelectionStateMapper>,
    private val myCombiCardConverter: Provider<MyCombiCardViewStateMapper>,
    private val pelmeVoFooterConverter: Provider<GalsaVexFooterMapper>,
) : Factory<PelmeVoViewStateConverter> {
    /**
     * Provider values are fetched at call time, not at construction, so any scoping or reuse is
     * decided by each Provider.
     */
    override fun get(): PelmeVoViewStateConverter =
        createConverter(
            appContext.get(),
            multipleCardConverter.get(),
            myCombiCardConverter.get(),
            pelmeVoFooterConverter.get(),
        )

    companion object {
        // @JvmStatic exposes create as a static method to Java callers; createConverter lacks the
        // annotation, so from Java it must be reached through the companion.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            multipleCardConverter: Provider<SelectionStateMapper>,
            myCombiCardConverter: Provider<MyCombiCardViewStateMapper>,
            pelmeVoFooterConverter: Provider<GalsaVexFooterMapper>,
        ) = PelmeVoViewStateConverterFactory(
            appContext,
            multipleCardConverter,
            myCombiCardConverter,
            pelmeVoFooterConverter,
        )

        // Builds the converter directly from resolved dependencies, which lets code without
        // Providers reuse the same wiring.
        fun createConverter(
            appContext: Context,
            multipleCardConverter: SelectionStateMapper,
            myCombiCardConverter: MyCombiCardViewStateMapper,
            pelmeVoFooterConverter: GalsaVexFooterMapper,
        ) = PelmeVoViewStateConverter(
            appContext = appContext,
            multipleCardConverter = multipleCardConverter,
            myCombiCardConverter = myCombiCardConverter,
            pelmeVoFooterConverter = pelmeVoFooterConverter,
        )
    }
}
