package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferingHostProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OfferingHostProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HostNames.getOfferingHost());
  }

  /**
   * One shared, lazily built instance.
   */
  private abstract static class InstanceHolder {
    private static final OfferingHostProvider INSTANCE = new OfferingHostProvider();

    static OfferingHostProvider instance() {
      return INSTANCE;
    }
  }
}
