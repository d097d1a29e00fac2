package reg.jaldavex.sport.di;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's menu binding. The Application only reads it once, after the component is built, so
 * that the instance exists before the first screen.
 */
@Singleton
public final class MenuProvider {
  @Inject
  public MenuProvider() {
  }
}
