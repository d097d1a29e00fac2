package app.storage2

import android.content.Context
import app.di.Factory
import app.di.Preconditions
import app.di.Provider
import app.storage.StorageDatabase

@Suppress("StaticMethod")
class StorageProvider(
  private val context: Provider<Context>,
) : Factory<StorageDatabase> {

  /**
   * Every call builds storage again from the context provider's current value.
   */
  override fun get(): StorageDatabase {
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
     * The module's result passes through a not-null check before it is returned.
     */
    fun createStorage(
      context: Context,
    ): StorageDatabase = Preconditions.checkNotNull(
      StorageModule.provideStorage(context),
      "Cannot return null from a non-@Nullable @Provides method",
    )
  }
}
