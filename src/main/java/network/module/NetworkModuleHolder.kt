/*
 * Koin module registering one shared KtorNetworkClient, created lazily on first lookup.
 */
@file:JvmName("NetworkModuleHolder")

package network.module

import com.jaldavex.frontsharedcomponents.network.KtorNetworkClient
import org.koin.dsl.module

val networkModule = module {
    single { KtorNetworkClient() }
}
