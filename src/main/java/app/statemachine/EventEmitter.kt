package app.statemachine

/** What a state's side-effect store sends its events through, to move the state machine on. */
fun interface EventEmitter<in E : Any> {
    fun emit(event: E)
}
