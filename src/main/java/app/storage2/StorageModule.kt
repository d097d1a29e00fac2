package app.storage2

import android.content.Context
import app.storage.StorageDatabase
import app.storage.StorageDatabaseFactory

object StorageModule {

  /**
   * Each call creates a new database through the factory; nothing here caches it.
   */
  fun provideStorage(context: Context): StorageDatabase = StorageDatabaseFactory.create(context)

}
