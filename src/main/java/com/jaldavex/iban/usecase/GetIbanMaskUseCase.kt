package com.jaldavex.iban.usecase

class GetIbanMaskUseCase(
    private val getIbanLengthUseCase: GetIbanLengthUseCase,
    private val getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase,
) {

    fun getIbanMask(): IbanMaskAndPlaceholder {
        val defaultCountryCode = getIbanDefaultCountryCodeUseCase.getCountryCode()
        // One "_" per IBAN character, grouped by four and joined with "-"
        val mask = (0 until getIbanLengthUseCase.getIbanLength(emptyList(), ""))
            .joinToString(separator = "") { "_" }
            .chunked(4)
            .joinToString(separator = "-") { it }

        // The placeholder shows the default country code in place of the first two characters
        val ibanPlaceholder = mask.replaceRange(
            range = 0..1,
            replacement = defaultCountryCode,
        )

        return IbanMaskAndPlaceholder(
            mask = mask,
            placeholder = ibanPlaceholder,
        )
    }
}
