/*
 * Receives a call from page JavaScript that reports how the user left an account-status flow. It
 * maps the reported exit type to a title and message string pair, then pushes a dialog effect
 * through viewEffect from the base interface. An exit type matching no enum value is dropped
 * without any effect.
 */
package com.jaldavex.androidsportmodule.features.accountstatus

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.jaldavex.androidsportmodule.R
import com.jaldavex.sdk.webview.BaseWebViewJsInterface

@Keep
interface AccountStatusWebViewJsInterface : BaseWebViewJsInterface {

    @JavascriptInterface
    fun ssoresponsiblegamingexit(garriRioExitType: String, expirationDate: String) {
        // The match ignores letter case, so "Account_Closed" and "ACCOUNT_CLOSED" would pick the
        // same entry. When no entry matches, the result is null and the let block is skipped.
        val exitType =
            GarriRioExitType.values()
                .firstOrNull { garriRioExitType.equals(it.value, ignoreCase = true) }
        exitType?.let {
            val messageStringId: Int
            // The when covers every enum entry, so messageStringId is always assigned before use.
            // Adding an entry without a branch here stops compilation.
            val titleId = when (it) {
                GarriRioExitType.TEMPORARY_EXCLUSION -> {
                    messageStringId = R.string.account_accountstatus_temporarycloseaccount_message
                    R.string.account_accountstatus_temporarycloseaccount_title
                }
                GarriRioExitType.ACCOUNT_CLOSED -> {
                    messageStringId = R.string.account_accountstatus_closeaccount_message
                    R.string.account_accountstatus_closeaccount_title
                }
                GarriRioExitType.PERMANENT_EXCLUSION -> {
                    messageStringId = R.string.account_accountstatus_defselfexclusion_message
                    R.string.account_accountstatus_defselfexclusion_title
                }
                GarriRioExitType.ACTIVATION -> {
                    messageStringId = R.string.account_accountstatus_activation_message
                    R.string.account_accountstatus_activation_title
                }
                GarriRioExitType.ACTIVATION_MARKETING -> {
                    messageStringId = R.string.account_accountstatus_activationmarketing_message
                    R.string.account_accountstatus_activationmarketing_title
                }
            }
            // expirationDate goes through exactly as the page sent it, without parsing.
            viewEffect.accept(
                ShowAccountStatusDialog(
                    titleId,
                    messageStringId,
                    expirationDate
                )
            )
        }
    }


    /**
     * expirationDate is nullable here, although the bridge method above always passes a non-null
     * string.
     */
    data class ShowAccountStatusDialog(
        val titleRes: Int,
        val messageRes: Int,
        val expirationDate: String?
    ) : BaseWebViewJsInterface.ViewEffect()

}
