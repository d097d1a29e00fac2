package com.jaldavex.feature.myteam.ui

/**
 * A player of the team offer: a card of the screen's grid, and once picked, one of the three
 * slots of the bottom sheet.
 */
data class PlayerUi(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val backgroundUrl: String,
    val jerseyUrl: String,
)

/** An image that the slots draw from its URL. */
data class MyTeamPlayerImage(val premiumImageURL: String)

/** A picked player as a slot of the bottom sheet shows it: background, jersey, then the names. */
class MyTeamPlayerSelectionItem(private val player: PlayerUi) : MyTeamSelectionItem() {
    override fun getId(): Long = player.id
    override fun getStartIcon(): betting2.ImageSource = betting2.ImageSource.UrlImage(player.backgroundUrl)
    override fun getEndIcon(): betting2.ImageSource = betting2.ImageSource.UrlImage(player.jerseyUrl)
    override fun getStartLabel(): String = player.firstName
    override fun getEndLabel(): String = player.lastName
    override fun getCompetitorId(): Long = player.id
    override fun getCompetitorFirstName(): String = player.firstName
    override fun getCompetitorSurname(): String = player.lastName
    override fun getEntryClashImage(): MyTeamPlayerImage = MyTeamPlayerImage(player.backgroundUrl)
    override fun getCompetitorJerseyImage(): MyTeamPlayerImage = MyTeamPlayerImage(player.jerseyUrl)

    override fun equals(other: Any?): Boolean = other is MyTeamPlayerSelectionItem && other.player == player
    override fun hashCode(): Int = player.hashCode()
}
