/*
 * Builds a new PelmeVoRepository on each get call from the Retrofit instance its Provider returns.
 * create wraps a provider, and createRepository builds a repository from a Retrofit instance that
 * is already resolved.
 */
package com.jaldavex.galsavex.domain

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class PelmeVoRepositoryProvider(
    private val retrofitBetting: Provider<Retrofit>,
) : Factory<PelmeVoRepository> {
    override fun get(): PelmeVoRepository {
        return Companion.createRepository(retrofitBetting.get())
    }

    companion object {
        fun createRepository(retrofitBetting: Retrofit): PelmeVoRepository {
            return PelmeVoRepository(retrofitBetting)
        }

        @JvmStatic
        fun create(retrofitBetting: Provider<Retrofit>): PelmeVoRepositoryProvider {
            return PelmeVoRepositoryProvider(retrofitBetting)
        }
    }
}
