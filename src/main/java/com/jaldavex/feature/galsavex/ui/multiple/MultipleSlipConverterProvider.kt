package com.jaldavex.feature.galsavex.ui.multiple

import galsavex.ui.banner.BannerViewStateMapper
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterMapper2
import mo0.c_2
import app.galsavex.mycombi.MyCombiCardViewStateMapper
import vq0.a_2

/**
 * Each get() resolves every wrapped dependency again and builds a new MultipleSlipConverter;
 * nothing is cached here.
 */
internal class MultipleSlipConverterProvider(
    private val multipleCardConverter: a_2<SelectionStateMapper>,
    private val myCombiCardConverter: a_2<MyCombiCardViewStateMapper>,
    private val footerConverter: a_2<GalsaVexFooterMapper2>,
    private val noTaxFrameConverter: a_2<MultipleTitleConverter>,
    private val bonusBannerConverter: a_2<BannerViewStateMapper>,
) : c_2<MultipleSlipConverter> {
    override fun get(): MultipleSlipConverter = newInstance(
        multipleCardConverter.get(),
        myCombiCardConverter.get(),
        footerConverter.get(),
        noTaxFrameConverter.get(),
        bonusBannerConverter.get(),
    )

    /**
     * The create() and newInstance() arguments follow the MultipleSlipConverter constructor order.
     */
    companion object {
        @JvmStatic
        fun create(
            multipleCardConverter: a_2<SelectionStateMapper>,
            myCombiCardConverter: a_2<MyCombiCardViewStateMapper>,
            footerConverter: a_2<GalsaVexFooterMapper2>,
            noTaxFrameConverter: a_2<MultipleTitleConverter>,
            bonusBannerConverter: a_2<BannerViewStateMapper>,
        ): MultipleSlipConverterProvider = MultipleSlipConverterProvider(
            multipleCardConverter,
            myCombiCardConverter,
            footerConverter,
            noTaxFrameConverter,
            bonusBannerConverter,
        )

        // Builds the converter directly from resolved dependencies.
        fun newInstance(
            multipleCardConverter: SelectionStateMapper,
            myCombiCardConverter: MyCombiCardViewStateMapper,
            footerConverter: GalsaVexFooterMapper2,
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
