/*
 * Builds a FirstNameFieldStateMapper for Dagger, taking the Context from its Provider on each get
 * call, so every call returns a new mapper.
 */
package com.jaldavex.feature.register.ui.firstnames

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

public class FirstNameFieldStateMapperProvider(
  private val context: Provider<Context>
) : Factory<FirstNameFieldStateMapper> {
  public override fun `get`(): FirstNameFieldStateMapper =
      createMapper(context.get())

  public companion object {
    @JvmStatic
    public fun create(context: Provider<Context>): FirstNameFieldStateMapperProvider =
        FirstNameFieldStateMapperProvider(context)

    // Lets a caller that already holds a Context build the mapper without going through a
    // Provider.
    public fun createMapper(context: Context): FirstNameFieldStateMapper =
        FirstNameFieldStateMapper(context)
  }
}
