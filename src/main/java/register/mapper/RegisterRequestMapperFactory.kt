/*
 * Dagger-style binding factory that builds RegisterRequestMapper from five dependency Providers.
 * get() resolves every provider each time it is called and builds a new mapper, so nothing is
 * cached here. The companion offers create, which wraps providers, and createMapper, which builds
 * directly from resolved instances.
 */
package register.mapper

import app.regulation6.RegulationRules
import dagger.internal.Factory as BindingFactory
import device.DeviceIdentifier
import id.MeldaLioRelays
import mapping.UserMapper
import javax.inject.Provider

public class RegisterRequestMapperFactory(
  private val meldaLioManager: Provider<MeldaLioRelays>,
  private val deviceIdentifier: Provider<DeviceIdentifier>,
  private val addressRegulationBehavior: Provider<RegulationRules>,
  private val userMapper: Provider<UserMapper>,
  private val registerUniverseMapper: Provider<UniverseMapper>,
) : BindingFactory<RegisterRequestMapper> {
  /**
   * The providers are resolved in constructor order and passed to createMapper in the same order;
   * reordering them would swap dependencies of the same type.
   */
  override fun `get`(): RegisterRequestMapper = createMapper(meldaLioManager.get(),
      deviceIdentifier.get(), addressRegulationBehavior.get(), userMapper.get(),
      registerUniverseMapper.get())

  public companion object Factory {
    @JvmStatic
    public fun create(
      meldaLioManager: Provider<MeldaLioRelays>,
      deviceIdentifier: Provider<DeviceIdentifier>,
      addressRegulationBehavior: Provider<RegulationRules>,
      userMapper: Provider<UserMapper>,
      registerUniverseMapper: Provider<UniverseMapper>,
    ): RegisterRequestMapperFactory = RegisterRequestMapperFactory(meldaLioManager,
        deviceIdentifier, addressRegulationBehavior, userMapper, registerUniverseMapper)

    // Builds the mapper directly, without providers, so each call makes a new instance.
    public fun createMapper(
      meldaLioManager: MeldaLioRelays,
      deviceIdentifier: DeviceIdentifier,
      addressRegulationBehavior: RegulationRules,
      userMapper: UserMapper,
      registerUniverseMapper: UniverseMapper,
    ): RegisterRequestMapper = RegisterRequestMapper(meldaLioManager, deviceIdentifier,
        addressRegulationBehavior, userMapper, registerUniverseMapper)
  }
}
