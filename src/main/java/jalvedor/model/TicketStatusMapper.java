package jalvedor.model;

public abstract class TicketStatusMapper {
    // Falls back to NONE when the code is null or matches no status.
    public static final TicketStatus fromCode(Integer code) {
        TicketStatus fallback = TicketStatus.NONE;
        TicketStatus match = null;
        // Stops at the first match in declaration order. Code 0 and unmatched codes both yield
        // NONE.
        for (TicketStatus candidate : TicketStatus.values()) {
            int status = candidate.getStatus();
            if (code != null && code.intValue() == status) {
                match = candidate;
                break;
            }
        }
        if (match == null) {
            return fallback;
        }
        return match;
    }
}
