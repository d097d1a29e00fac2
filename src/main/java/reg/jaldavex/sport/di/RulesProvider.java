/*
 * Abstract holder of a static provide() that resolves the BrandLocale from an AppRegulation and a
 * LanguageCodeRepository through AppModule.INSTANCE.provideLanguageCode, rejecting null.
 */
package reg.jaldavex.sport.di;

import build.constants.AppRegulation;
import attribution.LanguageCodeRepository;
import app.livechat.BrandLocale;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RulesProvider implements Factory<BrandLocale> {
  public static BrandLocale provide(AppRegulation regulation, LanguageCodeRepository languageCode) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLanguageCode(regulation, languageCode));
  }
}
