/*
 * Member-injection methods for MainActivity and TutorialFirstBetPopInActivity; AppComponent
 * extends this interface, and ActivityComponent exposes it.
 */
package reg.jaldavex.sport.di;

import reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInActivity;
import reg.jaldavex.sport.navigation.MainActivity;

public interface MainInjector {
  void inject(MainActivity mainActivity);

  void inject(TutorialFirstBetPopInActivity activity);
}
