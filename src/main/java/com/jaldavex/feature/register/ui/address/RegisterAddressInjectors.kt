/*
 * Static setters assign three factories onto a RegisterAddressFragment: its fields factory, its
 * own view model factory and the activity view model factory. Each setter only writes the given
 * value into the instance, so it has to run before the fragment reads that field.
 */
package com.jaldavex.feature.register.ui.address

import address2.AddressFieldsView
import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterAddressInjectors {
  companion object {
    @JvmStatic
    fun injectFieldsViewModelFactory(
      instance: RegisterAddressFragment,
      fieldsFragmentViewModelFactory: AddressFieldsView.AddressFieldsViewApi,
    ) {
      instance.fieldsFragmentViewModelFactory = fieldsFragmentViewModelFactory
    }

    @JvmStatic
    fun injectViewModelFactory(
      instance: RegisterAddressFragment,
      viewModelFactory: RegisterAddressViewModel.RegisterAddressViewModelFactory,
    ) {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    fun injectActivityViewModelFactory(
      instance: RegisterAddressFragment,
      activityViewModelFactory: RegisterViewModel.ViewModelFactory,
    ) {
      instance.activityViewModelFactory = activityViewModelFactory
    }
  }
}
