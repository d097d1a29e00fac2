package model

/**
 * A kind of news the notification onboarding lists (free bets, product news, statistics).
 */
enum class NotificationType {
    FREEBETS,
    NEWS,
    NEWS_POKER,
    NEWS_CASINO,
    STATS
}
