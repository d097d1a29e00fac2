package source

/**
 * Wraps the module's [Source] as [Wrapped].
 */
class SourceWrapper(private val source: Source) : Wrapped
