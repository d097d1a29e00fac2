/*
 * Defines one shared route with the path icje/home, passing RouteDefinition two empty lists.
 */
package app.home;

import com.jaldavex.compose.RouteDefinition;

public final class HomeDestination extends RouteDefinition {
    public static final HomeDestination INSTANCE = new HomeDestination();

    private HomeDestination() {
        super("icje/home", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
