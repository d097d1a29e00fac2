/*
 * Loads the main coroutine dispatcher once, during class initialization, and stores it in
 * mainDispatcher. It discovers ServiceProvider implementations with ServiceLoader, keeps the one
 * with the highest loadPriority, and has DispatcherSupport build a dispatcher from it, passing the
 * full provider list. With no providers, or when creation yields null, the missing-Main error is
 * thrown. Any other failure is rethrown.
 */
package app.coroutines;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherLoader {
   public static final MainDispatcherLoader INSTANCE = new MainDispatcherLoader();
   public static final MainCoroutineDispatcher mainDispatcher;

   private MainDispatcherLoader() {
   }

   private final MainCoroutineDispatcher loadMainDispatcher() {
      try {
         // Uses the ServiceProvider class's own class loader, and turns the providers into a list
         // so the same list can be passed to the chosen provider.
         List factories = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(ServiceProvider.class, ServiceProvider.class.getClassLoader()).iterator()));
         Iterator iterator = ((Iterable)factories).iterator();
         Object best;
         if (!iterator.hasNext()) {
            best = null;
         } else {
            best = iterator.next();
            if (iterator.hasNext()) {
               int bestPriority = ((ServiceProvider)best).loadPriority();

               // Keep the provider with the highest load priority
               do {
                  Object candidate = iterator.next();
                  int candidatePriority = ((ServiceProvider)candidate).loadPriority();
                  // The strict comparison keeps the earliest provider on ties; for example,
                  // priorities 1, 3, 3 select the first provider with 3.
                  if (bestPriority < candidatePriority) {
                     best = candidate;
                     bestPriority = candidatePriority;
                  }
               } while(iterator.hasNext());
            }
         }

         ServiceProvider provider = (ServiceProvider)best;
         if (provider != null) {
            MainCoroutineDispatcher dispatcher = DispatcherSupport.tryCreateDispatcher(provider, factories);
            if (dispatcher != null) {
               return dispatcher;
            }
         }

         // Mask 3 nulls both arguments, so this throws the missing-Main IllegalStateException, and
         // the catch below rethrows it unchanged.
         return DispatcherSupport.rethrowOrMissing$default(null, null, 3, null);
      } catch (Throwable failure) {
         return DispatcherSupport.rethrowOrMissing$default(failure, null, 2, null);
      }
   }

   static {
      SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
      // Runs after INSTANCE is assigned, because that field's initializer comes earlier in textual
      // order.
      mainDispatcher = INSTANCE.loadMainDispatcher();
   }

}
