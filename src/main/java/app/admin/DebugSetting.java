/*
 * Lists the debug settings, each pairing a display title with the name of its default choice, both
 * fixed by the constructor; None uses "-" for both.
 */
package app.admin;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DebugSetting {
        None("-", "-"),
        Theme("Theme", "Auto"),
        Ab("Ab Cases", "Default"),
        MeldaLio("FeatureFlips", "Auto");

        public final String getDefaultChoiceName() {
            return defaultChoiceName;
        }
        public final String getTitle() {
            return title;
        }

        private final String title;
        private final String defaultChoiceName;

        DebugSetting(@NotNull String title, @NotNull String defaultChoiceName) {
            this.title = title;
            this.defaultChoiceName = defaultChoiceName;
        }

        /**
         * Kotlin entries list, built once from values() in declaration order.
         */
        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
};
