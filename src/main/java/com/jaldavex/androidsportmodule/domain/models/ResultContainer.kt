package com.jaldavex.androidsportmodule.domain.models

/**
 * Indicate if the result is an update or a full new set of result
 */
data class ResultContainer<T>(val isUpdateResult: Boolean, val results: List<T>)
