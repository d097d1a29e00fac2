/*
 * Dagger Factory for the dependency-free SportsDao. create returns one shared factory held lazily
 * in InstanceHolder, while get and newInstance build a new DAO on every call.
 */
package com.jaldavex.androidsportmodule.domain.sports;

import dagger.internal.Factory;

public final class SportsDao_Factory implements Factory<SportsDao> {
  @Override
  public SportsDao get() {
    return newInstance();
  }

  public static SportsDao_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SportsDao newInstance() {
    return new SportsDao();
  }

  private static final class InstanceHolder {
    private static final SportsDao_Factory INSTANCE = new SportsDao_Factory();
  }
}
