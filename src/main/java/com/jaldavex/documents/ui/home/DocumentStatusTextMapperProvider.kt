/*
 * Builds DocumentStatusTextMapper instances for Dagger through its Factory interface, reading the
 * Context from the provider.
 */
package com.jaldavex.documents.ui.home

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class DocumentStatusTextMapperProvider(
  private val appContext: Provider<Context>
) : Factory<DocumentStatusTextMapper> {
  /**
   * Each call builds a new mapper, and nothing is cached.
   */
  override fun get(): DocumentStatusTextMapper = newInstance(appContext.get())

  companion object {
    @JvmStatic
    fun create(appContext: Provider<Context>): DocumentStatusTextMapperProvider =
        DocumentStatusTextMapperProvider(appContext)

    fun newInstance(appContext: Context): DocumentStatusTextMapper =
        DocumentStatusTextMapper(appContext)
  }
}
