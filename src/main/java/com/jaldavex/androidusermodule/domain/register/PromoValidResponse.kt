/*
 * Wraps the single yes-or-no result of a promo code check.
 */
package com.jaldavex.androidusermodule.domain.register

data class PromoValidResponse(val isPromoValid: Boolean)
