package betting2

/**
 * No text: a singular text without a string resource, which renders as an empty string (and which a
 * view state can tell apart from a raw text).
 */
val NO_CTA: TextResource = TextResource.SingularText()
