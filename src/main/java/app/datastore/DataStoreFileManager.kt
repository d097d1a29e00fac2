/*
 * Internal DataStoreHandler built from an ExecutorService, an InternalLogger, a DataStoreStorage
 * passed as the reader and a DataStoreFileWriter.
 */
package app.datastore

import java.util.concurrent.ExecutorService
import com.datadog.android.api.InternalLogger
import com.datadog.android.core.persistence.datastore.DataStoreHandler

internal class DataStoreFileManager(
    private val executorService: ExecutorService,
    @Suppress("UnusedPrivateMember")
    private val internalLogger: InternalLogger,
    @Suppress("UnusedPrivateMember")
    private val dataStoreFileReader: DataStoreStorage,
    @Suppress("unused")
    private val datastoreFileWriter: DataStoreFileWriter,
) : DataStoreHandler
