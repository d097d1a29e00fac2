/*
 * Supplies LeaderboardRankMapper objects through one shared Provider instance that holds no state.
 */
package app.provider3;

import javax.inject.Provider;

public final class AccountModelProvider implements Provider {
   public static final AccountModelProvider INSTANCE = new AccountModelProvider();

   public static final AccountModelProvider create() {
      return INSTANCE;
   }

   public static final LeaderboardRankMapper createEntity() {
      return new LeaderboardRankMapper();
   }

   private AccountModelProvider() {
   }

   /**
    * Delegates to createEntity, so each call builds a new mapper and none is cached.
    */
   @Override
   public LeaderboardRankMapper get() {
      return createEntity();
   }
}
