/*
 * Renders a string as a QR code bitmap. ZXing encodes it into a module matrix of the requested
 * size, and each set cell becomes a black pixel while each unset cell becomes a white one.
 */
package app.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.nio.IntBuffer
import java.util.Collections
import java.util.stream.IntStream
import com.google.zxing.qrcode.QRCodeWriter
import timber.log.Timber

object QrCodeGenerator {

    /**
     * Only WriterException is caught and mapped to null; any other exception propagates to the
     * caller.
     */
    fun encodeBitmap(data: String, width: Int, height: Int): Bitmap? =
        try {
            val result = QRCodeWriter().encode(
                data,
                BarcodeFormat.QR_CODE,
                width,
                height,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "utf-8")
            )
            // Pixels are collected in row-major order, so cell (x, y) ends up at index y*width +
            // x. For example, (1, 1) in a 2×2 code lands at index 3, which matches createBitmap
            // reading rows of exactly width colours.
            Bitmap.createBitmap(
                // One ARGB pixel per module, row by row
                IntStream.range(0, height)
                    .flatMap { y ->
                        IntStream.range(0, width)
                            .map { x -> pixelColor(result, x, y) }
                    }
                    .collect(
                        { IntBuffer.allocate(width * height) },
                        { cb, px -> cb.put(px) },
                        { cb1, cb2 -> cb1.put(cb2) }
                    ).array(),
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
        } catch (e: WriterException) {
            Timber.d("QRCode creation failed", e)
            null
        }

    /**
     * BitMatrix.get takes the column first and the row second.
     */
    private fun pixelColor(bitMatrix: BitMatrix, x: Int, y: Int) =
        if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
}
