/*
 * Maps Match to "matchId" and Stage to "stageId" as id keys.
 */
package app.sports

internal fun EventType.idKey(): String {
    return when (this) {
        EventType.Match -> "matchId"
        EventType.Stage -> "stageId"
    }
}
