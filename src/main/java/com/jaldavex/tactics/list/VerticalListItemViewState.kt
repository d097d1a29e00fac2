package com.jaldavex.tactics.list

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sealed class that represents all the different states that a vertical list item can have
 */
sealed class VerticalListItemViewState(
    open val title: String,
    open val minHeight: Dp,
    open val showDivider: Boolean,
    open val showBorder: Boolean
) {

    /**
     * Represent an item being just text for the user (the text is therefore contained in the
     * subclass of the object)
     */
    sealed class Content(title: String,
                         showDivider: Boolean,
                         showBorder: Boolean,
                         open val subtitle: String?
    ): VerticalListItemViewState(title, defaultHeight, showDivider, showBorder) {

        /**
         * Every Content subclass passes this value to the parent constructor, so they all share
         * the 76dp minimum height.
         */
        companion object {
            /**
             * Default minimum height of a Content list item, in DPs
             */
            private val defaultHeight = 76.dp
        }

        /**
         * Defines an action that can be executed by the user
         * @property actionText A text describing what the action does
         */
        data class Action(
            override val title: String,
            override val subtitle: String?,
            val actionText: String
        ): Content(title, false, true, subtitle) {
            companion object {
                /**
                 * The action code of an [Action] item
                 */
                const val ACTION_CODE = 0
            }
            /**
             * Only title, subtitle and actionText are compared. The other properties are fixed for
             * every Action, so they cannot differ.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // This also rejects null, because null?.javaClass is null.
                if (javaClass != other?.javaClass) return false

                other as Action

                if (title != other.title) return false
                if (subtitle != other.subtitle) return false
                if (actionText != other.actionText) return false

                return true
            }

            /**
             * This uses the same three fields as equals so equal items always hash alike. A null
             * subtitle contributes 0.
             */
            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + (subtitle?.hashCode() ?: 0)
                result = 31 * result + actionText.hashCode()
                return result
            }
        }

    }

}
