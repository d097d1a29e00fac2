package com.jaldavex.feature.register.ui.firstnames

import mo0.d_2
import mo0.f_2

public class FirstNamesPresenterProvider(
  private val delegateFactory: FirstNamesPresenterFactory
) : FirstNamesPresenter.FirstNamesView {
  /**
   * Every call returns a new presenter from the factory rather than a shared one.
   */
  override fun create(): FirstNamesPresenter = delegateFactory.createPresenter()

  public companion object {
    @JvmStatic
    public fun create(delegateFactory: FirstNamesPresenterFactory): f_2<FirstNamesPresenter.FirstNamesView> =
        d_2.a(FirstNamesPresenterProvider(delegateFactory))
  }
}
