/*
 * Offers an initialize hook; calling it, even repeatedly, changes no state.
 */
package reg.jaldavex.sport.application;

public final class ApplicationInitializer {
   // Does nothing.
   public final void initialize() {
   }
}
