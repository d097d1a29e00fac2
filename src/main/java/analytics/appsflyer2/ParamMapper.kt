/*
 * Turns an attribution parameter map into a flat String-to-String map of partner, zone, campaign
 * and ad fields. Every lookup goes through getParam, which reads the af_-prefixed key first, falls
 * back to the plain one, and keeps only String values. Partner and zone codes come from sub1 and
 * sub2 when both exist. Otherwise they are derived from media source and campaign and shortened by
 * toParamKey.
 */
package analytics.appsflyer2

import java.util.HashMap

object ParamMapper {
    /**
     * Uses sub1 only when sub2 also exists. Otherwise it needs both campaign and media source, and
     * returns the media source as a key of at most 25 chars ending in _siteCode; e.g. "Facebook
     * Ads" with siteCode "x1" gives "facebook_ads_x1".
     */
    fun getPartnerCode(params: Map<String, Any?>, siteCode: String): String? {
        return if (getSub1(params) != null && getSub2(params) != null) {
            getSub1(params)
        } else {
            val campaign = getCampaign(params)
            val currentCampaignId = getMediaSource(params)
            if (currentCampaignId != null && campaign != null) toSuffixedKey(
                currentCampaignId,
                siteCode
            ) else null
        }
    }

    /**
     * Lowercases, swaps spaces for underscores and cuts the text so that it plus the _suffix fits
     * maxLength; e.g. "Summer Sale Promo" with maxLength 10 and no suffix becomes "summer_sal".
     * The suffix text must be shorter than maxLength, or substring gets a negative end and throws.
     */
    fun toParamKey(param: String, maxLength: Int, suffix: String? = null): String {
        val suffixText = if (suffix != null) "_$suffix" else ""
        val maxParamLength = maxLength - suffixText.length
        val paramWithoutSpaces = param.lowercase().replace(" ", "_")
        return if (param.length > maxParamLength)
            paramWithoutSpaces.substring(0, maxParamLength) + suffixText
        else
            paramWithoutSpaces + suffixText
    }

    private fun toShortKey(param: String) = toParamKey(param, maxLength = 10)
    private fun toSuffixedKey(param: String, suffix: String) = toParamKey(param, 25, suffix)

    /**
     * Mirrors getPartnerCode: sub2 when sub1 and sub2 both exist. Otherwise it returns the
     * campaign name cut to 10 chars with no suffix, provided media source is present too.
     */
    fun getZoneCode(params: Map<String, Any?>): String? {
        return if (getSub2(params) != null && getSub1(params) != null) {
            getSub2(params)
        } else {
            val campaign = getCampaign(params)
            val currentCampaignId = getMediaSource(params)
            if (currentCampaignId != null && campaign != null) toShortKey(campaign) else null
        }
    }

    /**
     * These getters return null when the key is missing or its value is not a String. A non-String
     * af_ value also hides the plain key, because the elvis falls back only on null.
     */
    fun getSub4(params: Map<String, Any?>) = getParam(params, "sub4")
    fun getAdId(params: Map<String, Any?>) = getParam(params, "ad_id")
    fun getAd(params: Map<String, Any?>) = getParam(params, "ad")
    fun getAdType(params: Map<String, Any?>) = getParam(params, "ad_type")
    fun getAdsetId(params: Map<String, Any?>) = getParam(params, "adset_id")
    fun getAdset(params: Map<String, Any?>) = getParam(params, "adset")
    fun getAgencyName(params: Map<String, Any?>) = getParam(params, "prt")
    fun getCampaignId(params: Map<String, Any?>) = getParam(params, "c_id")
    fun getSiteId(params: Map<String, Any?>) = getParam(params, "siteid")
    fun getSubSiteId(params: Map<String, Any?>) = getParam(params, "sub_siteid")
    fun getIsRetargeting(params: Map<String, Any?>) = getParam(params, "is_retargeting")
    fun getChannel(params: Map<String, Any?>) = getParam(params, "channel")
    fun getKeywords(params: Map<String, Any?>) = getParam(params, "keywords")
    fun getCostModel(params: Map<String, Any?>) = getParam(params, "cost_model")

    fun getMediaSource(params: Map<String, Any?>) = getParam(params, "media_source")

    fun getCampaign(params: Map<String, Any?>) = getParam(params, "campaign")

    /**
     * Only non-null results are added, so absent fields are left out rather than stored as empty.
     * Some output keys are renamed, e.g. sub4 becomes type and prt becomes agency_name.
     */
    fun buildParams(params: Map<String, Any?>, siteCode: String): MutableMap<String, String> {
        val keyValueParams: MutableMap<String, String> = HashMap()

        getPartnerCode(params, siteCode)?.let { keyValueParams["partner_code"] = it }
        getZoneCode(params)?.let { keyValueParams["zone_code"] = it }
        getCampaign(params)?.let { keyValueParams["campaign"] = it }
        getMediaSource(params)?.let { keyValueParams["media_source"] = it }
        getSub4(params)?.let { keyValueParams["type"] = it }
        getCampaignId(params)?.let { keyValueParams["campaign_id"] = it }
        getAgencyName(params)?.let { keyValueParams["agency_name"] = it }
        getAdset(params)?.let { keyValueParams["adset"] = it }
        getAdsetId(params)?.let { keyValueParams["adset_id"] = it }
        getAd(params)?.let { keyValueParams["ad"] = it }
        getAdId(params)?.let { keyValueParams["ad_id"] = it }
        getAdType(params)?.let { keyValueParams["ad_type"] = it }
        getSiteId(params)?.let { keyValueParams["site_id"] = it }
        getSubSiteId(params)?.let { keyValueParams["sub_site_id"] = it }
        getIsRetargeting(params)?.let { keyValueParams["is_retargeting"] = it }
        getChannel(params)?.let { keyValueParams["channel"] = it }
        getKeywords(params)?.let { keyValueParams["keywords"] = it }
        getCostModel(params)?.let { keyValueParams["cost_model"] = it }

        return keyValueParams
    }

    // The "af_"-prefixed key takes precedence over the plain one
    fun getParam(params: Map<String, Any?>, key: String) =
        (params["af_$key"] ?: params[key]) as? String?

    fun getAffiliateId(params: Map<String, Any?>) = getParam(params, "af_affiliate_id")
    /**
     * Both affiliate getters pass an already af_-prefixed key, so getParam looks up
     * "af_af_affiliate_…" first and then "af_affiliate_…".
     */
    fun getAffiliateType(params: Map<String, Any?>) = getParam(params, "af_affiliate_type")

    /**
     * sub1 and sub2 drive partner_code and zone_code only when both are present. sub3, sub5 and
     * status are not read by buildParams.
     */
    fun getSub1(params: Map<String, Any?>) = getParam(params, "sub1")
    fun getSub2(params: Map<String, Any?>) = getParam(params, "sub2")
    fun getSub3(params: Map<String, Any?>) = getParam(params, "sub3")
    fun getSub5(params: Map<String, Any?>) = getParam(params, "sub5")
    fun getStatus(params: Map<String, Any?>) = getParam(params, "status")
}
