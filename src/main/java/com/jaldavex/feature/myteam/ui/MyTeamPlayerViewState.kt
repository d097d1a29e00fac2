package com.jaldavex.feature.myteam.ui

/**
 * A filled slot of the bottom sheet: the picked player, under the id that picking and removing use.
 * An empty slot is [NoneEffect].
 */
class MyTeamPlayerViewState(private val item: MyTeamSelectionItem) : MyTeamEffect.MyTeamEffectData() {
    val id: Long
        get() = item.id

    override fun getSelection(): MyTeamSelectionItem = item

    override fun equals(other: Any?): Boolean = other is MyTeamPlayerViewState && other.item == item
    override fun hashCode(): Int = item.hashCode()

    companion object {
        val NoneEffect: MyTeamEffect = MyTeamEffect.NoneEffect.INSTANCE
    }
}
