/*
 * Provides the language code string from the static AppModule.getLanguageCode; a null value makes
 * checkNotNull throw NullPointerException, and get() reads it again on every call.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StringConstantProvider implements Provider<String> {
  public static StringConstantProvider getInstance() {
    return StringConstantProvider.SingletonHolder.getInstance();
  }

  public static String provideString() {
    return Preconditions.checkNotNull(AppModule.getLanguageCode());
  }

  @Override
  public String get() {
    return provideString();
  }

  /**
   * A single lazily created instance is enough, since the provider has no fields.
   */
  private static abstract class SingletonHolder {
    private static final StringConstantProvider INSTANCE = new StringConstantProvider();

    static StringConstantProvider getInstance() {
      return INSTANCE;
    }
  }
}
