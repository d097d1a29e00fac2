package com.jaldavex.feature.forgotpassword.data.repository

import com.jaldavex.feature.forgotpassword.data.api.ResetPasswordApi
import kotlinx.coroutines.CoroutineDispatcher
import mapper.ResetPasswordErrorMapper
import mo0.c_2

class ResetPasswordRepositoryProvider(
    private val apiClient: vq0.a_2<ResetPasswordApi>,
    private val defaultDispatcher: vq0.a_2<CoroutineDispatcher>,
    private val resetPasswordErrorMapper: vq0.a_2<ResetPasswordErrorMapper>,
) : c_2<ResetPasswordRepositoryImpl> {

    override
    /**
     * Resolves each dependency at call time and builds a new ResetPasswordRepositoryImpl on every
     * call.
     */
    fun get() = newRepository(
        apiClient.get(),
        defaultDispatcher.get(),
        resetPasswordErrorMapper.get(),
    )

    companion object {

        // Only stores the three wrappers; nothing is resolved until get().
        @JvmStatic
        fun create(
            apiClient: vq0.a_2<ResetPasswordApi>,
            defaultDispatcher: vq0.a_2<CoroutineDispatcher>,
            resetPasswordErrorMapper: vq0.a_2<ResetPasswordErrorMapper>,
        ) = ResetPasswordRepositoryProvider(
            apiClient,
            defaultDispatcher,
            resetPasswordErrorMapper,
        )

        // Direct construction from already resolved dependencies, used by get().
        fun newRepository(
            apiClient: ResetPasswordApi,
            defaultDispatcher: CoroutineDispatcher,
            resetPasswordErrorMapper: ResetPasswordErrorMapper,
        ) = ResetPasswordRepositoryImpl(
            apiClient,
            defaultDispatcher,
            resetPasswordErrorMapper,
        )
    }
}
