/*
 * Provides ApiUrls.getDamUrl(), a fixed string. It is one of the two ApiUrls getters that ignore
 * the stub.server override, so it keeps its fixed host even when the override is set.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DamUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DamUrlProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ApiUrls.getDamUrl());
  }

  /**
   * Lazily created single instance.
   */
  private abstract static class InstanceHolder {
    private static final DamUrlProvider INSTANCE = new DamUrlProvider();

    static DamUrlProvider instance() {
      return INSTANCE;
    }
  }
}
