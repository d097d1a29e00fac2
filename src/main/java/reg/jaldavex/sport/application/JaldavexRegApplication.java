/*
 * Supplies the French settings to the shared base application by overriding its hooks: the France
 * locale, euro amount formatting, a fixed set of predefined stakes, and the app name "fr".
 */
package reg.jaldavex.sport.application;

import com.jaldavex.androidsportmodule.domain.galsavex.SportPredefinedStakesManager;
import com.jaldavex.androidsportmodule.domain.galsavex.StaticSportPredefinedStakesManager;
import com.jaldavex.androidsportmodule.domain.galsavex.models.SportPredefinedStakes;

import shared.sdk.ui.text.AmountFormatter;

import java.util.Locale;

/**
 * French application class for jaldavex
 */
public class JaldavexRegApplication
  extends JaldavexCommonRegApplication
{
  @Override
  protected Locale getLocale()
  {
    return Locale.FRANCE;
  }
  
  @Override
  protected SportPredefinedStakesManager getPredefinedStakesManager()
  {
    // The stakes are fixed in code rather than loaded: 1, 5 and 10 for simple and multiple bets,
    // and 1, 2 and 5 for system bets.
    SportPredefinedStakes stakes = new SportPredefinedStakes.Builder().simple(1.0, 5.0, 10.0).multiple(1.0, 5.0, 10.0).system(1.0, 2.0, 5.0).build();
    return new StaticSportPredefinedStakesManager(stakes);
  }
  
  @Override
  protected void initDependencies()
  {
    AmountFormatter.setCurrency("EUR", true);
  }
  
  @Override
  protected String getAppName()
  {
    return "fr";
  }
}
