/*
 * Maps a no-tax operation to the banner shown for it, or to no banner at all. The two tax-free
 * cases share one description and differ only in their title. The dismissible flag passes through
 * unchanged.
 */
package app.inappmessage.mapper

import app.banner.NoTaxBannerViewState
import betting2.TextResource
import tax.NoTaxOperation

class BetOperationTaxMapper {

    fun createTaxBanner(operation: NoTaxOperation, dismissible: Boolean): NoTaxBannerViewState? {
        return when (operation) {
            // NONE gives null, so no banner is built.
            NoTaxOperation.NONE -> null
            NoTaxOperation.NO_TAX_ON_ALL -> NoTaxBannerViewState(
                TextResource.SingularText(inappmessage.R.string.noTaxDescription),
                TextResource.SingularText(inappmessage.R.string.noTaxOnAllTitle),
                isDismissible = dismissible
            )
            NoTaxOperation.NO_TAX_ON_MULTIPLE -> NoTaxBannerViewState(
                TextResource.SingularText(inappmessage.R.string.noTaxDescription),
                TextResource.SingularText(inappmessage.R.string.noTaxOnMultipleTitle),
                isDismissible = dismissible
            )
        }
    }
}
