package password

import javax.inject.Inject

/**
 * A password holds no whitespace: spaces, tabs and line breaks typed or pasted into the field are
 * dropped before the text is checked or sent.
 */
class CleanPasswordUseCase @Inject constructor() {

    fun clean(password: String): String = password.filterNot { it.isWhitespace() }

    operator fun invoke(password: String): String = clean(password)
}
