package reg.jaldavex.sport.di;

import device.DeviceIdentifier;
import inject.Preconditions;
import inject.Provider;
import kotlin.Lazy;
import provision.ValueProvider;

public final class LazyProvider implements Provider<Lazy> {
  private final ValueProvider<DeviceIdentifier> sourceProvider;

  public LazyProvider(ValueProvider<DeviceIdentifier> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static LazyProvider create(ValueProvider<DeviceIdentifier> sourceProvider) {
    return new LazyProvider(sourceProvider);
  }

  /**
   * Passes the DeviceIdentifier to AppModule.lazyDeviceId. The result is a raw kotlin Lazy, so
   * callers get no element type check.
   */
  public static Lazy provideLazy(DeviceIdentifier deviceIdentifier) {
    return Preconditions.checkNotNull(AppModule.lazyDeviceId(deviceIdentifier));
  }

  @Override
  public Lazy get() {
    return provideLazy(sourceProvider.get());
  }
}
