package com.jaldavex.sdk.widget;

/**
 * Sets the balance view's injected view model, which the view keeps protected.
 */
public final class AnimatedBalanceTextViewInjector {

  private AnimatedBalanceTextViewInjector() {
  }

  public static void injectViewModel(AnimatedBalanceTextView instance, BalanceViewModel viewModel) {
    instance.setViewModel(viewModel);
  }
}
