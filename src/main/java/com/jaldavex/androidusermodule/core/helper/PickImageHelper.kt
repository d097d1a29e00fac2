/*
 * Builds intents for getting an image, either a chooser that offers document pickers plus camera
 * apps, or a single capture intent that uses OCR when it can and the plain camera otherwise.
 * getPickImageIntent expands the pick intent and the optional camera intent into one intent per
 * installed app that can handle it, then merges them into one chooser. getCameraIntentWithOcr
 * checks the OcrHelper state and only builds a camera intent when OCR is not initialized. Camera
 * intents write their photo to a FileProvider URI built from the given file and provider
 * authority.
 */
package com.jaldavex.androidusermodule.core.helper

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.welnolin.android.smartsdk.interfaces.AXTCaptureInterface
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentType
import java.io.File

object PickImageHelper {

    const val PROVIDER_SUFFIX = ".fileprovider"

    fun getPickImageIntent(context: Context, file: File?, title: String, fileProviderName: String): Intent? {
        // Each app that resolves the open-document intent becomes its own package-targeted entry.
        val intents = addIntentsToList(context, getPickIntent()).toMutableList()

        // Camera entries need a destination, so they are added only when a file is supplied.
        file?.let { intents.addAll(addIntentsToList(context, getCameraIntent(context, it, fileProviderName))) }

        if (intents.isNotEmpty()) {
            // The last entry becomes the chooser's target and the rest go into
            // EXTRA_INITIAL_INTENTS. For example, with 2 pickers and 1 camera app, the camera is
            // the target and both pickers are extra choices.
            val result = Intent.createChooser(intents.removeAt(intents.size - 1), title)
            result.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray<Parcelable>())
            return result
        }

        // Reached when no installed app handles either intent.
        return null
    }

    private fun addIntentsToList(context: Context, intent: Intent): List<Intent> {
        val resInfo = context.packageManager.queryIntentActivities(intent, 0)
        // Copying the intent keeps its action, type and EXTRA_OUTPUT for every package.
        return resInfo.map { Intent(intent).setPackage(it.activityInfo.packageName) }
    }

    private fun getCameraIntent(context: Context, file: File, providerName: String): Intent {
        // getUriForFile throws IllegalArgumentException if providerName is not a declared provider
        // authority or the file is outside its configured paths.
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
            MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, providerName, file))
    }

    private fun getOcrIntent(context: Context, ocrHelper: OcrHelper, type: DocumentType?, displayAutoDetection: Boolean): Intent {
        // With auto detection on, type is ignored and the fixed auto-detection parameters are
        // used.
        return if (displayAutoDetection) {
            // Force auto detection
            AXTCaptureInterface.INSTANCE.getIntentCapture(context.applicationContext, ocrHelper.driversLicenseWithAutoDetectionParams)
        } else {
            AXTCaptureInterface.INSTANCE.getIntentCapture(context.applicationContext, ocrHelper.paramsByDocumentType(type))
        }
    }

    fun getCameraIntentWithOcr(
        context: Context,
        file: File,
        fileProviderName: String,
        ocrHelper: OcrHelper,
        type: DocumentType?,
        displayAutoDetection: Boolean
    ): Intent {
        // file and fileProviderName only matter on the fallback branch.
        return if (ocrHelper.isInitialized) {
            getOcrIntent(context, ocrHelper, type, displayAutoDetection)
        } else {
            getCameraIntent(context, file, fileProviderName)
        }
    }

    fun getPickIntent(): Intent {
        // Only JPEG documents are offered.
        return Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/jpeg")
    }
}
