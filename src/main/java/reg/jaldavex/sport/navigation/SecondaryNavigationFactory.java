package reg.jaldavex.sport.navigation;

import deeplink.DeeplinkNavigator;

/**
 * Builds an InAppMessageRouter from a JaldavexNavigator and a DeeplinkNavigator.
 */
public final class SecondaryNavigationFactory implements mo0.c_2 {
  private final vq0.a_2 routerProvider;

  private final vq0.a_2 navigatorProvider;

  /**
   * routerProvider must yield a JaldavexNavigator and navigatorProvider a DeeplinkNavigator.
   */
  public SecondaryNavigationFactory(vq0.a_2 routerProvider, vq0.a_2 navigatorProvider) {
    this.routerProvider = routerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static SecondaryNavigationFactory create(vq0.a_2 routerProvider,
      vq0.a_2 navigatorProvider) {
    return new SecondaryNavigationFactory(routerProvider, navigatorProvider);
  }

  public static InAppMessageRouter newInstance(JaldavexNavigator jaldavexNavigator,
      DeeplinkNavigator deeplinkNavigator) {
    return new InAppMessageRouter(jaldavexNavigator, deeplinkNavigator);
  }

  @Override
  public InAppMessageRouter get() {
    return newInstance((JaldavexNavigator) routerProvider.get(),
        (DeeplinkNavigator) navigatorProvider.get());
  }
}
