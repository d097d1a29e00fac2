/*
 * Builds a PersonalInformationRepositoryImpl through a Dagger Factory. The class keeps one
 * Provider for each of its six dependencies. On get() it resolves them and hands the results to
 * newInstance, which calls the repository constructor with them in a fixed order. The create
 * method wraps a set of Providers in a new factory. Callers that already hold resolved instances
 * can call newInstance directly.
 */
package com.jaldavex.feature.personalinformation.data.repository

import app.fetchcache.CacheFactory
import com.jaldavex.feature.personalinformation.data.api.PersonalInformationService
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import com.jaldavex.feature.personalinformation.data.mapper.AddressMapper
import com.jaldavex.feature.personalinformation.data.mapper.PersonalInformationMapper
import app.platform.SystemWrapper

/**
 * The fields hold Providers rather than values, so dependencies are resolved when get() runs, not
 * when the factory is built.
 */
public class PersonalInformationRepositoryFactory(
    private val remoteDataSource: Provider<PersonalInformationService>,
    private val personalInformationMapper: Provider<PersonalInformationMapper>,
    private val addressMapper: Provider<AddressMapper>,
    private val timedCachedFactory: Provider<CacheFactory>,
    private val systemWrapper: Provider<SystemWrapper>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<PersonalInformationRepositoryImpl> {
  /**
   * Each call invokes every Provider and builds a new repository, so whether dependencies are
   * shared between calls depends on the Providers' own scoping.
   */
  public override fun `get`(): PersonalInformationRepositoryImpl = newInstance(
      remoteDataSource.get(),
      personalInformationMapper.get(), addressMapper.get(),
      timedCachedFactory.get(), systemWrapper.get(),
      defaultDispatcher.get()
  )

  public companion object {
    // @JvmStatic lets Java callers use create as a static method on the class.
    @JvmStatic
    public fun create(
      remoteDataSource: Provider<PersonalInformationService>,
      personalInformationMapper: Provider<PersonalInformationMapper>,
      addressMapper: Provider<AddressMapper>,
      timedCachedFactory: Provider<CacheFactory>,
      systemWrapper: Provider<SystemWrapper>,
      defaultDispatcher: Provider<CoroutineDispatcher>,
    ): PersonalInformationRepositoryFactory = PersonalInformationRepositoryFactory(remoteDataSource,
        personalInformationMapper, addressMapper, timedCachedFactory, systemWrapper,
        defaultDispatcher)

    // Arguments are passed to the constructor by position, so this order must match the
    // PersonalInformationRepositoryImpl constructor.
    public fun newInstance(
      remoteDataSource: PersonalInformationService,
      personalInformationMapper: PersonalInformationMapper,
      addressMapper: AddressMapper,
      timedCachedFactory: CacheFactory,
      systemWrapper: SystemWrapper,
      defaultDispatcher: CoroutineDispatcher,
    ):
        PersonalInformationRepositoryImpl = PersonalInformationRepositoryImpl(remoteDataSource,
        personalInformationMapper, addressMapper, timedCachedFactory, systemWrapper,
        defaultDispatcher)
  }
}
