package com.jaldavex.androidsportmodule.features.documents

/** A document choice offered in the documents bottom sheet. */
enum class DocumentAction {
    NEW_DRIVER_LICENCE,
    OLD_DRIVER_LICENCE
}
