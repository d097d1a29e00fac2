/*
 * Turns a DeviceIdentifier, fetched from the injected sourceProvider on every get(), into a kotlin
 * Lazy via AppModule.lazyDeviceId; a null result throws NullPointerException.
 */
package reg.jaldavex.sport.di;

import device.DeviceIdentifier;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlin.Lazy;

public final class LazyProvider implements Provider<Lazy> {
  private final Provider<DeviceIdentifier> sourceProvider;

  public LazyProvider(Provider<DeviceIdentifier> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static LazyProvider create(Provider<DeviceIdentifier> sourceProvider) {
    return new LazyProvider(sourceProvider);
  }

  /**
   * The static form lets callers that already hold a DeviceIdentifier skip the provider.
   */
  public static Lazy provideLazy(DeviceIdentifier deviceIdentifier) {
    return Preconditions.checkNotNull(AppModule.lazyDeviceId(deviceIdentifier));
  }

  @Override
  public Lazy get() {
    return provideLazy(sourceProvider.get());
  }
}
