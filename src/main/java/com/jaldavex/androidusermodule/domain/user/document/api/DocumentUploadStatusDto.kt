package com.jaldavex.androidusermodule.domain.user.document.api

data class DocumentUploadStatusDto(
    val status: Int? = null
)
