package app.image

import androidx.exifinterface.media.ExifInterface

/**
 * Reads the EXIF orientation of the picture file at [path] (ImageResizer applies it to the pixels).
 */
class ExifReader(private val path: String) {
    /** The clockwise rotation, in degrees (0, 90, 180 or 270), that shows the picture upright. */
    fun rotation(): Int = ExifInterface(path).rotationDegrees
}
