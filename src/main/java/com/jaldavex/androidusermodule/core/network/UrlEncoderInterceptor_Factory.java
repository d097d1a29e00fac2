/*
 * Builds UrlEncoderInterceptor objects for Dagger with no inputs. create hands back the one static
 * factory instance, and each get call constructs a new interceptor.
 */
package com.jaldavex.androidusermodule.core.network;

import dagger.internal.Factory;

public final class UrlEncoderInterceptor_Factory implements Factory<UrlEncoderInterceptor> {
  private static final UrlEncoderInterceptor_Factory INSTANCE = new UrlEncoderInterceptor_Factory();

  @Override
  public UrlEncoderInterceptor get() {
    return newInstance();
  }

  public static UrlEncoderInterceptor_Factory create() {
    return INSTANCE;
  }

  public static UrlEncoderInterceptor newInstance() {
    return new UrlEncoderInterceptor();
  }
}
