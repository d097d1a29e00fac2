package com.jaldavex.androidsportmodule.domain.match.streaming.model

/**
 * Why a match's stream can't be played.
 */
enum class StreamingError {
    NOT_USER_ELIGIBLE,
    NOT_AVAILABLE,
    UNKNOWN_ERROR,
}
