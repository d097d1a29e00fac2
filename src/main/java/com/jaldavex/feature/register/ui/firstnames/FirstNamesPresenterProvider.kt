/*
 * Adapts FirstNamesPresenterFactory to the FirstNamesView interface. The companion wraps the
 * adapter in a Dagger InstanceFactory, which hands out that same adapter on every get, while each
 * create still builds a new presenter.
 */
package com.jaldavex.feature.register.ui.firstnames

import dagger.internal.InstanceFactory
import dagger.internal.Provider

public class FirstNamesPresenterProvider(
  private val delegateFactory: FirstNamesPresenterFactory
) : FirstNamesPresenter.FirstNamesView {
  override fun create(): FirstNamesPresenter = delegateFactory.createPresenter()

  public companion object {
    @JvmStatic
    public fun create(delegateFactory: FirstNamesPresenterFactory): Provider<FirstNamesPresenter.FirstNamesView> =
        InstanceFactory.create(FirstNamesPresenterProvider(delegateFactory))
  }
}
