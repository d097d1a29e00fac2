package reg.jaldavex.sport.di;

/**
 * Declares no members, and because it is abstract it is never instantiated directly.
 */
public abstract class BaseModule {
}
