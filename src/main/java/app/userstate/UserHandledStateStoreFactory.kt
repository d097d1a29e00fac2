/*
 * Builds UserHandledStateStore instances for Dagger. get pulls a SessionManager from the provider
 * and passes it to newInstance, so every call yields a new store, while create only wraps the
 * provider.
 */
package app.userstate

import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider

class UserHandledStateStoreFactory(
  private val userManager: Provider<SessionManager>
) : Factory<UserHandledStateStore> {

  override fun get(): UserHandledStateStore {
    return newInstance(userManager.get())
  }

  companion object {

    fun newInstance(userManager: SessionManager): UserHandledStateStore {
      return UserHandledStateStore(userManager)
    }

    @JvmStatic
    fun create(userManager: Provider<SessionManager>): UserHandledStateStoreFactory {
      return UserHandledStateStoreFactory(userManager)
    }
  }
}
