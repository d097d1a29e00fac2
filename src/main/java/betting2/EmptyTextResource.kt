package betting2

/** A text resource that shows nothing (an empty field's placeholder). */
fun emptyTextResource(): TextResource = TextResource.RawText()
