/*
 * Dagger factory that builds a DeeplinkResolver, the type RouterStateFactory takes as its second
 * input. Its six providers are stored untouched and read only inside get, which casts each result
 * and constructs a fresh DeeplinkResolver on every call.
 */
package reg.jaldavex.sport.navigation;

import app.analytics3.SportsAnalyticsTracker;
import android.content.Context;
import com.jaldavex.user.SessionManager;
import deeplink.DeeplinkRelay;
import deeplink.DeeplinkSchemeMapper;
import app.platform.NotificationStatus;

public final class NavigationConfigFactory implements dagger.internal.Factory {
  /**
   * Cast to Context in get.
   */
  private final javax.inject.Provider context;

  /**
   * Cast to SportsAnalyticsTracker in get.
   */
  private final javax.inject.Provider navigationSettingsProvider;

  /**
   * Cast to SessionManager in get.
   */
  private final javax.inject.Provider userProvider;

  /**
   * Cast to DeeplinkSchemeMapper in get.
   */
  private final javax.inject.Provider lookupProvider;

  /**
   * Cast to DeeplinkRelay in get.
   */
  private final javax.inject.Provider lookupRepositoryProvider;

  /**
   * Cast to NotificationStatus in get.
   */
  private final javax.inject.Provider sessionProvider;

  /**
   * The parameters share one raw type, so their order is checked only when get casts each result.
   */
  public NavigationConfigFactory(javax.inject.Provider context, javax.inject.Provider navigationSettingsProvider,
      javax.inject.Provider userProvider, javax.inject.Provider lookupProvider, javax.inject.Provider lookupRepositoryProvider,
      javax.inject.Provider sessionProvider) {
    this.context = context;
    this.navigationSettingsProvider = navigationSettingsProvider;
    this.userProvider = userProvider;
    this.lookupProvider = lookupProvider;
    this.lookupRepositoryProvider = lookupRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static NavigationConfigFactory create(javax.inject.Provider context,
      javax.inject.Provider navigationSettingsProvider, javax.inject.Provider userProvider, javax.inject.Provider lookupProvider,
      javax.inject.Provider lookupRepositoryProvider, javax.inject.Provider sessionProvider) {
    return new NavigationConfigFactory(context, navigationSettingsProvider, userProvider, lookupProvider, lookupRepositoryProvider, sessionProvider);
  }

  /**
   * Passes its six arguments to DeeplinkResolver in the same order, without checks.
   */
  public static DeeplinkResolver newInstance(Context context,
      SportsAnalyticsTracker navigationSettingsProvider, SessionManager userProvider,
      DeeplinkSchemeMapper lookupProvider, DeeplinkRelay lookupRepositoryProvider,
      NotificationStatus sessionProvider) {
    return new DeeplinkResolver(context, navigationSettingsProvider, userProvider, lookupProvider, lookupRepositoryProvider, sessionProvider);
  }

  @Override
  public DeeplinkResolver get() {
    // Arguments are evaluated left to right; a failed get or cast stops before the later providers
    // are consulted.
    return newInstance((Context) context.get(),
        (SportsAnalyticsTracker) navigationSettingsProvider.get(),
        (SessionManager) userProvider.get(), (DeeplinkSchemeMapper) lookupProvider.get(),
        (DeeplinkRelay) lookupRepositoryProvider.get(), (NotificationStatus) sessionProvider.get());
  }
}
