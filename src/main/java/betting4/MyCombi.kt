/*
 * Links an event and selection ids to odds; status defaults to valid and result to NOT_SET.
 */
package betting4

data class MyCombi(
    val eventId: String,
    val isLive: Boolean,
    val odds: Decimal,
    val status: MyCombiStatus = MyCombiStatus.MyCombiValid,
    val selectionIds: List<String>,
    val result: BetResult = BetResult.NOT_SET
)
