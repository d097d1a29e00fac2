package reg.jaldavex.sport.di;

import inject.Preconditions;
import inject.Provider;

/**
 * Abstract and has no get(), so only the static provideString can be called.
 */
public abstract class DefaultStringProvider implements Provider<String> {
  public static String provideString() {
    return Preconditions.checkNotNull(AppModule.INSTANCE.getBrandCode());
  }
}
