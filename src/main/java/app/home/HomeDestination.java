package app.home;

import com.jaldavex.compose.RouteDefinition;

public final class HomeDestination extends RouteDefinition {
    /**
     * The single shared destination. The private constructor fixes its route and arguments.
     */
    public static final HomeDestination INSTANCE = new HomeDestination();
    public static final int LABEL_RES = RouteDefinition.LABEL_RES;

    private HomeDestination() {
        super("icje/home", null, null, 6, null);
    }
}
