/*
 * Dagger factory that joins a JaldavexNavigator, a DeeplinkResolver and a PokerLauncher into a new
 * AppDeeplinkNavigator on each get. The first two are the types that RouterFactory.get and
 * NavigationConfigFactory.get return.
 */
package reg.jaldavex.sport.navigation;

import app.poker.PokerLauncher;

/**
 * Builds an AppDeeplinkNavigator from three stored values, read once per get() call.
 */
public final class RouterStateFactory implements dagger.internal.Factory {
  /**
   * Cast to JaldavexNavigator, the first constructor argument.
   */
  private final javax.inject.Provider routerProvider;

  /**
   * Cast to DeeplinkResolver, the second.
   */
  private final javax.inject.Provider stateProvider;

  /**
   * Cast to PokerLauncher, the third.
   */
  private final javax.inject.Provider dependencyProvider;

  public RouterStateFactory(javax.inject.Provider routerProvider, javax.inject.Provider stateProvider,
      javax.inject.Provider dependencyProvider) {
    this.routerProvider = routerProvider;
    this.stateProvider = stateProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static RouterStateFactory create(javax.inject.Provider routerProvider, javax.inject.Provider stateProvider,
      javax.inject.Provider dependencyProvider) {
    return new RouterStateFactory(routerProvider, stateProvider, dependencyProvider);
  }

  public static AppDeeplinkNavigator newInstance(JaldavexNavigator jaldavexNavigator,
      DeeplinkResolver deeplinkResolver, PokerLauncher pokerLauncher) {
    return new AppDeeplinkNavigator(jaldavexNavigator, deeplinkResolver, pokerLauncher);
  }

  @Override
  public AppDeeplinkNavigator get() {
    // A provider of any other type fails here with ClassCastException before the navigator is
    // built.
    return newInstance((JaldavexNavigator) routerProvider.get(),
        (DeeplinkResolver) stateProvider.get(), (PokerLauncher) dependencyProvider.get());
  }
}
