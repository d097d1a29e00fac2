/*
 * Dagger factory for SyncLastPaymentDate, holding one Provider for each of its three constructor
 * dependencies: the AppRegulation, the SessionManager and the login-info use case. Nothing is
 * resolved at creation; get() resolves all three on every call.
 */
package com.jaldavex.feature.payment.domain.usecase

import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginValidatedInfoUseCase
import build.constants.AppRegulation
import dagger.internal.Factory
import javax.inject.Provider
import app.session.SessionManager

class SyncLastPaymentDateFactory(
  private val appRegulationProvider: Provider<AppRegulation>,
  private val paymentRepositoryProvider: Provider<SessionManager>,
  private val observeLoginValidatedInfoUseCaseProvider: Provider<ObserveLoginValidatedInfoUseCase>
) : Factory<SyncLastPaymentDate> {
  /**
   * Providers are resolved in constructor order and passed by position, so the argument order here
   * must match newInstance.
   */
  public override fun `get`(): SyncLastPaymentDate = newInstance(appRegulationProvider.get(),
      paymentRepositoryProvider.get(), observeLoginValidatedInfoUseCaseProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      appRegulationProvider: Provider<AppRegulation>,
      paymentRepositoryProvider: Provider<SessionManager>,
      observeLoginValidatedInfoUseCaseProvider: Provider<ObserveLoginValidatedInfoUseCase>
    ): SyncLastPaymentDateFactory = SyncLastPaymentDateFactory(appRegulationProvider,
        paymentRepositoryProvider, observeLoginValidatedInfoUseCaseProvider)

    // Direct construction path that takes already-resolved dependencies.
    public fun newInstance(
      appRegulation: AppRegulation,
      paymentRepository: SessionManager,
      observeLoginValidatedInfoUseCase: ObserveLoginValidatedInfoUseCase
    ): SyncLastPaymentDate =
        SyncLastPaymentDate(appRegulation, paymentRepository, observeLoginValidatedInfoUseCase)
  }
}
