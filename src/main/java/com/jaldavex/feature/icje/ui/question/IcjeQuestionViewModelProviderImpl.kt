/*
 * Adapts IcjeQuestionViewModelFactory to the no-argument QuestionViewModelFactory interface the
 * destination uses, forwarding create to createViewModel. The static helper wraps one adapter
 * instance in a Dagger provider.
 */
package com.jaldavex.feature.icje.ui.question

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class IcjeQuestionViewModelProviderImpl(
    private val delegateFactory: IcjeQuestionViewModelFactory
) : IcjeQuestionViewModel.QuestionViewModelFactory {

    override fun create(): IcjeQuestionViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: IcjeQuestionViewModelFactory
        ): Provider<IcjeQuestionViewModel.QuestionViewModelFactory> {
            // InstanceFactory returns this same adapter from every get.
            return InstanceFactory.create(IcjeQuestionViewModelProviderImpl(delegateFactory))
        }
    }
}
