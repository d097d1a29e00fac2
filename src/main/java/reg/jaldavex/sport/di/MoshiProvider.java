/*
 * Builds a Moshi from a MoshiConfig and two raw Sets by calling AppModule.INSTANCE.provideMoshi,
 * rejecting null with checkNotNull. Each get() pulls all three inputs from their providers, so the
 * module method runs again every time.
 */
package reg.jaldavex.sport.di;

import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Set;
import json.MoshiConfig;

public final class MoshiProvider implements Provider<Moshi> {
  private final Provider<MoshiConfig> moshiConfigProvider;

  /**
   * Both Set providers have the same raw type, so the compiler cannot catch a swap; setProvider
   * must stay first and setProvider2 second to match provideMoshi's parameters.
   */
  private final Provider<Set> setProvider;

  private final Provider<Set> setProvider2;

  public MoshiProvider(Provider<MoshiConfig> moshiConfigProvider,
      Provider<Set> setProvider,
      Provider<Set> setProvider2) {
    this.moshiConfigProvider = moshiConfigProvider;
    this.setProvider = setProvider;
    this.setProvider2 = setProvider2;
  }

  public static MoshiProvider create(Provider<MoshiConfig> moshiConfigProvider,
      Provider<Set> setProvider,
      Provider<Set> setProvider2) {
    return new MoshiProvider(moshiConfigProvider, setProvider, setProvider2);
  }

  public static Moshi provideMoshi(MoshiConfig moshiConfig, Set set, Set set2) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideMoshi(moshiConfig, set, set2));
  }

  @Override
  public Moshi get() {
    return provideMoshi(moshiConfigProvider.get(), setProvider.get(), setProvider2.get());
  }
}
