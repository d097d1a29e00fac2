package com.jaldavex.androidsportmodule.domain.limits

/**
 * The weekly limit a pending limit change is about.
 */
enum class LimitType {
    WEEKLY_BET,
    WEEKLY_DEPOSIT,
}
