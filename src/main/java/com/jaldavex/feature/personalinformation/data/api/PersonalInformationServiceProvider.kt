/*
 * Dagger factory that builds a PersonalInformationService from a Retrofit instance and a coroutine
 * dispatcher, either through provider lookup in get or directly via the companion's newInstance.
 */
package com.jaldavex.feature.personalinformation.data.api

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

public class PersonalInformationServiceProvider(
  private val retrofit: Provider<Retrofit>,
  private val ioDispatcher: Provider<CoroutineDispatcher>,
) : Factory<PersonalInformationService> {
  /**
   * Reads both providers and builds a new service on every call, so nothing is cached here.
   */
  public override fun `get`(): PersonalInformationService =
      newInstance(retrofit.get(), ioDispatcher.get())

  public companion object {
    @JvmStatic
    public fun create(
      retrofit: Provider<Retrofit>,
      ioDispatcher: Provider<CoroutineDispatcher>,
    ): PersonalInformationServiceProvider = PersonalInformationServiceProvider(retrofit,
        ioDispatcher)

    public fun newInstance(retrofit: Retrofit, ioDispatcher: CoroutineDispatcher):
        PersonalInformationService = PersonalInformationService(retrofit, ioDispatcher)
  }
}
