/*
 * Handles AppsFlyer attribution callbacks. A successful conversion is reported to rox with its
 * acquisition origin, and its parameters are stored when the origin is non-organic. The partner
 * code and zone, affiliate code, referral godfather, promocode and affiliate form are then pushed
 * into the register presenter, and partner welcome offers are triggered. A conversion failure
 * still triggers the offers with empty partner data, and attribution failures are only logged.
 */
package reg.jaldavex.sport.application.appsflyer

import app.account.Affiliate
import app.acquisition.PartnerAcquisitionHandler
import app.analytics.AppsFlyerDataProvider
import analytics.appsflyer2.ParamMapper
import com.appsflyer.AppsFlyerConversionListener
import com.jaldavex.feature.register.domain.RegisterPresenter
import com.jaldavex.rox.RoxManager
import com.jaldavex.rox.exception.RoxNotInitializedException
import app.rox.RoxOrigin
import localization.SiteCodeRepository
import timber.log.Timber
import welcome.PartnerData

class JaldavexAppsFlyerConversionListener(
    private val registerManager: RegisterPresenter,
    private val fetchWelcomeOffersPreRegisterUsecase: PartnerAcquisitionHandler,
    private val roxAppsFlyerDataProvider: AppsFlyerDataProvider,
    private val siteCodeRepository: SiteCodeRepository,
    private val rox: RoxManager
) : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
        try {
            val adStatus = ParamMapper.getStatus(conversionData)
            // A null status skips rox tracking entirely, but the partner and registration handling
            // below still runs.
            if (adStatus != null) {
                val origin = RoxOrigin.fromValue(adStatus)
                val info = ParamMapper
                    .buildParams(conversionData, siteCodeRepository.siteCode)
                rox.trackAcquisition(origin, info)

                // Only non-organic attribution parameters are kept in the data provider; organic
                // ones are tracked but not stored.
                if (origin == RoxOrigin.NON_ORGANIC) {
                    roxAppsFlyerDataProvider.store(info)
                }
            }
        } catch (e: RoxNotInitializedException) {
            Timber.e(e)
        }

        // Partner code & Partner Zone code
        val partnerCode = ParamMapper.getPartnerCode(conversionData, siteCodeRepository.siteCode)
        val partnerZoneCode = ParamMapper.getZoneCode(conversionData)

        // Built even when one or both codes are null, so the welcome offer handler always receives
        // partner data.
        val partnerData = PartnerData(partnerCode, partnerZoneCode)

        // The bank account is set only when both codes are present. A partial pair still reaches
        // the offer handler below.
        if (partnerCode != null && partnerZoneCode != null) {
            // Set bank account data (partner code & Partner Zone code)
            registerManager.setBankAccount(partnerData)
        }

        // We trigger the welcome offers from partner
        fetchWelcomeOffersPreRegisterUsecase.handlePartnerData(partnerData)

        // We set the affiliate code
        ParamMapper.getSub4(conversionData)?.let {
            registerManager.setAffiliateCode(it)
        }

        // We set the godfather Referral
        ParamMapper.getSub5(conversionData)?.let {
            registerManager.submitReferralGodfather(it)
        }

        // We set the promocode value
        ParamMapper.getSub3(conversionData)?.let {
            registerManager.submitPromocode(it)
        }

        // We set the affiliate type and id
        with(ParamMapper) {
            // An Affiliate is built only when both type and id exist. If either is missing, null
            // is passed, so the form is still set every time.
            registerManager.setRegisterForm(
                getAffiliateType(conversionData)
                    ?.let { type -> getAffiliateId(conversionData)?.let { id -> Affiliate(type, id) } }
            )
        }
    }

    override fun onConversionDataFail(s: String) {
        // A local exception class wraps the failure message so Timber logs it as a throwable,
        // under a type that shows which callback failed.
        class ConversionDataFailException(s: String) : Exception(s)

        // We trigger fetch offer with null values
        fetchWelcomeOffersPreRegisterUsecase.handlePartnerData(PartnerData(null, null))
        Timber.e(ConversionDataFailException(s))
    }

    /**
     * Deep-link attribution on app open is ignored.
     */
    override fun onAppOpenAttribution(map: MutableMap<String, String>) {
    }

    /**
     * Only logs the failure. Unlike conversion failure, it does not trigger welcome offers.
     */
    override fun onAttributionFailure(s: String) {
        class AttributionFailureException(s: String) : Exception(s)

        Timber.e(AttributionFailureException(s))
    }
}
