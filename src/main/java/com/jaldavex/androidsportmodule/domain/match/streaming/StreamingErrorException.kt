/*
 * Wraps a StreamingError value so it can travel as an exception.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming

import com.jaldavex.androidsportmodule.domain.match.streaming.model.StreamingError

class StreamingErrorException(val streamingError: StreamingError) : Exception()
