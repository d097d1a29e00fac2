/*
 * Adapts the delegate factory to ViewModelBinding; create wraps one binding in an instance
 * provider, while each getViewModel call still builds a new view model.
 */
package app.garririo.limits

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class LimitsViewModelProvider(
    private val delegateFactory: LimitsViewModelDelegateFactory,
) : LimitsViewModel.ViewModelBinding {
    override fun getViewModel(): LimitsViewModel = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(delegateFactory: LimitsViewModelDelegateFactory): Provider<LimitsViewModel.ViewModelBinding> =
            InstanceFactory.create(LimitsViewModelProvider(delegateFactory))
    }
}
