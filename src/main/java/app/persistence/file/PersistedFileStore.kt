/*
 * Holds a Datadog internal logger and file reader-writer. It defines no methods and has an empty
 * companion.
 */
package app.persistence.file

import com.datadog.android.core.internal.persistence.file.FileReaderWriter

class PersistedFileStore(
    private val internalLogger: com.datadog.android.api.InternalLogger,
    private val fileReaderWriter: FileReaderWriter
) {

    companion object
}
