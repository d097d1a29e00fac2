package com.jaldavex.androidsportmodule.features.register

/** What the check of a register field that asks the server found in its text. */
enum class FieldValidType {
    VALID,
    EMPTY,
    INVALID_CHAR,
    INVALID_SIZE_TOO_SHORT,
    INVALID_SIZE_TOO_LONG,
    /** The server knows the value already. */
    TAKEN,
    /** The server does not accept the value (not available, or no such user). */
    UNKNOWN,
    /** The server could not be asked. */
    ERROR_SERVER
}
