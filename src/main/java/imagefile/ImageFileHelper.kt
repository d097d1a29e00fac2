package imagefile

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import java.io.File

/**
 * Writes app pictures as PNG files into the app's cache, so they can be handed to other apps (a
 * shared bet's logo).
 */
object ImageFileHelper {
    /** Writes [resId] to cacheDir/[directory]/[fileName] and returns the file. */
    fun saveImage(context: Context, @DrawableRes resId: Int, directory: String, fileName: String): File {
        val bitmap = checkNotNull(ContextCompat.getDrawable(context, resId)) { "No picture for $resId" }.toBitmap()
        val folder = File(context.cacheDir, directory).apply { mkdirs() }
        val file = File(folder, fileName)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
