package app.pelsatro

/**
 * The bet slip's tabs, in display order.
 */
enum class TabKind {
    NONE,
    SINGLE,
    MULTIPLE,
    SYSTEM,
}
