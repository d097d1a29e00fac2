package com.jaldavex.androidusermodule.core.network.cache

/**
 * Thrown instead of a 304 reply: the caller keeps the data it already has for that request.
 */
class ApiCacheException : Exception()
