package app.storage2

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

object StorageModule {

  /**
   * Each call creates a new update manager through the factory; nothing here caches it.
   */
  fun provideStorage(context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)

}
