package com.jaldavex.feature.zenvaza.data.repository

import com.jaldavex.core.gordon.GordonEventRepository
import com.jaldavex.feature.zenvaza.data.api.grpc.ZenvazaGrpcDataSource
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import galsavex.ui.banner.Provider
import id.MeldaLioRelays
import inject.InstanceProvider
import kotlinx.coroutines.CoroutineDispatcher
import app.challenge.ChallengeRelayHub
import zenvaza.mapper.ZenvazaDetailsMapper
import zenvaza.mapper.SportTypeMapper
import mapping.JsonMapper
import app.offering.selection.ZenvazaSelectionListMapper
import zenvaza.optin.OptInService
import app.zenvaza.challenge.ZenvazaChallengeApi

/**
 * Dependencies are resolved only when get() runs. Each get() builds a new ZenvazaRepositoryImpl.
 */
public class ZenvazaRepositoryFactory(
  private val defaultDispatcher: InstanceProvider<*>,
  private val userManager: InstanceProvider<*>,
  private val appLifecycleObserver: InstanceProvider<*>,
  private val gordonDataSource: InstanceProvider<*>,
  private val remoteDataSource: InstanceProvider<*>,
  private val grpcMarketDataSource: InstanceProvider<*>,
  private val localDataSource: InstanceProvider<*>,
  private val jsonMapper: InstanceProvider<*>,
  private val zenvazaDetailsMapper: InstanceProvider<*>,
  private val zenvazaMarketMapper: InstanceProvider<*>,
  private val optInClient: InstanceProvider<*>,
  private val meldaLioManager: InstanceProvider<*>,
  private val sportTypeMapper: InstanceProvider<*>,
) : Provider<ZenvazaRepositoryImpl> {
  /**
   * Each cast is unchecked at compile time. A provider bound to the wrong type throws
   * ClassCastException here, not when the factory is built. The argument order must match
   * createRepository.
   */
  override fun `get`(): ZenvazaRepositoryImpl = createRepository((defaultDispatcher.`get`() as CoroutineDispatcher),
      (userManager.`get`() as SessionManager), (appLifecycleObserver.`get`() as AppForegroundObserver),
      (gordonDataSource.`get`() as GordonEventRepository),
      (remoteDataSource.`get`() as ZenvazaChallengeApi), (grpcMarketDataSource.`get`() as ZenvazaGrpcDataSource),
      (localDataSource.`get`() as ChallengeRelayHub), (jsonMapper.`get`() as JsonMapper),
      (zenvazaDetailsMapper.`get`() as ZenvazaDetailsMapper), (zenvazaMarketMapper.`get`() as ZenvazaSelectionListMapper),
      (optInClient.`get`() as OptInService), (meldaLioManager.`get`() as MeldaLioRelays),
      (sportTypeMapper.`get`() as SportTypeMapper))

  public companion object {
    // Every parameter is InstanceProvider<*>, so swapping two arguments still compiles. Keep this
    // order identical to the primary constructor.
    @JvmStatic
    public fun create(defaultDispatcher: InstanceProvider<*>, userManager: InstanceProvider<*>,
        appLifecycleObserver: InstanceProvider<*>, gordonDataSource: InstanceProvider<*>, remoteDataSource:
        InstanceProvider<*>, grpcMarketDataSource: InstanceProvider<*>, localDataSource: InstanceProvider<*>,
        jsonMapper: InstanceProvider<*>, zenvazaDetailsMapper: InstanceProvider<*>, zenvazaMarketMapper:
        InstanceProvider<*>, optInClient: InstanceProvider<*>, meldaLioManager: InstanceProvider<*>,
        sportTypeMapper: InstanceProvider<*>): ZenvazaRepositoryFactory = ZenvazaRepositoryFactory(defaultDispatcher,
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
