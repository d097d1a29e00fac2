package app.jalvedor.ui

/**
 * Where a slip card shows its message banner: nowhere, in the middle of the card (under the
 * selection), or at its bottom (a blocking error).
 */
enum class BannerAlignment {
    NONE,
    MIDDLE,
    BOTTOM,
}
