package reg.jaldavex.sport.navigation;

import app.analytics3.SportsAnalyticsTracker;
import app.behavior.BehaviorResolver;

/**
 * Builds the JaldavexNavigator consumed by RouterStateFactory, SecondaryNavigationFactory and
 * MainActivity.
 */
public final class RouterFactory implements mo0.c_2 {
  private final vq0.a_2 contextProvider;

  private final vq0.a_2 settingsProvider;

  /**
   * contextProvider must yield a SportsAnalyticsTracker, not a Context. settingsProvider must
   * yield a BehaviorResolver.
   */
  public RouterFactory(vq0.a_2 contextProvider, vq0.a_2 settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static RouterFactory create(vq0.a_2 contextProvider, vq0.a_2 settingsProvider) {
    return new RouterFactory(contextProvider, settingsProvider);
  }

  public static JaldavexNavigator newInstance(SportsAnalyticsTracker contextProvider,
      BehaviorResolver settingsProvider) {
    return new JaldavexNavigator(contextProvider, settingsProvider);
  }

  @Override
  public JaldavexNavigator get() {
    return newInstance((SportsAnalyticsTracker) contextProvider.get(),
        (BehaviorResolver) settingsProvider.get());
  }
}
