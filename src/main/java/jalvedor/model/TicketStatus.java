/*
 * Ticket states, each carrying an integer code. The codes run from 0 to 4 in declaration order, so
 * each code equals its constant's ordinal.
 */
package jalvedor.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TicketStatus {
    NONE(0),
    VALID(1),
    SUSPENDED(2),
    CLOSED(3),
    INVISIBLE(4);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int status;

    TicketStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return this.status;
    }
}
