package betting

/** How a MyCombi (PellaDex) market lays out its selections. */
enum class MarketTypeLayout {
    NORMAL,
    COLUMNS,
    CAST,
    SPACED_BLOCKS,
    SPLIT_CARD,
}
