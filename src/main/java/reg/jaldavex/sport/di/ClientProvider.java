/*
 * Hands out the ApiConstants from the static AppModule.provideAppConfig, with checkNotNull turning
 * a null result into a NullPointerException; get() repeats that call each time.
 */
package reg.jaldavex.sport.di;

import config.ApiConstants;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClientProvider implements Provider<ApiConstants> {
  public static ClientProvider getInstance() {
    return ClientProvider.SingletonHolder.getInstance();
  }

  public static ApiConstants provideClient() {
    return Preconditions.checkNotNull(AppModule.provideAppConfig());
  }

  @Override
  public ApiConstants get() {
    return provideClient();
  }

  /**
   * INSTANCE is created on the first getInstance call and then reused.
   */
  private static abstract class SingletonHolder {
    private static final ClientProvider INSTANCE = new ClientProvider();

    static ClientProvider getInstance() {
      return INSTANCE;
    }
  }
}
