/*
 * Factory that supplies the logged-in check. get resolves a SessionManager from the provider and
 * hands it to provideIsUserLogged.
 */
package user.di

import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class IsUserLoggedProvider(private val userManager: Provider<SessionManager>) : Factory<() -> Boolean> {
  override fun get(): Function0<Boolean> = provideIsUserLogged(userManager.get())

  companion object {
    @JvmStatic
    fun create(userManager: Provider<SessionManager>): IsUserLoggedProvider = IsUserLoggedProvider(userManager)

    // Delegates to UserModule.isUserLoggedFunction. Preconditions.checkNotNull throws with the
    // given message if the module returns null.
    fun provideIsUserLogged(userManager: SessionManager): Function0<Boolean> = Preconditions.checkNotNull(UserModule.isUserLoggedFunction(userManager), "Cannot return null from a non-@Nullable @Provides method")
  }
}
