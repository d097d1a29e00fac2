/*
 * Hands out CurrencyMapper objects through the javax.inject Provider interface from one shared
 * provider instance, and both get() and create() build a new CurrencyMapper on every call.
 */
package address.mapper;

import javax.inject.Provider;

public final class CurrencyMapperProvider implements Provider {
   public static final CurrencyMapperProvider INSTANCE = new CurrencyMapperProvider();

   private CurrencyMapperProvider() {
   }

   public static final CurrencyMapperProvider getInstance() {
      return INSTANCE;
   }

   public static final CurrencyMapper create() {
      return new CurrencyMapper();
   }

   @Override
   public CurrencyMapper get() {
      return create();
   }
}
