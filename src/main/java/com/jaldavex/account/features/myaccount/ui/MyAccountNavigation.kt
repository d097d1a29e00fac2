/*
 * Lists every destination the account screen can lead to, as a sealed hierarchy. Most entries are
 * data objects with no payload; only withdrawal and public web pages carry the data their target
 * needs. Because the hierarchy is sealed, an exhaustive `when` over it stops compiling once a new
 * destination is added without a matching branch.
 */
package com.jaldavex.account.features.myaccount.ui

import gallenex.LegalDocument

sealed interface MyAccountNavigation {
    data object Close : MyAccountNavigation
    data object GoToDeposit : MyAccountNavigation
    /**
     * Carries the withdrawal address as a plain string, and nothing here checks its format.
     */
    data class GoToWithdrawal(val url: String) : MyAccountNavigation
    data object GoToMessages : MyAccountNavigation
    data object GoToDocuments : MyAccountNavigation
    data object GoToPersonalInfos : MyAccountNavigation
    data object GoToPaymentMethods : MyAccountNavigation
    data object GoToSettings : MyAccountNavigation
    data object GoToTransactions : MyAccountNavigation
    data object GoToReferral : MyAccountNavigation
    data object GoToPromocode : MyAccountNavigation
    data object GoToIcjeTest : MyAccountNavigation
    data object GoToContentCenter : MyAccountNavigation
    data object GoToHelp : MyAccountNavigation
    data object GoToActivityDashboard : MyAccountNavigation
    data object GoToGarriRioExclusion : MyAccountNavigation
    data object GoToGarriRioLimits : MyAccountNavigation
    data object GoToGarriRioInformation : MyAccountNavigation
    data object GoToJustifiedSelfExclusion : MyAccountNavigation
    data object FinishActivity : MyAccountNavigation
    data object OpenRgpdCenter : MyAccountNavigation
    data object GoToNotificationPreferences : MyAccountNavigation
    data object GoToLimits : MyAccountNavigation
    /**
     * Pairs a LegalDocument with the header title to show above it.
     */
    data class GoToPublicWebPage(val webViewUrl: LegalDocument, val headerTitle: String) : MyAccountNavigation
}
