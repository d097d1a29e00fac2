package app.banner3

import com.jaldavex.user.settings.BetSettingsRepository
import io.reactivex.Observable
import regulation3.RegulationOption
import tax.NoTaxOperation

class TaxBannerUseCase(
    private val bannerRegulationBehavior: RegulationOption,
    private val betsSettingsManager: BetSettingsRepository
) {

    /**
     * enabled is read once per call. When false, the stream emits NONE once and completes
     * without reading settings.
     */
    fun observeTaxType(): Observable<NoTaxOperation> = if (bannerRegulationBehavior.enabled) {
        betsSettingsManager
            .observeBetSettings()
            .toObservable()
            .map {
                it.noTaxOnStakeSettings
                    ?.minimumSelectionCount
                    ?.let { idMethod ->
                        // Missing settings or a minimum selection count below 1 mean no tax offer
                        when {
                            idMethod < 1 -> NoTaxOperation.NONE
                            // Only exactly 1 maps to NO_TAX_ON_ALL; 2 and above map to
                            // NO_TAX_ON_MULTIPLE.
                            idMethod == 1 -> NoTaxOperation.NO_TAX_ON_ALL
                            else -> NoTaxOperation.NO_TAX_ON_MULTIPLE
                        }
                    } ?: NoTaxOperation.NONE
            }
    } else {
        Observable.just(NoTaxOperation.NONE)
    }
}
