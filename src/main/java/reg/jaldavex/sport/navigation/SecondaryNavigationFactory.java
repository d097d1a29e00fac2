/*
 * Dagger factory that constructs a new InAppMessageRouter on every get. It combines a
 * JaldavexNavigator, the type RouterFactory.get returns, with a DeeplinkNavigator, the type
 * MainActivityMembersInjector.injectLocalizer also stores.
 */
package reg.jaldavex.sport.navigation;

import deeplink.DeeplinkNavigator;

/**
 * Builds an InAppMessageRouter from a JaldavexNavigator and a DeeplinkNavigator.
 */
public final class SecondaryNavigationFactory implements dagger.internal.Factory {
  private final javax.inject.Provider routerProvider;

  private final javax.inject.Provider navigatorProvider;

  /**
   * routerProvider must yield a JaldavexNavigator and navigatorProvider a DeeplinkNavigator.
   */
  public SecondaryNavigationFactory(javax.inject.Provider routerProvider, javax.inject.Provider navigatorProvider) {
    this.routerProvider = routerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static SecondaryNavigationFactory create(javax.inject.Provider routerProvider,
      javax.inject.Provider navigatorProvider) {
    return new SecondaryNavigationFactory(routerProvider, navigatorProvider);
  }

  /**
   * Usable without providers when both objects are already at hand; argument order matches the
   * constructor.
   */
  public static InAppMessageRouter newInstance(JaldavexNavigator jaldavexNavigator,
      DeeplinkNavigator deeplinkNavigator) {
    return new InAppMessageRouter(jaldavexNavigator, deeplinkNavigator);
  }

  @Override
  public InAppMessageRouter get() {
    // Both providers are raw, so a wrong type surfaces only here, as ClassCastException from the
    // cast.
    return newInstance((JaldavexNavigator) routerProvider.get(),
        (DeeplinkNavigator) navigatorProvider.get());
  }
}
