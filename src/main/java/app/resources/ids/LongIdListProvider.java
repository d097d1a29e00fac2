/*
 * Typed Provider singleton whose get() and create() each return a brand-new, empty LongIdList, so
 * no two callers share one list.
 */
package app.resources.ids;

import javax.inject.Provider;

public final class LongIdListProvider implements Provider<LongIdList> {
   public static final LongIdListProvider INSTANCE = new LongIdListProvider();

   private LongIdListProvider() {
   }

   public static final LongIdListProvider getInstance() {
      return INSTANCE;
   }

   public static final LongIdList create() {
      return new LongIdList();
   }

   @Override
   public LongIdList get() {
      return create();
   }
}
