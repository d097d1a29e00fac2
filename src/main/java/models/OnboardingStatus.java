/*
 * Onboarding progress states that Moshi reads and writes by their upper-case names.
 */
package models;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OnboardingStatus {
    /**
     * Each Json name equals the string passed to the constructor, so the JSON form and the stored
     * value always match.
     */
    @Json(
        name = "NOT_STARTED"
    )
    NOT_STARTED("NOT_STARTED"),
    @Json(
        name = "IN_PROGRESS"
    )
    IN_PROGRESS("IN_PROGRESS"),
    @Json(
        name = "COMPLETED"
    )
    COMPLETED("COMPLETED");

    @NotNull
    private final String value;
    /**
     * Entry list built once from values(), keeping the order NOT_STARTED, IN_PROGRESS, COMPLETED.
     */
    private static final EnumEntries<OnboardingStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private OnboardingStatus(String value) {
        this.value = value;
    }

}
