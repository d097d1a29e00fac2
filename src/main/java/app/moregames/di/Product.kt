package app.moregames.di

/** The other product the app offers its customers (cross-sell), by regulation; none for NO_CROSS_SELL. */
enum class Product { CASINO, POKER, LIVE_BETTING, NO_CROSS_SELL }
