package scroll

/** Which way a paged list asks for more items. */
enum class ScrollDirection {
    NEXT,
    PREVIOUS,
}
