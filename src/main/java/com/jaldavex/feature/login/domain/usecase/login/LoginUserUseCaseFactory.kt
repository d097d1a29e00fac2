/*
 * Dagger factory that builds LoginUserUseCase from five providers, one per constructor dependency.
 * create wraps the providers, get resolves them and passes the results to newInstance, and
 * newInstance calls the constructor directly.
 */
package com.jaldavex.feature.login.domain.usecase.login

import com.jaldavex.core.authentication.domain.usecase.GetClaim
import com.jaldavex.core.meldalio.domain.usecase.InvalidateFeatureFlipsUseCase
import com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformation
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider

public class LoginUserUseCaseFactory(
  private val userManagerProvider: Provider<SessionManager>,
  private val fetchPersonalInformationUseCaseProvider: Provider<RefreshPersonalInformation>,
  private val observeLoginValidatedInfoUseCaseProvider: Provider<ObserveLoginValidatedInfoUseCase>,
  private val getClaimUseCaseProvider: Provider<GetClaim>,
  private val invalidateFeatureFlipsUseCaseProvider: Provider<InvalidateFeatureFlipsUseCase>,
) : Factory<LoginUserUseCase> {

  /**
   * Every call asks each provider for a value in constructor order and builds a new
   * LoginUserUseCase; whether dependencies are shared between calls depends on what each provider
   * returns.
   */
  override fun `get`(): LoginUserUseCase = newInstance(userManagerProvider.get(), fetchPersonalInformationUseCaseProvider.get(), observeLoginValidatedInfoUseCaseProvider.get(), getClaimUseCaseProvider.get(), invalidateFeatureFlipsUseCaseProvider.get())

  public companion object {
    // @JvmStatic lets Java callers call create on the class itself; it only stores the providers
    // and resolves none of them yet.
    @JvmStatic
    public fun create(userManagerProvider: Provider<SessionManager>,
        fetchPersonalInformationUseCaseProvider: Provider<RefreshPersonalInformation>,
        observeLoginValidatedInfoUseCaseProvider: Provider<ObserveLoginValidatedInfoUseCase>,
        getClaimUseCaseProvider: Provider<GetClaim>,
        invalidateFeatureFlipsUseCaseProvider: Provider<InvalidateFeatureFlipsUseCase>): LoginUserUseCaseFactory =
        LoginUserUseCaseFactory(userManagerProvider, fetchPersonalInformationUseCaseProvider, observeLoginValidatedInfoUseCaseProvider, getClaimUseCaseProvider, invalidateFeatureFlipsUseCaseProvider)

    // Builds the use case from dependencies that are already resolved, so callers holding
    // instances can skip the providers; arguments reach the constructor in the same order.
    public fun newInstance(userManager: SessionManager,
        fetchPersonalInformationUseCase: RefreshPersonalInformation,
        observeLoginValidatedInfoUseCase: ObserveLoginValidatedInfoUseCase, getClaimUseCase: GetClaim,
        invalidateFeatureFlipsUseCase: InvalidateFeatureFlipsUseCase): LoginUserUseCase =
        LoginUserUseCase(userManager, fetchPersonalInformationUseCase, observeLoginValidatedInfoUseCase, getClaimUseCase, invalidateFeatureFlipsUseCase)
  }
}
