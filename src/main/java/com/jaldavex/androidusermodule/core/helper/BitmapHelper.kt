/*
 * Shrinks a picture held in a file or behind a content Uri and writes it back out as a JPEG to a
 * target file. Each entry point decodes in two passes. A bounds-only pass fills the Options with
 * the image size, calculateInSampleSize turns that size into a power-of-two step, and a second
 * pass decodes the reduced bitmap. The camera path also applies the EXIF rotation and overwrites
 * the file it read from, while the gallery path reads from the resolver and writes into the given
 * file. saveBitmapToFile does the JPEG encoding, and the bitmap is recycled afterwards.
 */
package com.jaldavex.androidusermodule.core.helper

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri

import app.image.ExifReader

import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import logger.core.Logger

object BitmapHelper {

    /**
     * Doubles the step until the pixel count divided by the step's square is no more than
     * maxFileSizeInOctet, so the result is always a power of two. Example: a 4000x3000 image has
     * 12,000,000 pixels with a limit of 1,000,000. Steps 1 and 2 leave 12,000,000 and 3,000,000,
     * both above the limit, while step 4 leaves 750,000, so 4 is returned.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, maxFileSizeInOctet: Int): Int {
        var inSampleSize = 1.0
        val width = options.outWidth
        val height = options.outHeight
        val totalPixels = width * height

        while (totalPixels / Math.pow(inSampleSize, 2.0) > maxFileSizeInOctet) {
            inSampleSize *= 2.0
        }

        return inSampleSize.toInt()
    }

    @Throws(IOException::class)
    private fun getScaledBitmap(picturePath: String, maxFileSizeInOctet: Int): Bitmap {
        val bmOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // This bounds-only decode returns no bitmap and only fills outWidth and outHeight, which
        // the step computation reads.
        BitmapFactory.decodeFile(picturePath, bmOptions)
        bmOptions.inSampleSize = calculateInSampleSize(bmOptions, maxFileSizeInOctet)
        bmOptions.apply {
            inJustDecodeBounds = false
            // RGB_565 stores two bytes per pixel, half of the default ARGB_8888.
            inPreferredConfig = Bitmap.Config.RGB_565
            inDither = true
        }
        val bitmap = BitmapFactory.decodeFile(picturePath, bmOptions)
            ?: throw IOException("Cannot decode $picturePath")

        val exif = ExifReader(picturePath)
        val angle = exif.rotation()
        // Only a positive angle produces a rotated, filtered copy; any other angle returns the
        // decoded bitmap as is.
        return if (angle > 0) {
            val rotationMatrix = Matrix().apply {
                postRotate(angle.toFloat())
            }
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, rotationMatrix, true)
        } else {
            bitmap
        }
    }

    private fun getScaledBitmap(bitmapStream: InputStream, maxFileSizeInOctet: Int): Bitmap? {
        val bis = BufferedInputStream(bitmapStream).apply {
            try {
                // The mark lets reset rewind to the start after the bounds pass has consumed the
                // stream; with Int.MAX_VALUE the buffer may grow to hold the whole image.
                mark(Int.MAX_VALUE)
            } catch (exception: IOException) {
                Logger.error(exception)
            }
        }

        val bmOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeStream(bis, null, bmOptions)
        bmOptions.inSampleSize = calculateInSampleSize(bmOptions, maxFileSizeInOctet)
        bmOptions.apply {
            inJustDecodeBounds = false
        }

        // A failed reset is only logged, and the second decode then reads from wherever the stream
        // stopped. Unlike the path variant, this one keeps the default pixel config, applies no
        // rotation and returns null when decoding fails.
        try {
            bis.reset()
        } catch (exception: IOException) {
            Logger.error(exception)
        }

        return BitmapFactory.decodeStream(bis, null, bmOptions)
    }

    private fun saveBitmapToFile(selectedBitmap: Bitmap, imageFile: File, qualityValue: Int) {
        try {
            // Quality is the 0 to 100 value taken by Bitmap.compress. The file is overwritten, use
            // closes the stream, and an IOException is logged, not thrown.
            FileOutputStream(imageFile).use { fileOutputStream ->
                selectedBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    qualityValue,
                    fileOutputStream
                )
            }
        } catch (exception: IOException) {
            Logger.error(exception)
        }
    }

    @Throws(IOException::class)
    fun getFileFromCamera(
        filePath: String,
        maxFileSizeInOctet: Int,
        qualityValue: Int
    ): File = getFileFromCamera(File(filePath), maxFileSizeInOctet, qualityValue)

    @Throws(IOException::class)
    fun getFileFromCamera(
        file: File,
        maxFileSizeInOctet: Int,
        qualityValue: Int
    ): File {
        // Decode errors propagate as IOException. The save has to run before recycle, which frees
        // the pixels.
        val selectedBitmap = getScaledBitmap(file.absolutePath, maxFileSizeInOctet)
        saveBitmapToFile(selectedBitmap, file, qualityValue)
        selectedBitmap.recycle()

        return file
    }

    fun getFileFromGallery(
        contentResolver: ContentResolver,
        filePath: String,
        data: Uri,
        maxFileSizeInOctet: Int,
        qualityValue: Int
    ): File = getFileFromGallery(
        contentResolver,
        File(filePath),
        data,
        maxFileSizeInOctet,
        qualityValue
    )

    fun getFileFromGallery(
        contentResolver: ContentResolver,
        file: File,
        data: Uri,
        maxFileSizeInOctet: Int,
        qualityValue: Int
    ): File {
        var selectedBitmap: Bitmap? = null
        try {
            // A null stream from the resolver returns the file untouched, and a
            // FileNotFoundException is logged and also leaves the file as it was.
            val dataInputStream = contentResolver.openInputStream(data) ?: return file
            selectedBitmap = dataInputStream.use {
                getScaledBitmap(
                    it,
                    maxFileSizeInOctet
                )
            }
        } catch (exception: FileNotFoundException) {
            Logger.error(exception)
        }

        if (selectedBitmap != null) {
            saveBitmapToFile(selectedBitmap, file, qualityValue)
            selectedBitmap.recycle()
        }

        return file
    }
}
