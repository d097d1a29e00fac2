/*
 * Holds the QR screen state, built from the referral URL and bonus amount stored in its
 * SavedStateHandle. Each time onResumeHook runs, it replaces the whole state with the URL, a hint
 * string and formatted reward text. finishScreen emits a Finish effect, which the activity handles
 * by calling finish().
 */
package com.jaldavex.feature.referral.ui.referralqrcode

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.extensions.dradalorIconContent
import app.extensions.StringUtils
import referral.R

class ReferralQrCodeViewModel(
    context: Context,
    private val savedStateHandle: SavedStateHandle
) : LifecycleBoundViewModel<ReferralQrCodeViewState, ReferralQrCodeEffect>(
    context,
    ReferralQrCodeViewState(),
    savedStateHandle
) {

    /**
     * The keys written here must match the keys read from savedStateHandle below. A mismatch would
     * leave the value null and make !! throw.
     */
    companion object IntentExtras {
        fun putExtras(intent: Intent, referralUrl: String, referralBonusAmount: Int) {
            with(intent) {
                putExtra("referral_url", referralUrl)
                putExtra("referral_bonus_amount", referralBonusAmount)
            }
        }
    }

    /**
     * Read once at construction. A missing extra throws NullPointerException here, so the screen
     * fails to build.
     */
    private val referralUrl: String = savedStateHandle["referral_url"]!!
    private val referralBonusAmount: Int = savedStateHandle["referral_bonus_amount"]!!

    override fun onResumeHook() {
        updateState()
    }
    /**
     * Builds a fresh ReferralQrCodeViewState each time rather than copying fields, so no value
     * from an earlier state carries over.
     */
    private fun updateState() {
        updateState {
            ReferralQrCodeViewState(
                qrCodeUrl = referralUrl,
                qrHint = getText(R.string.referral_qr_code_description),
                rewardText = AnnotatedStringState(
                    StringUtils.replaceNbsp(getTextFormatted(R.string.referral_qr_code_bonus, referralBonusAmount)),
                    boldItalicUnderlineTags(),
                    dradalorIconContent()
                )
            )
        }
    }

    fun finishScreen() = emitEffect(ReferralQrCodeEffect.Finish)

    /**
     * Implemented by ReferralQrCodeViewModelFactoryImpl. The activity calls create with the handle
     * that its saved-state factory supplies.
     */
    interface ReferralQrCodeViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): ReferralQrCodeViewModel
    }
}
