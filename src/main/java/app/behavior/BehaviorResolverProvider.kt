package app.behavior

import com.jaldavex.user.SessionManager
import mo0.c_2
import vq0.a_2

class BehaviorResolverProvider(
  private val userManager: a_2<SessionManager>,
) : c_2<BehaviorResolver> {

  /**
   * Each call makes a new BehaviorResolver around the SessionManager returned at that moment; none
   * is cached.
   */
  override fun get(): BehaviorResolver {
    return createBehaviorResolver(userManager.get())
  }

  companion object {
    @JvmStatic
    fun create(userManager: a_2<SessionManager>): BehaviorResolverProvider {
      return BehaviorResolverProvider(userManager)
    }

    fun createBehaviorResolver(userManager: SessionManager): BehaviorResolver {
      return BehaviorResolver(userManager)
    }
  }
}
