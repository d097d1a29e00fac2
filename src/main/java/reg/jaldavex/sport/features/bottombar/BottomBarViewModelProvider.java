/*
 * Builds a BottomBarTabsProvider from the AppRegulation fetched from regulationProvider; each
 * get() constructs a new one, so nothing is shared between calls.
 */
package reg.jaldavex.sport.features.bottombar;

import build.constants.AppRegulation;
import dagger.internal.Provider;

public final class BottomBarViewModelProvider implements Provider<BottomBarTabsProvider> {
  private final Provider<AppRegulation> regulationProvider;

  public BottomBarViewModelProvider(Provider<AppRegulation> regulationProvider) {
    this.regulationProvider = regulationProvider;
  }

  public static BottomBarViewModelProvider create(Provider<AppRegulation> regulationProvider) {
    return new BottomBarViewModelProvider(regulationProvider);
  }

  /**
   * A constructor call cannot return null, so unlike the di providers there is no checkNotNull
   * here.
   */
  public static BottomBarTabsProvider provideViewModel(AppRegulation regulation) {
    return new BottomBarTabsProvider(regulation);
  }

  @Override
  public BottomBarTabsProvider get() {
    return provideViewModel(regulationProvider.get());
  }
}
