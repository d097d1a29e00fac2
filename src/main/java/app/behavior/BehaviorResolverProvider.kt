/*
 * Supplies BehaviorResolver instances through Dagger's Factory interface. Each get call reads a
 * SessionManager from the provider and builds a new resolver around it.
 */
package app.behavior

import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider

class BehaviorResolverProvider(
  private val userManager: Provider<SessionManager>,
) : Factory<BehaviorResolver> {

  override fun get(): BehaviorResolver {
    // The provider is queried on every call, not once at construction.
    return createBehaviorResolver(userManager.get())
  }

  companion object {
    @JvmStatic
    fun create(userManager: Provider<SessionManager>): BehaviorResolverProvider {
      return BehaviorResolverProvider(userManager)
    }

    fun createBehaviorResolver(userManager: SessionManager): BehaviorResolver {
      return BehaviorResolver(userManager)
    }
  }
}
