package source

/**
 * What the betting module's default definition builds (DefaultFactory); it holds nothing.
 */
class Source
