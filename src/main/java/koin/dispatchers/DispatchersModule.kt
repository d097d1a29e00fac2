/*
 * Registers the four standard coroutine dispatchers as Koin singletons typed as CoroutineContext,
 * each under its own string qualifier, so callers must ask for that exact name.
 */
package koin.dispatchers

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

val dispatchersModule =
    module {
        single<CoroutineContext>(named("Dispatchers.IO")) { Dispatchers.IO }
        single<CoroutineContext>(named("Dispatchers.Default")) { Dispatchers.Default }
        single<CoroutineContext>(named("Dispatchers.Main")) { Dispatchers.Main }
        single<CoroutineContext>(named("Dispatchers.Unconfined")) { Dispatchers.Unconfined }
    }
