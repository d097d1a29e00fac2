/*
 * Supplies an EventMappingSource to Dagger by delegating to ChatServiceModule, through a stateless
 * singleton that serves as its own factory.
 */
package app.chat.injection

import app.analytics.EventMappingSource
import dagger.internal.Preconditions
import dagger.internal.Factory

public object ChatServiceProvider : Factory<EventMappingSource> {

  @JvmStatic
  public fun create(): ChatServiceProvider = this

  /**
   * Throws NullPointerException with this message if the module returns null, so get() never
   * returns null.
   */
  @JvmStatic
  public fun provideChatService(): EventMappingSource =
    Preconditions.checkNotNull(
      ChatServiceModule.provideChatService(),
      "Cannot return null from a non-@Nullable @Provides method"
    )

  override fun get(): EventMappingSource = provideChatService()
}
