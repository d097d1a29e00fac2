/*
 * Lists the two play modes, each paired with a lowercase text value that getValue returns.
 */
package app.bet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PlayMode {
    Simple("simple"),
    Multiple("multiple");

    /**
     * Built once from values() through the Kotlin enums library.
     */
    private static final EnumEntries<PlayMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    PlayMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
