package com.jaldavex.androidsportmodule.features.register

/** What a register field's check found in its text. */
enum class TextFieldValidType {
    VALID,
    EMPTY,
    INVALID_CHAR,
    /** The server knows the value already (a username in use). */
    TAKEN,
    /** The server could not be asked. */
    ERROR_SERVER
}
