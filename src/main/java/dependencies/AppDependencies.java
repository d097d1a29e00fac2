package dependencies;

/**
 * The app graph's dependencies module: SportComponent's factory makes one per component and hands
 * it to the component's initialize steps. It provides nothing that the graph reads.
 */
public final class AppDependencies {
}
