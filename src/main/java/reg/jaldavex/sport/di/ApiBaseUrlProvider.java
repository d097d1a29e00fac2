package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiBaseUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ApiBaseUrlProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ApiUrls.getApiUrl());
  }

  /**
   * Lazily built shared instance; the factory holds no state.
   */
  private abstract static class InstanceHolder {
    private static final ApiBaseUrlProvider INSTANCE = new ApiBaseUrlProvider();

    static ApiBaseUrlProvider instance() {
      return INSTANCE;
    }
  }
}
