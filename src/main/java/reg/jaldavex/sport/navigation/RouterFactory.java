/*
 * Dagger factory whose get reads both providers and constructs a new JaldavexNavigator each time.
 */
package reg.jaldavex.sport.navigation;

import app.analytics3.SportsAnalyticsTracker;
import app.behavior.BehaviorResolver;

/**
 * Builds the JaldavexNavigator consumed by RouterStateFactory, SecondaryNavigationFactory and
 * MainActivity.
 */
public final class RouterFactory implements dagger.internal.Factory {
  /**
   * Must yield a SportsAnalyticsTracker; get casts to it, so any other object throws
   * ClassCastException.
   */
  private final javax.inject.Provider contextProvider;

  /**
   * Must yield a BehaviorResolver, the second JaldavexNavigator constructor argument.
   */
  private final javax.inject.Provider settingsProvider;

  public RouterFactory(javax.inject.Provider contextProvider, javax.inject.Provider settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static RouterFactory create(javax.inject.Provider contextProvider, javax.inject.Provider settingsProvider) {
    return new RouterFactory(contextProvider, settingsProvider);
  }

  /**
   * Usable without providers when both objects are already at hand.
   */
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
