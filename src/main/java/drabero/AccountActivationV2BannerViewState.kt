/*
 * Holds the immutable data the activation banner renders and gives it value semantics: two states
 * are equal exactly when all six fields are equal, and hashCode and toString are built over the
 * same six fields.
 */
package drabero

import app.banner4.BannerViewState
import betting2.Visibility

/**
 * messageIdentifier is overridden from BannerViewState, and it is the value the banner passes back
 * through its click and dismiss callbacks.
 */
internal class AccountActivationV2BannerViewState(
    val remainingTime: Visibility,
    val fallbackNoTime: Visibility,
    val descriptionText: String,
    val ctaText: String,
    val ctaLink: String?,
    override val messageIdentifier: String,
) : BannerViewState {
    /**
     * The identity check short-circuits, and then fields are compared in declaration order,
     * returning false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountActivationV2BannerViewState) return false

        if (remainingTime != other.remainingTime) return false
        if (fallbackNoTime != other.fallbackNoTime) return false
        if (descriptionText != other.descriptionText) return false
        if (ctaText != other.ctaText) return false
        if (ctaLink != other.ctaLink) return false
        if (messageIdentifier != other.messageIdentifier) return false

        return true
    }

    /**
     * Folds each field into a running total multiplied by 31, in the same order equals checks
     * them, so equal states give equal hashes. A null ctaLink adds 0.
     */
    override fun hashCode(): Int {
        var result = remainingTime.hashCode()
        result = 31 * result + fallbackNoTime.hashCode()
        result = 31 * result + descriptionText.hashCode()
        result = 31 * result + ctaText.hashCode()
        result = 31 * result + (ctaLink?.hashCode() ?: 0)
        result = 31 * result + messageIdentifier.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountActivationV2BannerViewState(" +
            "remainingTime=$remainingTime, " +
            "fallbackNoTime=$fallbackNoTime, " +
            "descriptionText=$descriptionText, " +
            "ctaText=$ctaText, " +
            "ctaLink=$ctaLink, " +
            "messageIdentifier=$messageIdentifier" +
            ")"
    }
}
