/*
 * Provides the InternalLibsConstants built by the static AppModule.provideVersionInfo, passing it
 * through checkNotNull so that a null becomes a NullPointerException. The get() method and the
 * static provideInternalLibsConstants give the same result, and neither keeps a copy.
 */
package reg.jaldavex.sport.di;

import build.constants.InternalLibsConstants;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InternalLibsConstantsProvider implements Provider<InternalLibsConstants> {
  public static InternalLibsConstantsProvider getInstance() {
    return InternalLibsConstantsProvider.SingletonHolder.getInstance();
  }

  public static InternalLibsConstants provideInternalLibsConstants() {
    return Preconditions.checkNotNull(AppModule.provideVersionInfo());
  }

  @Override
  public InternalLibsConstants get() {
    return provideInternalLibsConstants();
  }

  /**
   * A single stateless instance, created on the first getInstance call.
   */
  private static abstract class SingletonHolder {
    private static final InternalLibsConstantsProvider INSTANCE = new InternalLibsConstantsProvider();

    static InternalLibsConstantsProvider getInstance() {
      return INSTANCE;
    }
  }
}
