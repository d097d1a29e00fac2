package reg.jaldavex.sport.navigation;

import app.analytics3.SportsAnalyticsTracker;
import android.content.Context;
import com.jaldavex.user.SessionManager;
import deeplink.DeeplinkRelay;
import deeplink.DeeplinkSchemeMapper;
import app.platform.NotificationStatus;

/**
 * Builds a DeeplinkResolver from six stored values, read on every get() call.
 */
public final class NavigationConfigFactory implements mo0.c_2 {
  private final vq0.a_2 context;

  private final vq0.a_2 navigationSettingsProvider;

  private final vq0.a_2 userProvider;

  private final vq0.a_2 lookupProvider;

  private final vq0.a_2 lookupRepositoryProvider;

  private final vq0.a_2 sessionProvider;

  /**
   * All six parameters share one type, so order is not checked by the compiler.
   */
  public NavigationConfigFactory(vq0.a_2 context, vq0.a_2 navigationSettingsProvider,
      vq0.a_2 userProvider, vq0.a_2 lookupProvider, vq0.a_2 lookupRepositoryProvider,
      vq0.a_2 sessionProvider) {
    // Field names do not match the types they must yield. For example, navigationSettingsProvider
    // must yield a SportsAnalyticsTracker and sessionProvider a NotificationStatus.
    this.context = context;
    this.navigationSettingsProvider = navigationSettingsProvider;
    this.userProvider = userProvider;
    this.lookupProvider = lookupProvider;
    this.lookupRepositoryProvider = lookupRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static NavigationConfigFactory create(vq0.a_2 context,
      vq0.a_2 navigationSettingsProvider, vq0.a_2 userProvider, vq0.a_2 lookupProvider,
      vq0.a_2 lookupRepositoryProvider, vq0.a_2 sessionProvider) {
    return new NavigationConfigFactory(context, navigationSettingsProvider, userProvider, lookupProvider, lookupRepositoryProvider, sessionProvider);
  }

  /**
   * Argument order must match DeeplinkResolver's constructor. RouterStateFactory consumes the
   * resolver this returns.
   */
  public static DeeplinkResolver newInstance(Context context,
      SportsAnalyticsTracker navigationSettingsProvider, SessionManager userProvider,
      DeeplinkSchemeMapper lookupProvider, DeeplinkRelay lookupRepositoryProvider,
      NotificationStatus sessionProvider) {
    return new DeeplinkResolver(context, navigationSettingsProvider, userProvider, lookupProvider, lookupRepositoryProvider, sessionProvider);
  }

  /**
   * A stored value of the wrong type fails here with ClassCastException, not when the factory is
   * created.
   */
  @Override
  public DeeplinkResolver get() {
    return newInstance((Context) context.get(),
        (SportsAnalyticsTracker) navigationSettingsProvider.get(),
        (SessionManager) userProvider.get(), (DeeplinkSchemeMapper) lookupProvider.get(),
        (DeeplinkRelay) lookupRepositoryProvider.get(), (NotificationStatus) sessionProvider.get());
  }
}
