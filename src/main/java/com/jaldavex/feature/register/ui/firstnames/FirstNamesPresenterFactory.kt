/*
 * Holds a Provider for each of the four FirstNamesPresenter constructor arguments and resolves all
 * of them on every createPresenter call, so each call builds a new presenter from the instances
 * the providers return at that moment. The companion's create wraps a set of providers in a
 * factory, and newInstance builds a presenter directly from values the caller already holds.
 * FirstNamesPresenterProvider delegates to this class.
 */
package com.jaldavex.feature.register.ui.firstnames

import android.content.Context
import analytics.registration.RegistrationAnalytics
import validation.NameValidator
import javax.inject.Provider

public class FirstNamesPresenterFactory(
  private val appContext: Provider<Context>,
  private val registerAnalyticsManager: Provider<RegistrationAnalytics>,
  private val validateNameUseCase: Provider<NameValidator>,
  private val firstNamesViewStateConverter: Provider<RegisterFirstNamesStateMapper>
) {
  /**
   * The providers are read in constructor order, and an exception from any get propagates before a
   * presenter exists.
   */
  public fun createPresenter(): FirstNamesPresenter =
      newInstance(appContext.get(), registerAnalyticsManager.get(),
      validateNameUseCase.get(), firstNamesViewStateConverter.get())

  public companion object {
    @JvmStatic
    public fun create(
      appContext: Provider<Context>,
      registerAnalyticsManager: Provider<RegistrationAnalytics>,
      validateNameUseCase: Provider<NameValidator>,
      firstNamesViewStateConverter: Provider<RegisterFirstNamesStateMapper>
    ): FirstNamesPresenterFactory = FirstNamesPresenterFactory(appContext,
        registerAnalyticsManager, validateNameUseCase, firstNamesViewStateConverter)

    public fun newInstance(
      appContext: Context,
      registerAnalyticsManager: RegistrationAnalytics,
      validateNameUseCase: NameValidator,
      firstNamesViewStateConverter: RegisterFirstNamesStateMapper
    ): FirstNamesPresenter = FirstNamesPresenter(appContext, registerAnalyticsManager,
        validateNameUseCase, firstNamesViewStateConverter)
  }
}
