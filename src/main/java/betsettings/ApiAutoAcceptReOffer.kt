package betsettings

/**
 * The re-offer choice as the settings API spells it (the names the GET v1/settings answer uses,
 * see betting.dto.AutoAcceptReoffer).
 */
enum class ApiAutoAcceptReOffer(val value: String) {
    ACCEPTED("Accepted"),
    REFUSED("Refused"),
    VOID("Void"),
}
