/*
 * Contract for pluggable main-dispatcher factories: a priority used for selection, a name, and a
 * factory method that may throw reflection exceptions.
 */
package app.coroutines;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;

public interface ServiceProvider {
   int loadPriority();

   String name();

   MainCoroutineDispatcher createDispatcher(List allFactories) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

   public abstract static class Defaults {
      public static String defaultName(ServiceProvider provider) {
         // This default gives null, and FallbackProvider passes it through as its name.
         return null;
      }
   }
}
