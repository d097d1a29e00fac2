/*
 * Builds AddressFormViewModel instances for Dagger. It holds one javax.inject Provider per
 * dependency, and each get() pulls a value from every provider and passes the values to
 * createAddressFieldsViewModel. create is the static entry point that stores the providers, while
 * createAddressFieldsViewModel can also be called directly with ready instances. Arguments are
 * matched by position, so the order of the eight values must stay the same in the constructor, in
 * create and in both factory calls.
 */
package address2

import app.location.AddressSearch
import app.location.AddressValidator
import app.location.LineValidator
import app.location.TownLabelValidator
import app.location.TownNameFormatter
import app.location.TownSearch
import app.location.TownValidator
import javax.inject.Provider

/**
 * Provider used to get new instance of the [AddressFormViewModel].
 */
public class AddressFormViewModelProvider(
  private val getTownSuggestionsUseCase: Provider<TownSearch>,
  private val getAddressSuggestionsUseCase: Provider<AddressSearch>,
  private val getAddressUseCase: Provider<AddressValidator>,
  private val validateAddressUseCase: Provider<TownValidator>,
  private val validateAdditionalAddressUseCase: Provider<LineValidator>,
  private val validateSelectedTownUseCase: Provider<TownLabelValidator>,
  private val getTownLabelUseCase: Provider<TownNameFormatter>,
  private val addressConverter: Provider<AddressMapper>,
) : dagger.internal.Factory<AddressFormViewModel> {
  /**
   * Calls get() on every provider each time, so the view model receives whatever each provider
   * hands out at that moment, whether a new instance or a shared one.
   */
  override fun get(): AddressFormViewModel {
    return createAddressFieldsViewModel(
      getTownSuggestionsUseCase.get(),
      getAddressSuggestionsUseCase.get(),
      getAddressUseCase.get(),
      validateAddressUseCase.get(),
      validateAdditionalAddressUseCase.get(),
      validateSelectedTownUseCase.get(),
      getTownLabelUseCase.get(),
      addressConverter.get()
    )
  }

  public companion object {

    /**
     * JvmStatic makes create callable as a static method from Java.
     */
    @JvmStatic
    public fun create(
      getTownSuggestionsUseCase: Provider<TownSearch>,
      getAddressSuggestionsUseCase: Provider<AddressSearch>,
      getAddressUseCase: Provider<AddressValidator>,
      validateAddressUseCase: Provider<TownValidator>,
      validateAdditionalAddressUseCase: Provider<LineValidator>,
      validateSelectedTownUseCase: Provider<TownLabelValidator>,
      getTownLabelUseCase: Provider<TownNameFormatter>,
      addressConverter: Provider<AddressMapper>,
    ): AddressFormViewModelProvider {
      // Only stores the providers; no dependency is resolved until get() is called.
      return AddressFormViewModelProvider(
        getTownSuggestionsUseCase,
        getAddressSuggestionsUseCase,
        getAddressUseCase,
        validateAddressUseCase,
        validateAdditionalAddressUseCase,
        validateSelectedTownUseCase,
        getTownLabelUseCase,
        addressConverter
      )
    }

    /**
     * Builds the view model from ready instances without going through providers; get() delegates
     * here after resolving its providers.
     */
    public fun createAddressFieldsViewModel(
      getTownSuggestionsUseCase: TownSearch,
      getAddressSuggestionsUseCase: AddressSearch,
      getAddressUseCase: AddressValidator,
      validateAddressUseCase: TownValidator,
      validateAdditionalAddressUseCase: LineValidator,
      validateSelectedTownUseCase: TownLabelValidator,
      getTownLabelUseCase: TownNameFormatter,
      addressConverter: AddressMapper,
    ): AddressFormViewModel {
      // Each value is passed on in the position it was received, following the view model
      // constructor's parameter order.
      return AddressFormViewModel(
        getTownSuggestionsUseCase,
        getAddressSuggestionsUseCase,
        getAddressUseCase,
        validateAddressUseCase,
        validateAdditionalAddressUseCase,
        validateSelectedTownUseCase,
        getTownLabelUseCase,
        addressConverter
      )
    }
  }
}
