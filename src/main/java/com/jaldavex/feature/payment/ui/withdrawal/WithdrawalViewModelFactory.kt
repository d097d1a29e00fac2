/*
 * Builds WithdrawalConfirmationViewModel instances by combining three injected dependencies with a
 * SavedStateHandle that is only known at creation time. The instance method resolves each Provider
 * and hands the results to the companion's createViewModel, which does the actual construction, so
 * both paths build the view model the same way.
 */
package com.jaldavex.feature.payment.ui.withdrawal

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.format.CurrencyFormatter
import com.jaldavex.feature.payment.domain.usecase.ClearPaymentSession
import javax.inject.Provider

public class WithdrawalViewModelFactory(
  private val appContext: Provider<Context>,
  private val currencyFormatter: Provider<CurrencyFormatter>,
  private val acknowledgeAutomaticWithdrawalUseCase: Provider<ClearPaymentSession>,
) {
  /**
   * Each call yields a new view model, and the Providers are read here rather than in the
   * constructor, so their values are not fixed when the factory is built.
   */
  public fun createViewModel(savedStateHandle: SavedStateHandle):
      WithdrawalConfirmationViewModel = createViewModel(appContext.get(),
      currencyFormatter.get(), acknowledgeAutomaticWithdrawalUseCase.get(), savedStateHandle)

  public companion object {
    @JvmStatic
    public fun create(
      appContext: Provider<Context>,
      currencyFormatter: Provider<CurrencyFormatter>,
      acknowledgeAutomaticWithdrawalUseCase: Provider<ClearPaymentSession>,
    ):
        WithdrawalViewModelFactory = WithdrawalViewModelFactory(appContext,
        currencyFormatter, acknowledgeAutomaticWithdrawalUseCase)

    public fun createViewModel(
      appContext: Context,
      currencyFormatter: CurrencyFormatter,
      acknowledgeAutomaticWithdrawalUseCase: ClearPaymentSession,
      savedStateHandle: SavedStateHandle,
    ):
        WithdrawalConfirmationViewModel = WithdrawalConfirmationViewModel(appContext,
        currencyFormatter, acknowledgeAutomaticWithdrawalUseCase, savedStateHandle)
  }
}
