/*
 * Lists the debug toggles, each pairing an icon resource id from IconResources with the name shown
 * for the switch.
 */
package app.admin;

import icons.IconResources;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DebugSwitch {
        LeakCanary(IconResources.leakCanaryIcon, "LeakCanary"),
        Ocr(IconResources.ocrIcon, "Disable OCR");

        public final int getSwitchIcon() {
            return switchIcon;
        }
        public final String getSwitchName() {
            return switchName;
        }

        /**
         * Int resource id, copied from IconResources when the enum class initializes.
         */
        private final int switchIcon;
        private final String switchName;

        DebugSwitch(int switchIcon, @NotNull String switchName) {
            this.switchIcon = switchIcon;
            this.switchName = switchName;
        }

        /**
         * Built once from values() in declaration order.
         */
        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
};
