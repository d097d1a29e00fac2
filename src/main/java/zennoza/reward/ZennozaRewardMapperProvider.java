/*
 * Singleton javax.inject Provider that hands out a fresh ZennozaRewardMapper on each get;
 * createMapper does the same without the holder, and the mapper itself has no fields.
 */
package zennoza.reward;

import javax.inject.Provider;

public final class ZennozaRewardMapperProvider implements Provider {

  public static final ZennozaRewardMapperProvider INSTANCE = new ZennozaRewardMapperProvider();

  private ZennozaRewardMapperProvider() {
  }

  public static final ZennozaRewardMapperProvider getInstance() {
    return INSTANCE;
  }

  public static final ZennozaRewardMapper createMapper() {
    return new ZennozaRewardMapper();
  }

  @Override
  public ZennozaRewardMapper get() {
    return createMapper();
  }
}
