/*
 * Singleton javax.inject Provider that builds a new DefaultFlowSource on every get call; get
 * delegates to the static createFlowSource, which callers can also use directly.
 */
package challenge.melsatra;

import javax.inject.Provider;

public final class FlowProviderHolder implements Provider {

  public static final FlowProviderHolder INSTANCE = new FlowProviderHolder();

  private FlowProviderHolder() {
  }

  public static final FlowProviderHolder getInstance() {
    return INSTANCE;
  }

  public static final DefaultFlowSource createFlowSource() {
    return new DefaultFlowSource();
  }

  @Override
  public DefaultFlowSource get() {
    return createFlowSource();
  }
}
