/*
 * Dagger factory for ETagInterceptor, which needs no dependencies. create() hands back one shared
 * factory held in a lazily loaded holder class, and each get() builds a new interceptor.
 */
package com.jaldavex.androidusermodule.core.network.cache;

import dagger.internal.Factory;

public final class ETagInterceptor_Factory implements Factory<ETagInterceptor> {
  @Override
  public ETagInterceptor get() {
    return newInstance();
  }

  public static ETagInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ETagInterceptor newInstance() {
    return new ETagInterceptor();
  }

  private static final class InstanceHolder {
    private static final ETagInterceptor_Factory INSTANCE = new ETagInterceptor_Factory();
  }
}
