/*
 * Lists the layouts a modal can take as immutable data classes. Every variant requires upButton as
 * a ModalButton. middleButton and downButton are optional ModalDownButton values that default to
 * null, and dismissible defaults to true.
 */
package com.jaldavex.tactics.modals

import androidx.compose.ui.text.AnnotatedString

sealed interface ModalViewState {

    data class Basic(
        val titleText: String,
        val contentText: AnnotatedString,
        val upButton: ModalButton,
        val middleButton: ModalDownButton? = null,
        val downButton: ModalDownButton? = null,
        val dismissible: Boolean = true,
    ) : ModalViewState

    /**
     * Has the same fields as Basic except contentText.
     */
    data class BasicContent(
        val titleText: String,
        val upButton: ModalButton,
        val middleButton: ModalDownButton? = null,
        val downButton: ModalDownButton? = null,
        val dismissible: Boolean = true,
    ) : ModalViewState

    /**
     * Holds no title or text, only the buttons and the dismissible flag.
     */
    data class CustomContent(
        val upButton: ModalButton,
        val middleButton: ModalDownButton? = null,
        val downButton: ModalDownButton? = null,
        val dismissible: Boolean = true,
    ) : ModalViewState

    /**
     * Has the fields of Basic plus an Int titleDrawableRes.
     */
    data class Brand(
        val titleText: String,
        val titleDrawableRes: Int,
        val contentText: AnnotatedString,
        val upButton: ModalButton,
        val middleButton: ModalDownButton? = null,
        val downButton: ModalDownButton? = null,
        val dismissible: Boolean = true,
    ) : ModalViewState

    /**
     * Has the same fields as Brand except contentText.
     */
    data class BrandContent(
        val titleText: String,
        val titleDrawableRes: Int,
        val upButton: ModalButton,
        val middleButton: ModalDownButton? = null,
        val downButton: ModalDownButton? = null,
        val dismissible: Boolean = true,
    ) : ModalViewState
}
