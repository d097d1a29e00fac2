package shared.core.utils.text.span

/** The legacy screens' name for the span that draws its text in a given typeface. */
typealias CustomTypefaceSpan = spans.TypefaceSpan
