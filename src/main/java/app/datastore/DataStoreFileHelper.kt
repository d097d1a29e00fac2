/*
 * Internal class built with an InternalLogger; its companion object is empty.
 */
package app.datastore

import com.datadog.android.api.InternalLogger

internal class DataStoreFileHelper(private val internalLogger: InternalLogger) {

    companion object
}
