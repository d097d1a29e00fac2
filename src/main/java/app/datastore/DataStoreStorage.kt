/*
 * Internal class that DataStoreFileManager receives as its reader; it keeps a DataStoreFileHelper,
 * feature name, storage directory, logger and a PersistedFileStore.
 */
package app.datastore

import app.persistence.file.PersistedFileStore
import com.datadog.android.api.InternalLogger
import java.io.File

internal class DataStoreStorage(
    @Suppress("UnusedPrivateMember")
    private val dataStoreFileHelper: DataStoreFileHelper,
    @Suppress("unused")
    private val featureName: String,
    @Suppress("UnusedPrivateMember")
    private val storageDir: File,
    @Suppress("unused")
    private val internalLogger: InternalLogger,
    @Suppress("UnusedPrivateMember")
    private val tlvBlockFileReader: PersistedFileStore
) {

    companion object
}
