/*
 * Assigns the three factories a RegisterBirthplaceFragment uses: the activity-level
 * RegisterViewModel factory, the assisted factory for its own RegisterBirthplaceViewModel, and the
 * BirthplaceViewModel.Factory for the address fields. Each static method only writes one property
 * on the given fragment and checks nothing.
 */
package com.jaldavex.feature.register.ui.birthplace

import com.jaldavex.feature.register.ui.RegisterViewModel

public abstract class RegisterBirthplaceFragmentInjector {
  public companion object {
    @JvmStatic
    public fun injectActivityViewModelFactory(instance: RegisterBirthplaceFragment,
        activityViewModelFactory: RegisterViewModel.ViewModelFactory): Unit {
      instance.activityViewModelFactory = activityViewModelFactory
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: RegisterBirthplaceFragment,
        viewModelFactory: RegisterBirthplaceViewModel.RegisterBirthplaceViewModelAssistedFactory):
        Unit {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    public fun injectFieldsViewModelFactory(instance: RegisterBirthplaceFragment,
        fieldsViewModelFactory: BirthplaceViewModel.Factory): Unit {
      instance.fieldsViewModelFactory = fieldsViewModelFactory
    }
  }
}
