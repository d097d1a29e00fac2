/*
 * Gives each newsletter category a string code from "0" to "11", matched by toSubscriptionType
 * when parsing.
 */
package com.jaldavex.androidusermodule.domain.settings.newsletter.domain

enum class NewsletterType(val value: String) {
    POKER("0"),
    BONUS("1"),
    GENERAL("2"),
    FLASH("3"),
    PARTNERS("4"),
    GAMES("5"),
    CASINO("6"),
    MAIL("7"),
    MOBILE("8"),
    TURF("9"),
    BINGO("10"),
    VIRTUAL_BETS("11");
}
