/*
 * Serves personal information from a timed cache with a five-minute expiration, and sends postal
 * address updates to the remote service. The cache's fetch calls the remote service and maps the
 * reply to the domain model. The cache is built only when the cache property is first read, and
 * both reset and refresh go through that property. refresh and load report failures as Result
 * values rather than throwing. After an address update completes, reset clears the cache so the
 * value from before the update is dropped.
 */
@file:OptIn(UnsafeResultErrorAccess::class)

package com.jaldavex.feature.personalinformation.data.repository

import app.address.AddressService
import app.fetchcache.CacheFactory
import app.platform.SystemWrapper
import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.feature.personalinformation.data.api.PersonalInformationService
import com.jaldavex.feature.personalinformation.data.mapper.AddressMapper
import com.jaldavex.feature.personalinformation.data.mapper.PersonalInformationMapper
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.sdk.cache.TimedCache
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.annotation.UnsafeResultErrorAccess
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.minutes

class PersonalInformationRepositoryImpl(
    private val remoteDataSource: PersonalInformationService,
    private val personalInformationMapper: PersonalInformationMapper,
    private val addressMapper: AddressMapper,
    timedCachedFactory: CacheFactory,
    systemWrapper: SystemWrapper,
    defaultDispatcher: CoroutineDispatcher,
) : AddressService {

    /**
     * The cache is lazy, so the factory is called only on first access, and calling reset() before
     * any read also creates it.
     */
    private val lazyCache =
        lazy {
            timedCachedFactory.createCallCache<PersonalInformation>(
                defaultExpiration = 5.minutes,
                systemWrapper = systemWrapper,
            ) {
                // The fetch and the mapping both run on defaultDispatcher, whatever context the
                // caller of getOrFetch is in.
                withContext(defaultDispatcher) {
                    personalInformationMapper.toDomain(remoteDataSource.fetchPersonalInformation())
                }
            }
        }

    private val cache: TimedCache<PersonalInformation>
        get() {
            return lazyCache.value
        }

    override fun reset() = cache.clear()

    /**
     * The flag goes straight to getOrFetch, and any Throwable raised while getting the value is
     * wrapped in Err.
     */
    override suspend fun refresh(refresh: Boolean): Result<PersonalInformation, Throwable> {
        val result: Result<PersonalInformation, Throwable> = try {
            Ok(cache.getOrFetch(refresh))
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation is propagated instead of being reported as a failure.
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        return result
    }

    /**
     * The address is turned into a DTO for the update call, and reset() runs only once that call
     * completes.
     */
    override fun fetchAddress(address: Address) =
        remoteDataSource.updatePostalAddress(addressMapper.toDto(address)).doOnComplete {
            reset()
        }

    /**
     * Returns Ok(Unit) when checkUpdateAllowed returns without throwing, and Err holding the
     * exception otherwise.
     */
    override suspend fun load(): Result<Unit, Throwable> {
        val result: Result<Unit, Throwable> = try {
            remoteDataSource.checkUpdateAllowed()
            Ok(Unit)
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation is propagated instead of being reported as a failure.
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        return result
    }
}
