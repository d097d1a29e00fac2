/*
 * Hands out CountryMapper objects through the javax.inject Provider interface from one shared
 * provider instance, and both get() and create() build a new CountryMapper on every call.
 */
package address.mapper;

import javax.inject.Provider;

public final class CountryMapperProvider implements Provider {
   public static final CountryMapperProvider INSTANCE = new CountryMapperProvider();

   private CountryMapperProvider() {
   }

   public static final CountryMapperProvider getInstance() {
      return INSTANCE;
   }

   public static final CountryMapper create() {
      return new CountryMapper();
   }

   @Override
   public CountryMapper get() {
      return create();
   }
}
