/*
 * Holds the string resource ids of the notification settings and onboarding screens as plain Int
 * fields, each the id of the resource of the same name. Java callers reach them through INSTANCE
 * getters because the fields have no @JvmField.
 */
package strings

import reg.jaldavex.sport.R

/**
 * String resources of the notification settings and onboarding.
 */
object NotificationStringIds {
    /**
     * The upper-case PFLTM fields keep the resource names exactly as they are, as Kotlin allows.
     */
    val PFLTM_BODY_UNAVAILABLE = R.string.PFLTM_BODY_UNAVAILABLE
    val PFLTM_CTA_OK = R.string.PFLTM_CTA_OK
    val PFLTM_TITLE_UNAVAILABLE = R.string.PFLTM_TITLE_UNAVAILABLE
    val emailsTitle = R.string.emailsTitle
    val notify_onboard_enable = R.string.notify_onboard_enable
    val notify_onboard_enable_later = R.string.notify_onboard_enable_later
    val notify_onboard_header = R.string.notify_onboard_header
    val notify_onboard_obtained_by = R.string.notify_onboard_obtained_by
    val onboardingFreebets = R.string.onboardingFreebets
    val onboardingNews = R.string.onboardingNews
    val onboardingNewsCasino = R.string.onboardingNewsCasino
    val onboardingNewsPoker = R.string.onboardingNewsPoker
    val onboardingStats = R.string.onboardingStats
    val preferencesTitle = R.string.preferencesTitle
    val pushNotificationsTitle = R.string.pushNotificationsTitle
    val smsTitle = R.string.smsTitle
}
