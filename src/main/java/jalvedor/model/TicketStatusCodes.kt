package jalvedor.model

/** The ticket status of a selection status code, as TicketStatusMapper reads it (NONE when unknown). */
fun Int?.fromCode(): TicketStatus = TicketStatusMapper.fromCode(this)
