/*
 * Provides AppBuildConstants from the static AppModule.provideBuildConstants() and calls it again
 * on every get(). The null check makes a missing value fail when the binding is requested rather
 * than later.
 */
package reg.jaldavex.sport.di;

import build.constants.AppBuildConstants;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowcaseProvider implements Factory<AppBuildConstants> {
  @Override
  public AppBuildConstants get() {
    return provide();
  }

  public static ShowcaseProvider create() {
    return InstanceHolder.instance();
  }

  public static AppBuildConstants provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideBuildConstants());
  }

  /**
   * Shared single instance, created lazily.
   */
  private abstract static class InstanceHolder {
    private static final ShowcaseProvider INSTANCE = new ShowcaseProvider();

    static ShowcaseProvider instance() {
      return INSTANCE;
    }
  }
}
