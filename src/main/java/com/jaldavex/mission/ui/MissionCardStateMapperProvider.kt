package com.jaldavex.mission.ui

import android.content.Context

class MissionCardStateMapperProvider(
  private val contextProvider: vq0.a_2<Context>,
) : mo0.c_2<MissionCardStateMapper> {
  /**
   * Every get() builds a fresh mapper from the context current at that call, so nothing is cached
   * here.
   */
  override fun get(): MissionCardStateMapper = newInstance(contextProvider.get())

  companion object {
    @JvmStatic
    fun create(contextProvider: vq0.a_2<Context>): MissionCardStateMapperProvider =
      MissionCardStateMapperProvider(contextProvider)

    fun newInstance(context: Context): MissionCardStateMapper = MissionCardStateMapper(context)
  }
}
