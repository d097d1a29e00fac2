/*
 * Factory that constructs a RegisterRequestFactory from a MeldaLioRelays and an AuthRepository.
 * get() asks both Providers for a value and builds a new instance on every call, without caching.
 * The companion's create() wraps the Providers, and createRegisterRequestFactory() builds directly
 * from plain values.
 */
package app.registration

import app.network2.AuthRepository
import dagger.internal.Factory
import id.MeldaLioRelays
import javax.inject.Provider

class RegisterRequestFactoryProvider(
    private val meldaLioManager: Provider<MeldaLioRelays>,
    private val registerRepository: Provider<AuthRepository>,
) : Factory<RegisterRequestFactory> {
  override fun `get`(): RegisterRequestFactory = RegisterRequestFactoryProvider.Companion.createRegisterRequestFactory(
      meldaLioManager.`get`(),
      registerRepository.`get`()
  )

  companion object {
    const val DEPENDENCY_COUNT: Int = 8

    @JvmStatic
    fun create(meldaLioManager: Provider<MeldaLioRelays>,
        registerRepository: Provider<AuthRepository>): RegisterRequestFactoryProvider =
        RegisterRequestFactoryProvider(meldaLioManager, registerRepository)

    fun createRegisterRequestFactory(meldaLioManager: MeldaLioRelays,
        registerRepository: AuthRepository): RegisterRequestFactory = RegisterRequestFactory(meldaLioManager,
        registerRepository)
  }
}
