/*
 * Activation states, each mapped to and from JSON by Moshi under the same name as the constant.
 */
package app.model2;

import com.squareup.moshi.Json;

/**
 * Enum for activation status
 */
public enum ActivationStatus {
    @Json(name = "TODO")
    TODO,
    @Json(name = "ACTIVATION_CODE_PENDING")
    ACTIVATION_CODE_PENDING,
    @Json(name = "PENDING")
    PENDING,
    @Json(name = "VALIDATED")
    VALIDATED
}
