/*
 * Yields an AppUpdateManager from a Context Provider by delegating to StorageModule on each get().
 */
package app.storage2

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress("StaticMethod")
class StorageProvider(
  private val context: Provider<Context>,
) : Factory<AppUpdateManager> {

  override fun get(): AppUpdateManager {
    return createStorage(
      context = context.get(),
    )
  }

  companion object {
    @JvmStatic
    fun create(
      context: Provider<Context>,
    ): StorageProvider = StorageProvider(
      context,
    )

    /**
     * If the module returns null, this throws a NullPointerException carrying the message below
     * instead of returning it.
     */
    fun createStorage(
      context: Context,
    ): AppUpdateManager = Preconditions.checkNotNull(
      StorageModule.provideStorage(context),
      "Cannot return null from a non-@Nullable @Provides method",
    )
  }
}
