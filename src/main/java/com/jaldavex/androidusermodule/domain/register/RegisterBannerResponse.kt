/*
 * Carries the native register banner value plus fixed 640 by 120 dimension constants.
 */
package com.jaldavex.androidusermodule.domain.register

data class RegisterBannerResponse(
    val nativeRegisterBanner: String
) {
    companion object {
        const val HEIGHT = 120
        const val WIDTH = 640
    }
}
