package app.galsavex.mycombi

/**
 * What a MyCombi card of the multiple slip reports: the whole combi deleted from its header (by
 * event id), or one of its selections deleted (by selection id).
 */
sealed interface MyCombiCardAction {
    data class DeleteAction(val eventId: String) : MyCombiCardAction

    data class DeleteSelectionAction(val id: String) : MyCombiCardAction
}
