package app.orientation

/** How a screen follows the device's orientation: held in portrait or landscape, or turning with the sensor. */
enum class OrientationMode { PORTRAIT, LANDSCAPE, SENSOR }
