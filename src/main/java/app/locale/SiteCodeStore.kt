/*
 * Keeps an optional site code override; getSiteCode returns the constructor default while it is
 * unset, including after clear or setting null.
 */
package app.locale

import localization.SiteCodeRepository

// Store for site code override values.
class SiteCodeStore(
    private val defaultSiteCode: String
) : SiteCodeRepository {
    private var siteCode: String? = null

    override fun setSiteCode(siteCode: String?) {
        this.siteCode = siteCode
    }

    override fun getSiteCode(): String {
        return siteCode ?: defaultSiteCode
    }

    override fun clear() {
        siteCode = null
    }
}
