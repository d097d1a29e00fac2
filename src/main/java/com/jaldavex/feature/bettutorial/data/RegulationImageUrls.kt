/*
 * Chooses two image URLs from the AppRegulation given at construction: FR and PT each map to a
 * primary and a secondary image, while COM, PL and CI map to none.
 */
package com.jaldavex.feature.bettutorial.data

import build.constants.AppRegulation

class RegulationImageUrls(private val appRegulation: AppRegulation) {
    companion object {
        private const val PRIMARY_IMAGE_FR =
            "https://media.example/offering/images/contestants/104.png"
        private const val SECONDARY_IMAGE_FR =
            "https://media.example/offering/images/contestants/121.png"
        private const val PRIMARY_IMAGE_PT =
            "https://media.example/offering/images/contestants/121.png"
        private const val SECONDARY_IMAGE_PT =
            "https://media.example/offering/images/contestants/122.png"
    }

    /**
     * The when has no else branch, so adding a regulation value means adding a case in each of the
     * three methods here.
     */
    fun getPrimaryImageUrl(): String? = when (appRegulation) {
        AppRegulation.FR -> PRIMARY_IMAGE_FR
        AppRegulation.PT -> PRIMARY_IMAGE_PT
        AppRegulation.COM -> null
        AppRegulation.PL -> null
        AppRegulation.CI -> null
    }

    fun getSecondaryImageUrl(): String? = when (appRegulation) {
        AppRegulation.FR -> SECONDARY_IMAGE_FR
        AppRegulation.PT -> SECONDARY_IMAGE_PT
        AppRegulation.COM -> null
        AppRegulation.PL -> null
        AppRegulation.CI -> null
    }

    /**
     * True exactly for the regulations whose two URL getters return non-null, so a caller can
     * check this before reading them.
     */
    fun isImageSupported(): Boolean = when (appRegulation) {
        AppRegulation.FR -> true
        AppRegulation.PT -> true
        AppRegulation.COM -> false
        AppRegulation.PL -> false
        AppRegulation.CI -> false
    }
}
