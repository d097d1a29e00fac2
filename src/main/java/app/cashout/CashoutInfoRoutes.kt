package app.cashout

import com.jaldavex.compose.RouteDefinition

/** Routes of the cashout info dialog (my bets' cashout tooltip). */
object CashoutInfoRoutes {
    /** The dialog takes no arguments. */
    val dialogRoute: RouteDefinition = object : RouteDefinition("cashoutInfoDialog") {}
}
