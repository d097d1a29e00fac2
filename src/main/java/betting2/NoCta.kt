package betting2

/**
 * The text of a call to action that has none: an empty raw text. Views compare a text with it to
 * tell that nothing is to be shown.
 */
val NO_CTA: TextResource = TextResource.RawText()

object NoCta {
    operator fun invoke(): TextResource = NO_CTA

    fun defaultCta(): TextResource = NO_CTA
}
