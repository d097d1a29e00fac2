package com.jaldavex.feature.forgotpassword.data.api

import kotlinx.coroutines.CoroutineDispatcher
import mapper.ResetPasswordErrorMapper
import mo0.c_2
import retrofit2.Retrofit

class ResetPasswordApiFactory(
  private val kongRetrofit: vq0.a_2<Retrofit>,
  private val ioDispatcher: vq0.a_2<CoroutineDispatcher>,
  private val resetPasswordErrorMapper: vq0.a_2<ResetPasswordErrorMapper>
) : c_2<ResetPasswordApi> {
  /**
   * Resolves every provider on each call, so each get() yields a new ResetPasswordApi.
   */
  override fun get(): ResetPasswordApi {
    return newInstance(kongRetrofit.get(), ioDispatcher.get(), resetPasswordErrorMapper.get())
  }

  companion object {
    @JvmStatic
    fun create(
      kongRetrofit: vq0.a_2<Retrofit>,
      ioDispatcher: vq0.a_2<CoroutineDispatcher>,
      resetPasswordErrorMapper: vq0.a_2<ResetPasswordErrorMapper>
    ): ResetPasswordApiFactory {
      return ResetPasswordApiFactory(
        kongRetrofit,
        ioDispatcher,
        resetPasswordErrorMapper
      )
    }

    /**
     * Builds the API from already-resolved dependencies; get() delegates here.
     */
    fun newInstance(
      kongRetrofit: Retrofit,
      ioDispatcher: CoroutineDispatcher,
      resetPasswordErrorMapper: ResetPasswordErrorMapper
    ): ResetPasswordApi {
      return ResetPasswordApi(
        kongRetrofit,
        ioDispatcher,
        resetPasswordErrorMapper
      )
    }
  }
}
