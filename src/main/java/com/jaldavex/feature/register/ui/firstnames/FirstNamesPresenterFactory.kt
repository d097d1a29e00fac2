package com.jaldavex.feature.register.ui.firstnames

import android.content.Context
import analytics.registration.RegistrationAnalytics
import validation.NameValidator
import vq0.a_2

/**
 * Holds the four dependencies unresolved. get() is called on each only when a presenter is built,
 * not when the factory is made.
 */
public class FirstNamesPresenterFactory(
  private val appContext: a_2<Context>,
  private val registerAnalyticsManager: a_2<RegistrationAnalytics>,
  private val validateNameUseCase: a_2<NameValidator>,
  private val firstNamesViewStateConverter: a_2<RegisterFirstNamesStateMapper>
) {
  /**
   * Every call builds a new presenter from freshly read dependencies.
   */
  public fun createPresenter(): FirstNamesPresenter =
      newInstance(appContext.get(), registerAnalyticsManager.get(),
      validateNameUseCase.get(), firstNamesViewStateConverter.get())

  public companion object {
    @JvmStatic
    public fun create(
      appContext: a_2<Context>,
      registerAnalyticsManager: a_2<RegistrationAnalytics>,
      validateNameUseCase: a_2<NameValidator>,
      firstNamesViewStateConverter: a_2<RegisterFirstNamesStateMapper>
    ): FirstNamesPresenterFactory = FirstNamesPresenterFactory(appContext,
        registerAnalyticsManager, validateNameUseCase, firstNamesViewStateConverter)

    // Builds the presenter from already resolved dependencies, bypassing the stored ones.
    public fun newInstance(
      appContext: Context,
      registerAnalyticsManager: RegistrationAnalytics,
      validateNameUseCase: NameValidator,
      firstNamesViewStateConverter: RegisterFirstNamesStateMapper
    ): FirstNamesPresenter = FirstNamesPresenter(appContext, registerAnalyticsManager,
        validateNameUseCase, firstNamesViewStateConverter)
  }
}
