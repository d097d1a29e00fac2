/*
 * Holds providers for the three view model dependencies and builds RegisterGodfatherViewModel from
 * them. RegisterGodfatherFactoryImpl reads viewModel once for each createViewModel call.
 */
package com.jaldavex.feature.register.ui.godfather

import android.content.Context
import com.jaldavex.feature.register.domain.usecase.ReferralCodeUseCase
import javax.inject.Provider

class RegisterGodfatherViewModelCreator(
    private val appContext: Provider<Context>,
    private val validateReferralCodeUseCase: Provider<ReferralCodeUseCase>,
    private val registerGodfatherViewStateConverter: Provider<RegisterGodfatherViewStateConverter>
) {
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            validateReferralCodeUseCase: Provider<ReferralCodeUseCase>,
            registerGodfatherViewStateConverter: Provider<RegisterGodfatherViewStateConverter>
        ): RegisterGodfatherViewModelCreator {
            return RegisterGodfatherViewModelCreator(
                appContext,
                validateReferralCodeUseCase,
                registerGodfatherViewStateConverter
            )
        }

        /**
         * A plain constructor call on dependencies that are already resolved. The viewModel getter
         * resolves the providers and passes the results here.
         */
        fun createViewModel(
            appContext: Context,
            validateReferralCodeUseCase: ReferralCodeUseCase,
            registerGodfatherViewStateConverter: RegisterGodfatherViewStateConverter
        ): RegisterGodfatherViewModel {
            return RegisterGodfatherViewModel(
                appContext,
                validateReferralCodeUseCase,
                registerGodfatherViewStateConverter
            )
        }
    }

    /**
     * Not cached: each read calls get on all three providers and constructs a new view model. Two
     * reads therefore give two separate instances, each with its own relay and state.
     */
    val viewModel: RegisterGodfatherViewModel
        get() = createViewModel(
            appContext.get(),
            validateReferralCodeUseCase.get(),
            registerGodfatherViewStateConverter.get()
        )
}
