package com.jaldavex.feature.register.ui.firstnames

import android.content.Context
import mo0.c_2
import vq0.a_2

public class FirstNameFieldStateMapperProvider(
  private val context: a_2<Context>
) : c_2<FirstNameFieldStateMapper> {
  /**
   * Each get() reads the context and builds a new mapper. No instance is cached.
   */
  public override fun `get`(): FirstNameFieldStateMapper =
      createMapper(context.get())

  public companion object {
    @JvmStatic
    public fun create(context: a_2<Context>): FirstNameFieldStateMapperProvider =
        FirstNameFieldStateMapperProvider(context)

    // Builds the mapper directly from a resolved context.
    public fun createMapper(context: Context): FirstNameFieldStateMapper =
        FirstNameFieldStateMapper(context)
  }
}
