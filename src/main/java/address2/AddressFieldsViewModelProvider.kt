package address2

import app.location.AddressSearch
import app.location.AddressValidator
import app.location.LineValidator
import app.location.TownLabelValidator
import app.location.TownNameFormatter
import app.location.TownSearch
import app.location.TownValidator
import mo0.c_2
import vq0.a_2

/**
 * Provider used to get new instance of the [AddressFormViewModel].
 */
public class AddressFieldsViewModelProvider(
  private val getTownSuggestionsUseCase: a_2<TownSearch>,
  private val getAddressSuggestionsUseCase: a_2<AddressSearch>,
  private val getAddressUseCase: a_2<AddressValidator>,
  private val validateAddressUseCase: a_2<TownValidator>,
  private val validateAdditionalAddressUseCase: a_2<LineValidator>,
  private val validateSelectedTownUseCase: a_2<TownLabelValidator>,
  private val getTownLabelUseCase: a_2<TownNameFormatter>,
  private val addressConverter: a_2<AddressMapper>,
) : c_2<AddressFormViewModel> {
  /**
   * Each call builds a new AddressFormViewModel from the current get() of every holder; this
   * provider keeps no instance itself.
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
     * Static entry point that only stores the dependency holders; no view model is built until
     * get() is called.
     */
    @JvmStatic
    public fun create(
      getTownSuggestionsUseCase: a_2<TownSearch>,
      getAddressSuggestionsUseCase: a_2<AddressSearch>,
      getAddressUseCase: a_2<AddressValidator>,
      validateAddressUseCase: a_2<TownValidator>,
      validateAdditionalAddressUseCase: a_2<LineValidator>,
      validateSelectedTownUseCase: a_2<TownLabelValidator>,
      getTownLabelUseCase: a_2<TownNameFormatter>,
      addressConverter: a_2<AddressMapper>,
    ): AddressFieldsViewModelProvider {
      return AddressFieldsViewModelProvider(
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
     * Every parameter has a distinct type, so a swapped argument fails to compile; match them by
     * type, not by name, when wiring.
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
