package casino

import com.jaldavex.compose.RouteDefinition

object CasinoTabDestination: RouteDefinition("casino") {

    fun isDeeplink(deeplink: String): Boolean {
        // Prefix match, so any path or query after the casino root also counts.
        return deeplink.startsWith("sportsapp://casino")
    }

    fun deeplinkRoot(): String = "casino"

    // Always the casino root deeplink; the args are not used.
    fun toDeeplink(args: CasinoTabDestinationArgs): String? = "sportsapp://casino"
}
