/*
 * Shrinks images to a pixel budget and writes them as JPEG, falls back to rendering a PDF's first
 * page, and copies drawable resources into the cache as PNG. Decoding runs in two passes: a
 * bounds-only pass feeds calculateInSampleSize, then a full decode applies that sample size.
 * saveBitmap does every write and rethrows IO errors. Each public path recycles the bitmap it
 * created after saving, so callers get only the File.
 */
package app.format

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import app.extensions.getBitmap
import app.image.ExifReader
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.pow

object ImageResizer {

    /**
     * Doubles the factor until width times height divided by its square fits maxPixels: 4000×3000
     * with maxPixels 2,000,000 gives 12M at 1, 3M at 2 and 750k at 4, so 4; the result is always a
     * power of two.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, maxPixels: Int): Int {
        var result = 1.0
        while (options.outWidth * options.outHeight / result.pow(2.0) > maxPixels) {
            result *= 2
        }
        return result.toInt()
    }

    private fun decodeSampledStream(stream: InputStream, maxPixels: Int): Bitmap? {
        val bufferedStream = BufferedInputStream(stream)
        try {
            // A mark covering the whole stream lets reset rewind to the start after the bounds
            // pass has read the header.
            bufferedStream.mark(Int.MAX_VALUE)
        } catch (e: IOException) {
            Timber.e(e)
        }

        return BitmapFactory.Options().run {
            inJustDecodeBounds = true
            BitmapFactory.decodeStream(bufferedStream, null, this)
            inSampleSize = calculateInSampleSize(this, maxPixels)
            inJustDecodeBounds = false

            try {
                bufferedStream.reset()
            } catch (e: IOException) {
                Timber.e(e)
            }

            // BitmapFactory returns null for data it cannot decode, which makes resizeUri try the
            // PDF path.
            BitmapFactory.decodeStream(bufferedStream, null, this)
        }
    }

    private fun decodeSampledFile(path: String, maxPixels: Int): Bitmap {
        return BitmapFactory.Options().run {
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, this)
            inSampleSize = calculateInSampleSize(this, maxPixels)
            inJustDecodeBounds = false
            // RGB_565 uses half the memory of ARGB_8888 and drops alpha, which the JPEG output
            // cannot store anyway.
            inPreferredConfig = Bitmap.Config.RGB_565
            inDither = true

            val result = BitmapFactory.decodeFile(path, this)

            // The EXIF rotation is applied to the pixels, because Bitmap.compress writes no
            // orientation tag into the new JPEG.
            val orientation = ExifReader(path).rotation()

            if (orientation > 0) {
                val matrix = Matrix()
                matrix.postRotate(orientation.toFloat())
                Bitmap.createBitmap(result, 0, 0, result.width, result.height, matrix, true)
            } else {
                result
            }
        }
    }

    private fun saveBitmap(image: Bitmap, target: File, quality: Int, compressFormat: CompressFormat) {
        try {
            // Failures, including a false result from compress, are logged and rethrown so callers
            // can tell whether the write succeeded.
            FileOutputStream(target).use { out ->
                if (!image.compress(compressFormat, quality, out)) throw IOException("Could not encode bitmap")
            }
        } catch (e: IOException) {
            Timber.e(e)
            throw e
        }
    }

    fun resizeFile(
        file: File,
        maxPixels: Int,
        quality: Int,
    ): File {
        val imagePath = file.absolutePath
        val bitmapImage: Bitmap = decodeSampledFile(imagePath, maxPixels)
        // The source file is fully decoded before this write truncates and replaces it.
        saveBitmap(bitmapImage, file, quality, CompressFormat.JPEG)
        bitmapImage.recycle()
        return file
    }

    fun resizeFilePath(filePath: String, maxPixels: Int, quality: Int): File =
        resizeFile(File(filePath), maxPixels, quality)

    /**
     * Tries a bitmap decode first; when the stream is missing or undecodable, it treats the Uri as
     * a PDF. Only FileNotFoundException is caught on the image path.
     */
    fun resizeUri(
        contentResolver: ContentResolver,
        file: File,
        data: Uri,
        maxPixels: Int,
        quality: Int,
    ): File {

        // if it's an image
        try {
            contentResolver.openInputStream(data)?.use { stream ->
                decodeSampledStream(stream, maxPixels)?.also { bitmap ->
                    saveBitmap(bitmap, file, quality, CompressFormat.JPEG)
                    bitmap.recycle()
                    // This non-local return leaves the inline use block, which closes the stream
                    // before returning.
                    return file
                }
            }
        } catch (e: FileNotFoundException) {
            Timber.e(e)
        }

        // if it's a PDF (render first page only)
        var pdfRenderer: PdfRenderer? = null
        var currentPage: PdfRenderer.Page? = null
        var bitmap: Bitmap? = null
        // Any Throwable is logged and rethrown, so a failed render reaches the caller.
        return try {
            contentResolver.openFileDescriptor(data, "r")?.let {
                PdfRenderer(it).also { renderer ->
                    pdfRenderer = renderer
                    currentPage = renderer.openPage(0)
                    // Page width and height are in PDF points, so the bitmap has one pixel per
                    // point.
                    val pageBitmap = Bitmap.createBitmap(currentPage!!.width, currentPage!!.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(pageBitmap)
                    // Rendering leaves untouched areas transparent, and JPEG has no alpha, so the
                    // white fill keeps those areas from turning black.
                    canvas.drawColor(Color.WHITE)
                    currentPage!!.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                    saveBitmap(pageBitmap, file, quality, CompressFormat.JPEG)
                    bitmap = pageBitmap
                }
            }
            file
        } catch (e: Throwable) {
            Timber.e(e)
            throw e
        } finally {
            // The page closes before its renderer, and closing the renderer also closes the file
            // descriptor it was given.
            bitmap?.recycle()
            currentPage?.close()
            pdfRenderer?.close()
        }
    }

    fun resizeUriToPath(
        contentResolver: ContentResolver,
        filePath: String,
        data: Uri,
        maxPixels: Int,
        quality: Int,
    ): File = resizeUri(contentResolver, File(filePath), data, maxPixels, quality)

    @Throws(IOException::class)
    fun saveResourceToCache(context: Context, resourceId: Int, imageCacheDir: String, imageFileName: String,): File {
        val bitmap = context.getBitmap(resourceId)
        val file = File(context.cacheDir, imageCacheDir)
        file.mkdir()
        return File(file, imageFileName).also {
            it.createNewFile()
            saveBitmap(bitmap, it, 100, CompressFormat.PNG)
            bitmap.recycle()
        }
    }

}
