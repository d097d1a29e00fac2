package app.text.style

/** Other names under which callers reach the same scales. */
typealias Dimens = Spacing
typealias Sizing = Sizes
