package app.di5

/**
 * The app graph's module: SportComponent's factory makes one per component and hands it to the
 * component's initialize steps. It provides nothing that the graph reads.
 */
class AppModule
