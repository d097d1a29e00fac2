package belvevel

/**
 * Whether a MyCombi (PellaDex) selection can be added: MarketSelections turns it into the bet
 * slip's selection status.
 */
enum class PellaDexAvailability {
    Available,
    Suspended,
    NotAvailable,
}
