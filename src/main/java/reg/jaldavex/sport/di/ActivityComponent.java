/*
 * Declares one accessor for a MainInjector; AppComponent extends this interface.
 */
package reg.jaldavex.sport.di;

public interface ActivityComponent {
  MainInjector getMainInjector();
}
