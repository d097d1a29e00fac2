/*
 * Dagger factory for the mapper: get pulls a Context from the injected provider on each call and
 * builds a new mapper, while create and newInstance let callers wire the factory or construct the
 * mapper directly.
 */
package com.jaldavex.mission.ui

import android.content.Context

class MissionCardStateMapperProvider(
  private val contextProvider: javax.inject.Provider<Context>,
) : dagger.internal.Factory<MissionCardStateMapper> {
  override fun get(): MissionCardStateMapper = newInstance(contextProvider.get())

  companion object {
    @JvmStatic
    fun create(contextProvider: javax.inject.Provider<Context>): MissionCardStateMapperProvider =
      MissionCardStateMapperProvider(contextProvider)

    fun newInstance(context: Context): MissionCardStateMapper = MissionCardStateMapper(context)
  }
}
