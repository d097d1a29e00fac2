package com.jaldavex.androidusermodule.core.network

/**
 * What the last request said about the network: answered in time, slower than a second, or
 * failed with a network or server error.
 */
enum class NetworkState {
    NORMAL,
    SLOW,
    NETWORK_OR_SERVER_ERROR
}
