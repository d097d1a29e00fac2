/*
 * Describes which regulatory agreement elements the footer shows and which resources back them,
 * with one fixed preset per AppRegulation. forRegulation maps each regulation to its preset
 * through a when expression with no else branch, so the mapping compiles only while every
 * regulation has a preset. Resource fields hold 0 where a preset has no logo, link or licence
 * text.
 */
package com.jaldavex.feature.footer.ui

import build.constants.AppRegulation

data class FooterAgreementViewState(
    val displayAgreementTitle: Boolean = false,
    val displayRegulator: Boolean = false,
    val displayLicenceNumber: Boolean = false,
    val logoRes: Int = 0,
    val linkRes: Int = 0,
    val licenceNumbersRes: Int = 0,
    val displayDescription: Boolean = false,
    val showGarriRioFoundation: Boolean = false,
) {
    /**
     * This ignores displayLicenceNumber and showGarriRioFoundation. A state that enables
     * only those two still counts as showing nothing.
     */
    val isAnyDisplayEnabled
        get() = displayRegulator || displayDescription || displayAgreementTitle

    companion object {
        /**
         * Shows the title, regulator and licence numbers but no description, and has no link.
         */
        val frAgreement = FooterAgreementViewState(
            displayAgreementTitle = true,
            displayRegulator = true,
            displayLicenceNumber = true,
            logoRes = R.drawable.footer_fr_logo,
            linkRes = 0,
            licenceNumbersRes = R.string.footer_licence_numbers,
            displayDescription = false,
            showGarriRioFoundation = false,
        )

        /**
         * Matches the French layout but adds the exclusion link and the description.
         */
        val ptAgreement = FooterAgreementViewState(
            displayAgreementTitle = true,
            displayRegulator = true,
            displayLicenceNumber = true,
            logoRes = R.drawable.footer_pt_logo,
            linkRes = R.string.footer_exclusion_link,
            licenceNumbersRes = R.string.footer_licence_numbers,
            displayDescription = true,
            showGarriRioFoundation = false,
        )

        /**
         * Only displayDescription is on, so isAnyDisplayEnabled is true through the description
         * alone.
         */
        val plAgreement = FooterAgreementViewState(
            displayAgreementTitle = false,
            displayRegulator = false,
            displayLicenceNumber = false,
            logoRes = 0,
            linkRes = 0,
            licenceNumbersRes = 0,
            displayDescription = true,
            showGarriRioFoundation = false,
        )

        /**
         * This is the only preset with showGarriRioFoundation on and the only one using the com
         * licence numbers.
         */
        val comAgreement = FooterAgreementViewState(
            displayAgreementTitle = true,
            displayRegulator = true,
            displayLicenceNumber = true,
            logoRes = R.drawable.footer_com_logo,
            linkRes = R.string.footer_com_link,
            licenceNumbersRes = R.string.footer_com_licence_numbers,
            displayDescription = true,
            showGarriRioFoundation = true,
        )

        /**
         * Shows the regulator and logo without licence numbers, so licenceNumbersRes stays 0.
         */
        val ciAgreement = FooterAgreementViewState(
            displayAgreementTitle = true,
            displayRegulator = true,
            displayLicenceNumber = false,
            logoRes = R.drawable.footer_ci_logo,
            linkRes = 0,
            licenceNumbersRes = 0,
            displayDescription = true,
            showGarriRioFoundation = false,
        )

        fun forRegulation(appRegulation: AppRegulation): FooterAgreementViewState = when (appRegulation) {
            AppRegulation.FR -> frAgreement
            AppRegulation.PT -> ptAgreement
            AppRegulation.PL -> plAgreement
            AppRegulation.COM -> comAgreement
            AppRegulation.CI -> ciAgreement
        }
    }
}
