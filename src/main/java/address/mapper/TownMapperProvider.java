/*
 * Hands out TownMapper objects through the javax.inject Provider interface from one shared
 * provider instance, and both get() and create() build a new TownMapper on every call.
 */
package address.mapper;

import javax.inject.Provider;

public final class TownMapperProvider implements Provider {
   public static final TownMapperProvider INSTANCE = new TownMapperProvider();

   private TownMapperProvider() {
   }

   public static final TownMapperProvider getInstance() {
      return INSTANCE;
   }

   public static final TownMapper create() {
      return new TownMapper();
   }

   @Override
   public TownMapper get() {
      return create();
   }
}
