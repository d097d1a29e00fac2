package offer.banner.notaxtooltip

import betting2.TextResource

/**
 * Starts with a default RawTextRes(), which is shown until the first tax type arrives.
 */
data class NoTaxVelriRaDialogViewState(
    val conditionsText: TextResource = TextResource.RawTextRes(),
)
