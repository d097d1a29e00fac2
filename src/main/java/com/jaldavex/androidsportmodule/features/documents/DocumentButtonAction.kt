package com.jaldavex.androidsportmodule.features.documents

/** Where a document picture comes from. */
enum class DocumentButtonAction {
    CAMERA,
    GALLERY
}
