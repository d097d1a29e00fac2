/*
 * Builds LoginDigestRepository from six injected dependencies. create() wraps six providers in a
 * factory. Each get() resolves them into values and passes those to newInstance, which calls the
 * repository constructor. Every step passes the arguments by position in one shared order.
 */
package com.jaldavex.feature.login.data.repository

import com.jaldavex.feature.login.data.api.LoginRemoteDataSource
import com.jaldavex.user.SessionManager
import repository.LoginRepository
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineDispatcher
import app.profile.DigestRequestMapper
import app.profile.LoginResponseMapper
import javax.inject.Provider

/**
 * Each get() resolves every provider again and builds a new LoginDigestRepository; nothing is
 * cached here.
 */
public class LoginDigestRepositoryFactory(
  private val defaultDispatcher: Provider<CoroutineDispatcher>,
  private val digestsApiClient: Provider<LoginRemoteDataSource>,
  private val digestsMapper: Provider<DigestRequestMapper>,
  private val loginMapper: Provider<LoginResponseMapper>,
  private val loginRepository: Provider<LoginRepository>,
  private val userManager: Provider<SessionManager>,
) : Factory<LoginDigestRepository> {
  /**
   * The argument order must match the LoginDigestRepository constructor, since several parameters
   * could be confused by name.
   */
  override fun get(): LoginDigestRepository = newInstance(defaultDispatcher.get(), digestsApiClient.get(), digestsMapper.get(),
      loginMapper.get(), loginRepository.get(), userManager.get())

  /**
   * Both helpers take the same six parameters in the same order. A parameter added to or moved in
   * the repository constructor has to change create(), newInstance and get() together.
   */
  public companion object {
    // @JvmStatic lets Java call create() on the factory class itself. newInstance has no such
    // annotation, so Java reaches it only through the Companion instance.
    @JvmStatic
    public fun create(
      defaultDispatcher: Provider<CoroutineDispatcher>,
      digestsApiClient: Provider<LoginRemoteDataSource>,
      digestsMapper: Provider<DigestRequestMapper>,
      loginMapper: Provider<LoginResponseMapper>,
      loginRepository: Provider<LoginRepository>,
      userManager: Provider<SessionManager>,
    ): LoginDigestRepositoryFactory = LoginDigestRepositoryFactory(defaultDispatcher, digestsApiClient, digestsMapper,
        loginMapper, loginRepository, userManager)

    // This builds directly from already resolved dependencies, with no providers involved.
    public fun newInstance(
      defaultDispatcher: CoroutineDispatcher,
      digestsApiClient: LoginRemoteDataSource,
      digestsMapper: DigestRequestMapper,
      loginMapper: LoginResponseMapper,
      loginRepository: LoginRepository,
      userManager: SessionManager,
    ): LoginDigestRepository = LoginDigestRepository(defaultDispatcher, digestsApiClient, digestsMapper,
        loginMapper, loginRepository, userManager)
  }
}
