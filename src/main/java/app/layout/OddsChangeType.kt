package app.layout

/**
 * How an odds tag shows a value and its movement. One-line types show the value alone (with an
 * arrow when it moved); same-line and two-line types also show the previous value.
 */
enum class OddsChangeType {
    DEFAULT,
    SUSPENDED,
    ERROR,
    UP,
    DOWN,
    SAME_LINE_UP,
    SAME_LINE_DOWN,
    SAME_LINE_MULTI,
    TWO_LINE_UP,
    TWO_LINE_DOWN,
    TWO_LINE_MULTI;

    fun isOneLine(): Boolean = this == DEFAULT || this == SUSPENDED || this == ERROR || this == UP || this == DOWN

    fun isSameLine(): Boolean = this == SAME_LINE_UP || this == SAME_LINE_DOWN || this == SAME_LINE_MULTI
}

/** Opacity of an odds tag's value: full, or light for suspended odds. */
enum class OddsTagAlpha(val value: Float) {
    FULL(1f),
    LIGHT(0.4f),
}
