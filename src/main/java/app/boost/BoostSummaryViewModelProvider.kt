package app.boost

import mo0.d_2
import mo0.f_2

public class BoostSummaryViewModelProvider(private val delegateFactory: BoostSummaryViewModelFactory) : BoostSummaryViewModel.BoostSummaryHost  {
    /**
     * No caching here: each call creates a new view model through the factory.
     */
    override fun getViewModel(): BoostSummaryViewModel = delegateFactory.createViewModel()

    public companion object {
        @JvmStatic
        public fun create(delegateFactory: BoostSummaryViewModelFactory): f_2<BoostSummaryViewModel.BoostSummaryHost> = d_2.a(BoostSummaryViewModelProvider(delegateFactory))
    }
}
