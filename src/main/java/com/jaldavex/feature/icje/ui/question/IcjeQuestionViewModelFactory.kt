/*
 * Builds question view models, calling the Context provider's get at each createViewModel call
 * rather than when the factory is made. The static create and newInstance wrap the constructors.
 */
package com.jaldavex.feature.icje.ui.question

import android.content.Context
import javax.inject.Provider

class IcjeQuestionViewModelFactory(
    private val appContext: Provider<Context>,
) {

    fun createViewModel(): IcjeQuestionViewModel {
        return newInstance(
            appContext.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): IcjeQuestionViewModelFactory {
            return IcjeQuestionViewModelFactory(appContext)
        }

        fun newInstance(appContext: Context): IcjeQuestionViewModel {
            return IcjeQuestionViewModel(appContext)
        }
    }
}
