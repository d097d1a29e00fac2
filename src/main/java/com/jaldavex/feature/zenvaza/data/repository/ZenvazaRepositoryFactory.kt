/*
 * Supplies ZenvazaRepositoryImpl instances to dependency injection by pulling thirteen
 * dependencies out of untyped javax.inject providers and handing them to the repository
 * constructor. get() calls every provider in constructor order, casts each result to its concrete
 * type, and passes the results through createRepository, the only place in this file that calls
 * the ZenvazaRepositoryImpl constructor. Because the providers are typed Provider<*>, the compiler
 * checks neither the types nor their order, so a mismatch shows up only at runtime. The
 * companion's create builds the factory itself, and createRepository can be called directly when
 * the dependencies are already in hand.
 */
package com.jaldavex.feature.zenvaza.data.repository

import com.jaldavex.core.gordon.GordonEventRepository
import com.jaldavex.feature.zenvaza.data.api.grpc.ZenvazaGrpcDataSource
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import dagger.internal.Provider
import id.MeldaLioRelays
import kotlinx.coroutines.CoroutineDispatcher
import app.challenge.ChallengeRelayHub
import zenvaza.mapper.ZenvazaDetailsMapper
import zenvaza.mapper.SportTypeMapper
import json.JsonMapper
import app.offering.selection.ZenvazaSelectionListMapper
import zenvaza.optin.OptInService
import app.zenvaza.challenge.ZenvazaChallengeApi

/**
 * Dependencies are resolved only when get() runs. Each get() builds a new ZenvazaRepositoryImpl.
 */
public class ZenvazaRepositoryFactory(
  private val defaultDispatcher: javax.inject.Provider<*>,
  private val userManager: javax.inject.Provider<*>,
  private val appLifecycleObserver: javax.inject.Provider<*>,
  private val gordonDataSource: javax.inject.Provider<*>,
  private val remoteDataSource: javax.inject.Provider<*>,
  private val grpcMarketDataSource: javax.inject.Provider<*>,
  private val localDataSource: javax.inject.Provider<*>,
  private val jsonMapper: javax.inject.Provider<*>,
  private val zenvazaDetailsMapper: javax.inject.Provider<*>,
  private val zenvazaMarketMapper: javax.inject.Provider<*>,
  private val optInClient: javax.inject.Provider<*>,
  private val meldaLioManager: javax.inject.Provider<*>,
  private val sportTypeMapper: javax.inject.Provider<*>,
) : Provider<ZenvazaRepositoryImpl> {
  /**
   * Each cast throws ClassCastException when get() runs if a provider yields another type; if two
   * providers were swapped in create, the first mismatched slot throws unless its object also
   * implements the expected type. A null result also throws, since every target type is non-null.
   * Providers are invoked left to right, so a failure stops the later ones from being called.
   */
  override fun `get`(): ZenvazaRepositoryImpl = createRepository((defaultDispatcher.`get`() as CoroutineDispatcher),
      (userManager.`get`() as SessionManager), (appLifecycleObserver.`get`() as AppForegroundObserver),
      (gordonDataSource.`get`() as GordonEventRepository),
      (remoteDataSource.`get`() as ZenvazaChallengeApi), (grpcMarketDataSource.`get`() as ZenvazaGrpcDataSource),
      (localDataSource.`get`() as ChallengeRelayHub), (jsonMapper.`get`() as JsonMapper),
      (zenvazaDetailsMapper.`get`() as ZenvazaDetailsMapper), (zenvazaMarketMapper.`get`() as ZenvazaSelectionListMapper),
      (optInClient.`get`() as OptInService), (meldaLioManager.`get`() as MeldaLioRelays),
      (sportTypeMapper.`get`() as SportTypeMapper))

  /**
   * create only forwards its arguments and adds no checks of its own; both functions hold no state
   * and are marked JvmStatic so Java callers can reach them without going through the companion.
   */
  public companion object {
    // Every parameter is javax.inject.Provider<*>, so swapping two arguments still compiles. Keep this
    // order identical to the primary constructor.
    @JvmStatic
    public fun create(defaultDispatcher: javax.inject.Provider<*>, userManager: javax.inject.Provider<*>,
        appLifecycleObserver: javax.inject.Provider<*>, gordonDataSource: javax.inject.Provider<*>, remoteDataSource:
        javax.inject.Provider<*>, grpcMarketDataSource: javax.inject.Provider<*>, localDataSource: javax.inject.Provider<*>,
        jsonMapper: javax.inject.Provider<*>, zenvazaDetailsMapper: javax.inject.Provider<*>, zenvazaMarketMapper:
        javax.inject.Provider<*>, optInClient: javax.inject.Provider<*>, meldaLioManager: javax.inject.Provider<*>,
        sportTypeMapper: javax.inject.Provider<*>): ZenvazaRepositoryFactory = ZenvazaRepositoryFactory(defaultDispatcher,
        userManager, appLifecycleObserver, gordonDataSource, remoteDataSource, grpcMarketDataSource,
        localDataSource, jsonMapper, zenvazaDetailsMapper, zenvazaMarketMapper, optInClient,
        meldaLioManager, sportTypeMapper)

    // This builds the repository straight from already-resolved dependencies, without providers.
    // The argument order mirrors ZenvazaRepositoryImpl's constructor and must be kept in step with
    // it.
    @JvmStatic
    public fun createRepository(defaultDispatcher: CoroutineDispatcher, userManager: SessionManager,
        appLifecycleObserver: AppForegroundObserver, gordonDataSource: GordonEventRepository,
        remoteDataSource: ZenvazaChallengeApi, grpcMarketDataSource: ZenvazaGrpcDataSource,
        localDataSource: ChallengeRelayHub, jsonMapper: JsonMapper, zenvazaDetailsMapper:
        ZenvazaDetailsMapper, zenvazaMarketMapper: ZenvazaSelectionListMapper, optInClient: OptInService,
        meldaLioManager: MeldaLioRelays, sportTypeMapper: SportTypeMapper):
        ZenvazaRepositoryImpl = ZenvazaRepositoryImpl(defaultDispatcher, userManager, appLifecycleObserver,
        gordonDataSource, remoteDataSource, grpcMarketDataSource, localDataSource, jsonMapper,
        zenvazaDetailsMapper, zenvazaMarketMapper, optInClient, meldaLioManager, sportTypeMapper)
  }
}
