/*
 * Models a card as either available, with an id, background image and animation URL, or absent.
 */
package offer.popular.myteam

import betting2.ImageSource

sealed interface CardState {
    data class Available(val id:Long,val backgroundImageState: ImageSource, val lottieUrl:String) : CardState
    data object None : CardState
}
