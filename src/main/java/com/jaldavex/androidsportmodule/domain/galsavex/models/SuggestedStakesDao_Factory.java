/*
 * Dagger factory for SuggestedStakesDao, which has no dependencies: create() returns one lazily
 * built shared factory held in InstanceHolder, while get() and newInstance() build a new DAO on
 * every call.
 */
package com.jaldavex.androidsportmodule.domain.galsavex.models;

import dagger.internal.Factory;

public final class SuggestedStakesDao_Factory implements Factory<SuggestedStakesDao> {
  @Override
  public SuggestedStakesDao get() {
    return newInstance();
  }

  public static SuggestedStakesDao_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuggestedStakesDao newInstance() {
    return new SuggestedStakesDao();
  }

  private static final class InstanceHolder {
    private static final SuggestedStakesDao_Factory INSTANCE = new SuggestedStakesDao_Factory();
  }
}
