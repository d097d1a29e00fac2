package com.jaldavex.tactics.modals

import androidx.compose.ui.text.AnnotatedString

/**
 * What a modal shows. Every variant has an up button; middle and down buttons are optional and the
 * modal is dismissible unless told otherwise. Variants differ in title, title drawable and body text.
 */
sealed interface ModalContent {
    val upButton: ModalButton
    val middleButton: DownButtonVariant?
    val downButton: DownButtonVariant?
    val isDismissible: Boolean

    data class BasicModal(
        val title: String,
        val contentText: AnnotatedString,
        override val upButton: ModalButton,
        override val middleButton: DownButtonVariant? = null,
        override val downButton: DownButtonVariant? = null,
        override val isDismissible: Boolean = true,
    ) : ModalContent

    /** BasicModal whose body the caller draws. */
    data class BasicContentModal(
        val title: String,
        override val upButton: ModalButton,
        override val middleButton: DownButtonVariant? = null,
        override val downButton: DownButtonVariant? = null,
        override val isDismissible: Boolean = true,
    ) : ModalContent

    data class BrandModal(
        val title: String,
        val titleDrawableRes: Int,
        val contentText: AnnotatedString,
        override val upButton: ModalButton,
        override val middleButton: DownButtonVariant? = null,
        override val downButton: DownButtonVariant? = null,
        override val isDismissible: Boolean = true,
    ) : ModalContent

    /** BrandModal whose body the caller draws. */
    data class BrandContentModal(
        val title: String,
        val titleDrawableRes: Int,
        override val upButton: ModalButton,
        override val middleButton: DownButtonVariant? = null,
        override val downButton: DownButtonVariant? = null,
        override val isDismissible: Boolean = true,
    ) : ModalContent

    /** No title or text, only buttons. */
    data class CustomContentModal(
        override val upButton: ModalButton,
        override val middleButton: DownButtonVariant? = null,
        override val downButton: DownButtonVariant? = null,
        override val isDismissible: Boolean = true,
    ) : ModalContent
}
