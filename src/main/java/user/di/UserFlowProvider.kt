/*
 * Factory that supplies the session change stream. get resolves a SessionManager from the provider
 * and passes it to provideUserFlow.
 */
package user.di

import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Observable
import javax.inject.Provider

class UserFlowProvider(private val userManager: Provider<SessionManager>) : Factory<Observable<*>> {
  override fun get(): Observable<*> = provideUserFlow(userManager.get())

  companion object {
    @JvmStatic
    fun create(userManager: Provider<SessionManager>): UserFlowProvider = UserFlowProvider(userManager)

    // The result is UserModule.userFlow, typed here as Observable<*>. checkNotNull throws with the
    // given message if it is null.
    fun provideUserFlow(userManager: SessionManager): Observable<*> = Preconditions.checkNotNull(UserModule.userFlow(userManager), "Cannot return null from a non-@Nullable @Provides method")
  }
}
