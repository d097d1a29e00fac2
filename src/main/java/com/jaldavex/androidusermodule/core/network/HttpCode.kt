package com.jaldavex.androidusermodule.core.network

/**
 * The HTTP status codes the interceptors react to.
 */
enum class HttpCode(val code: Int) {
    SUCCESS(200),
    NOT_MODIFIED(304),
    UNAUTHORIZED(401),
    NOT_FOUND(404),
    SESSION_CONFLICT(409),
    RANGE_NOT_SATISFIABLE(416)
}
