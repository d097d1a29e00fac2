/*
 * Offers only a static method that returns AppModule's brand code string, rejecting null via
 * checkNotNull.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DefaultStringProvider implements Provider<String> {
  public static String provideString() {
    return Preconditions.checkNotNull(AppModule.INSTANCE.getBrandCode());
  }
}
