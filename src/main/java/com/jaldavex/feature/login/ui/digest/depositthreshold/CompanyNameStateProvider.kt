/*
 * Supplies DepositThresholdViewModel to Dagger: get() fetches a DigestDepositThresholdViewModel
 * from the injected provider and hands it to newInstance, which builds a new wrapper on every
 * call.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

// Factory that builds a DepositThresholdViewModel from the provided company name controller.
class CompanyNameStateProvider(
    private val companyNameController: javax.inject.Provider<DigestDepositThresholdViewModel>
) : dagger.internal.Factory<DepositThresholdViewModel> {

    override fun get(): DepositThresholdViewModel {
        return newInstance(companyNameController.get())
    }

    companion object {
        @JvmStatic
        fun create(
            companyNameController: javax.inject.Provider<DigestDepositThresholdViewModel>
        ): CompanyNameStateProvider {
            return CompanyNameStateProvider(companyNameController)
        }

        /**
         * Skips the provider, for callers that already hold the inner view model.
         */
        fun newInstance(
            companyNameController: DigestDepositThresholdViewModel
        ): DepositThresholdViewModel {
            return DepositThresholdViewModel(companyNameController)
        }
    }
}
