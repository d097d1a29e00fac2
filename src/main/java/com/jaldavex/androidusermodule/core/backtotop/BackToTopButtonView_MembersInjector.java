/*
 * Fills the viewModel field of an already constructed BackToTopButtonView, for Dagger field
 * injection. injectMembers takes one value from the provider on each call and passes it to the
 * static injectViewModel.
 */
package com.jaldavex.androidusermodule.core.backtotop;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackToTopButtonView_MembersInjector implements MembersInjector<BackToTopButtonView> {
  private final Provider<BackToTopButtonViewModel> viewModelProvider;

  public BackToTopButtonView_MembersInjector(
      Provider<BackToTopButtonViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BackToTopButtonView> create(
      Provider<BackToTopButtonViewModel> viewModelProvider) {
    return new BackToTopButtonView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BackToTopButtonView instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BackToTopButtonView instance,
      BackToTopButtonViewModel viewModel) {
    // The field is written directly from this class, so it must be visible within this package.
    instance.viewModel = viewModel;
  }
}
