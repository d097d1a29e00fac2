/*
 * A Dagger factory that builds MultipleSlipConverter from five providers. create only wraps the
 * providers. get resolves each provider and passes the results to newInstance, which calls the
 * constructor directly.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import galsavex.ui.banner.BannerViewStateMapper
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexMultipleFooterMapper
import dagger.internal.Factory
import app.galsavex.mycombi.MyCombiCardViewStateMapper
import javax.inject.Provider

internal class MultipleSlipConverterProvider(
    private val multipleCardConverter: Provider<SelectionStateMapper>,
    private val myCombiCardConverter: Provider<MyCombiCardViewStateMapper>,
    private val footerConverter: Provider<GalsaVexMultipleFooterMapper>,
    private val noTaxFrameConverter: Provider<MultipleTitleConverter>,
    private val bonusBannerConverter: Provider<BannerViewStateMapper>,
) : Factory<MultipleSlipConverter> {
    /**
     * Each call queries every provider again, so whether a mapper is shared between instances
     * depends on how its provider is scoped. The arguments follow the constructor's parameter
     * order, and reordering them would mismatch the types.
     */
    override fun get(): MultipleSlipConverter = newInstance(
        multipleCardConverter.get(),
        myCombiCardConverter.get(),
        footerConverter.get(),
        noTaxFrameConverter.get(),
        bonusBannerConverter.get(),
    )

    companion object {
        // JvmStatic lets Java-generated component code call this as a static method. It resolves
        // no provider.
        @JvmStatic
        fun create(
            multipleCardConverter: Provider<SelectionStateMapper>,
            myCombiCardConverter: Provider<MyCombiCardViewStateMapper>,
            footerConverter: Provider<GalsaVexMultipleFooterMapper>,
            noTaxFrameConverter: Provider<MultipleTitleConverter>,
            bonusBannerConverter: Provider<BannerViewStateMapper>,
        ): MultipleSlipConverterProvider = MultipleSlipConverterProvider(
            multipleCardConverter,
            myCombiCardConverter,
            footerConverter,
            noTaxFrameConverter,
            bonusBannerConverter,
        )

        // This skips the providers and is usable wherever the five mappers are already in hand. It
        // can reach the internal constructor because it is in the same module.
        fun newInstance(
            multipleCardConverter: SelectionStateMapper,
            myCombiCardConverter: MyCombiCardViewStateMapper,
            footerConverter: GalsaVexMultipleFooterMapper,
            noTaxFrameConverter: MultipleTitleConverter,
            bonusBannerConverter: BannerViewStateMapper,
        ): MultipleSlipConverter = MultipleSlipConverter(
            multipleCardConverter,
            myCombiCardConverter,
            footerConverter,
            noTaxFrameConverter,
            bonusBannerConverter,
        )
    }
}
