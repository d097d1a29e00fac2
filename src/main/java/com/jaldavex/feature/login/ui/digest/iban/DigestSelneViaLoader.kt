/*
 * Reads the FirebaseOcr feature flag through GetMeldaLioUseCase and uses it to pick the IBAN
 * field's end action and end icon. loadViewState also fills in the mask, placeholder and default
 * country code from the IBAN use cases.
 */
package com.jaldavex.feature.login.ui.digest.iban

import app.meldalio.FeatureFlag
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.iban.usecase.GetIbanDefaultCountryCodeUseCase
import com.jaldavex.iban.usecase.GetIbanMaskUseCase
import icons.IconResources
import iban.ui.IbanViewState
import javax.inject.Inject

class DigestSelneViaLoader @Inject constructor(
    private val getMeldaLioUseCase: GetMeldaLioUseCase,
    private val getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase,
    private val getIbanMaskUseCase: GetIbanMaskUseCase,
) {
    suspend fun isFirebaseOcrEnabled(): DigestIbanAction =
        when (getMeldaLioUseCase.getMeldaLio(FeatureFlag.FirebaseOcr)) {
            true -> DigestIbanAction.ClickOcrIcon
            false -> DigestIbanAction.ClearIban
        }

    suspend fun loadViewState(): IbanViewState {
        val isOcrEnabled: Boolean = getMeldaLioUseCase.getMeldaLio(FeatureFlag.FirebaseOcr)
        // This uses the same flag-to-choice mapping as isFirebaseOcrEnabled: the OCR icon pairs
        // with ClickOcrIcon and the clear icon pairs with ClearIban.
        val endIcon = if (isOcrEnabled) IconResources.ocrIcon else IconResources.clearIcon
        val ibanMask = getIbanMaskUseCase.getIbanMask()
        val countryCode = getIbanDefaultCountryCodeUseCase.getCountryCode()
        // The arguments are positional: end icon, mask, country code, placeholder. Mask and
        // placeholder both come from a single getIbanMask result.
        return IbanViewState(
            endIcon,
            ibanMask.mask,
            countryCode,
            ibanMask.placeholder,
        )
    }
}
