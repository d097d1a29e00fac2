/*
 * Builds DateAdapter objects for Dagger from a DateHelper provider. get takes one helper on each
 * call and passes it to newInstance, which calls the constructor.
 */
package com.jaldavex.androidusermodule.core.json;

import shared.common.util.date.DateHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateAdapter_Factory implements Factory<DateAdapter> {
  private final Provider<DateHelper> dateHelperProvider;

  public DateAdapter_Factory(Provider<DateHelper> dateHelperProvider) {
    this.dateHelperProvider = dateHelperProvider;
  }

  @Override
  public DateAdapter get() {
    // Each call here constructs a new adapter, and nothing in this factory caches it.
    return newInstance(dateHelperProvider.get());
  }

  public static DateAdapter_Factory create(Provider<DateHelper> dateHelperProvider) {
    return new DateAdapter_Factory(dateHelperProvider);
  }

  public static DateAdapter newInstance(DateHelper dateHelper) {
    return new DateAdapter(dateHelper);
  }
}
