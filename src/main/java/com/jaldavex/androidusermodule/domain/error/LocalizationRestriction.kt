/*
 * Holds localization restriction data; flags default to false and URL or application strings to
 * null, so a no-argument instance is valid.
 */
package com.jaldavex.androidusermodule.domain.error

data class LocalizationRestriction (
  val isForbidden: Boolean? = false,
  val hasRedirection: Boolean? = false,
  val targetUrl: String? = null,
  val hasRedirectionSuggested: Boolean? = false,
  val redirectionSuggestedApplication: String? = null,
  val redirectionLandingApplicationUrl: String? = null,
    val hasClosureRedirection: Boolean? = false
)
