/*
 * Internal class that keeps the helper, feature name, storage directory, logger and
 * FileReaderWriter passed in at construction.
 */
package app.datastore

import com.datadog.android.core.internal.persistence.file.FileReaderWriter
import com.datadog.android.api.InternalLogger
import java.io.File

internal class DataStoreFileWriter(
    @Suppress("UnusedPrivateMember")
    private val dataStoreFileHelper: DataStoreFileHelper,
    @Suppress("unused")
    private val featureName: String,
    @Suppress("UnusedPrivateMember")
    private val storageDir: File,
    @Suppress("unused")
    private val internalLogger: InternalLogger,
    @Suppress("UnusedPrivateMember")
    private val fileReaderWriter: FileReaderWriter
) {

    companion object {
        /**
         * One zero-length ByteArray held in the companion object, so every instance shares it.
         */
        private val EMPTY_BYTES = ByteArray(0)
    }
}
