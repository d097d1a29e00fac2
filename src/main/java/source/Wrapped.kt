package source

/**
 * What the betting module exposes for a wrapped [Source] (WrapperFactory).
 */
interface Wrapped
