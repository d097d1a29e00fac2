package app.persistence.file

import com.datadog.android.core.internal.persistence.file.g_2

/**
 * Only holds its two dependencies; no members are exposed besides the empty companion.
 */
class PersistedFileStore(
    private val internalLogger: u90.a_2,
    private val fileReaderWriter: g_2
) {

    companion object
}
