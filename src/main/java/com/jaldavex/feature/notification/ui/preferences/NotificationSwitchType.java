/*
 * Enumerates six switch kinds. Each kind holds a title resource id taken from NotificationStrings,
 * a string tag and an integer priority. All three are fixed by the constructor and read back
 * through final getters.
 */
package com.jaldavex.feature.notification.ui.preferences;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

import resources.NotificationStrings;

public enum NotificationSwitchType {
    BET_WON(NotificationStrings.betWonTitle, "NotificationBetWonSwitch", 2),
    CASINO(NotificationStrings.casinoTitle, "NotificationCasinoSwitch", 3),
    POKER(NotificationStrings.pokerTitle, "NotificationPokerSwitch", 4),
    SPORT(NotificationStrings.sportTitle, "NotificationSportSwitch", 1),
    SMS(NotificationStrings.smsTitle, "NotificationSmsSwitch", 1),
    EMAIL(NotificationStrings.emailTitle, "NotificationEmailSwitch", 1);

    private final String automationTag;
    private final int titleRes;
    /**
     * Priorities are not unique: SPORT, SMS and EMAIL all share 1, so any ordering by priority has
     * to handle ties.
     */
    private final int priority;

    /**
     * The parameter order is title, tag, priority, which matches the argument order in each
     * constant above.
     */
    NotificationSwitchType(int titleRes, String automationTag, int priority) {
        this.titleRes = titleRes;
        this.automationTag = automationTag;
        this.priority = priority;
    }

    /**
     * This is built once from values() when the enum initialises, so its entries follow
     * declaration order.
     */
    private static final EnumEntries<NotificationSwitchType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public final String getAutomationTag() {
        return automationTag;
    }

    public final int getPriority() {
        return priority;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
