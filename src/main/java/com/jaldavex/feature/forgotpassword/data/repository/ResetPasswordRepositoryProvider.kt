/*
 * Dagger Factory that builds ResetPasswordRepositoryImpl from three javax.inject providers. get()
 * resolves each provider at the moment it is called and hands the values to newRepository, so
 * every get() constructs a new repository and nothing is cached here. create wraps the providers
 * in a factory, while newRepository builds a repository directly from already-resolved
 * dependencies.
 */
package com.jaldavex.feature.forgotpassword.data.repository

import com.jaldavex.feature.forgotpassword.data.api.ResetPasswordApi
import kotlinx.coroutines.CoroutineDispatcher
import mapper.ResetPasswordErrorMapper
import dagger.internal.Factory

class ResetPasswordRepositoryProvider(
    private val apiClient: javax.inject.Provider<ResetPasswordApi>,
    private val defaultDispatcher: javax.inject.Provider<CoroutineDispatcher>,
    private val resetPasswordErrorMapper: javax.inject.Provider<ResetPasswordErrorMapper>,
) : Factory<ResetPasswordRepositoryImpl> {

    override
    /**
     * Arguments follow the ResetPasswordRepositoryImpl constructor order: API client, dispatcher,
     * error mapper.
     */
    fun get() = newRepository(
        apiClient.get(),
        defaultDispatcher.get(),
        resetPasswordErrorMapper.get(),
    )

    companion object {

        // @JvmStatic lets Java code call create as a static method on the class.
        @JvmStatic
        fun create(
            apiClient: javax.inject.Provider<ResetPasswordApi>,
            defaultDispatcher: javax.inject.Provider<CoroutineDispatcher>,
            resetPasswordErrorMapper: javax.inject.Provider<ResetPasswordErrorMapper>,
        ) = ResetPasswordRepositoryProvider(
            apiClient,
            defaultDispatcher,
            resetPasswordErrorMapper,
        )

        // Without @JvmStatic, Java callers reach this through the Companion object.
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
