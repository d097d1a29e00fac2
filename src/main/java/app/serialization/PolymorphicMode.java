/*
 * Three polymorphism modes, exposed through entries as a Kotlin enum list.
 */
package app.serialization;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PolymorphicMode {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC;

    private static final EnumEntries<PolymorphicMode> entries = EnumEntriesKt.enumEntries(values());
}
