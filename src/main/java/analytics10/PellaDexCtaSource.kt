package analytics10

/** Where a bet-builder (PellaDex) call to action was shown. */
enum class PellaDexCtaSource { MATCH_CARD }
