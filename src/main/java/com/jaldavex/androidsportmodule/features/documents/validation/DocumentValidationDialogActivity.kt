/*
 * Shows a full-screen confirmation dialog for a captured document photo and lets the user either
 * retake it or continue. The caller builds the launch intent with createIntent. onCreate reads
 * those extras lazily, fills the side chip, title and subtitle, labels the two buttons and loads
 * the photo from the file path. Each button sets its own result code, attaches the same file path
 * under "ReturnFilePath" and closes with the exit transition, so the caller decides whether to
 * recapture or move on.
 */
package com.jaldavex.androidsportmodule.features.documents.validation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.account.DocumentSide
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidusermodule.android.BaseAnimatedFullscreenDialogActivity
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentType
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentUploadType
import com.jaldavex.sdk.extension.toInvisible
import com.jaldavex.sdk.layout.ButtonWidthFormat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

class DocumentValidationDialogActivity : BaseAnimatedFullscreenDialogActivity() {
    companion object {
        /**
         * Result codes passed to setResult: 1 comes from the left (retry) button and 2 from the
         * right (next or send) button, and the caller tells them apart by these values.
         */
        const val MESSAGE_LEFT_ACTION = 1
        const val MESSAGE_RIGHT_ACTION = 2

        private const val FILE_PATH = "FilePath"
        private const val DOCUMENTNAME = "DocumentName"
        private const val DOCUMENT_SIDE = "DocumentSide"
        private const val HAS_NEXT = "HasNext"

        /**
         * The keys must match the lazy reads below, and each extra is read back with the getter
         * that matches how it was put: getParcelableExtra for the type and getSerializableExtra
         * for the side.
         */
        fun createIntent(context: Context, filePath: String, documentType: DocumentType, documentSide: DocumentSide, hasNext: Boolean): Intent {
            return Intent(context, DocumentValidationDialogActivity::class.java).apply {
                putExtra(FILE_PATH, filePath)
                putExtra(DOCUMENTNAME, documentType)
                putExtra(DOCUMENT_SIDE, documentSide)
                putExtra(HAS_NEXT, hasNext)
            }
        }
    }

    override val contentLayoutId: Int = R.layout.activity_dialog_document_validation

    /**
     * The lazy delegates read the extras on first access in onCreate, and the casts throw if the
     * activity is started without these extras.
     */
    private val documentType: DocumentType by lazy {
        intent.getParcelableExtra<Parcelable>(DOCUMENTNAME) as DocumentType
    }

    private val documentSide: DocumentSide by lazy {
        intent.getSerializableExtra(DOCUMENT_SIDE) as DocumentSide
    }

    private val filePath: String? by lazy {
        intent.getStringExtra(FILE_PATH)
    }

    /**
     * When the extra is absent this falls back to true, so the positive button then reads "next"
     * rather than "send".
     */
    private val hasNext: Boolean by lazy {
        intent.getBooleanExtra(HAS_NEXT, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recto with nothing after it gets a hidden chip and a title that is just the type name.
        // Any other case, for example a recto with hasNext true, shows the front label in the chip
        // and builds the title "<name> (<front label>)".
        if (documentSide == DocumentSide.RECTO && !hasNext) {
            (findViewById<View>(R.id.document_validation_chip) as TextView).toInvisible()
            (findViewById<View>(R.id.document_validation_title) as TextView).text = documentType.name
        } else {
            // This when is used as an expression and has no else branch, so adding a DocumentSide
            // value requires a new branch here.
            val side = when (documentSide) {
                DocumentSide.RECTO -> R.string.docs_side_front
                DocumentSide.VERSO -> R.string.docs_side_back
            }
            val sideText = getString(side)
            (findViewById<View>(R.id.document_validation_chip) as TextView).apply {
                text = sideText
            }
            (findViewById<View>(R.id.document_validation_title) as TextView).text = String.format("%1\$s (%2\$s)", documentType.name, sideText)
        }

        (findViewById<View>(R.id.document_validation_subtitle) as TextView).text = when (documentType.id) {
            // Bank documents get the bank-detail subtitle, and every other document type id falls
            // through to the identity-document text.
            DocumentUploadType.BANK -> getString(R.string.docs_validation_subtitle_RIB)
            else -> getString(R.string.docs_validation_subtitle_id)
        }

        // The two buttons share the width equally: retry is on the left, and the right one reads
        // next when another side or document follows, or send when this one is the last.
        actionLayout.apply {
            applyWidthFormat(ButtonWidthFormat.FIFTY_FIFTY)
            negativeTextStr = getString(R.string.documents_upload_retrybutton)
            positiveTextStr = (
                getString(
                    if (hasNext) R.string.documents_upload_nextbutton else R.string.documents_upload_sendbutton
                )
            )
        }

        // Both listeners return the same path, so only the result code tells the caller which
        // button was pressed. finishAfterTransition plays the exit animation before closing.
        actionLayout.onNegativeClickListener = (View.OnClickListener {
            setResult(
                MESSAGE_LEFT_ACTION,
                Intent().apply {
                    putExtra("ReturnFilePath", filePath)
                }
            )
            finishAfterTransition()
        })

        actionLayout.onPositiveClickListener = (View.OnClickListener {
            setResult(
                MESSAGE_RIGHT_ACTION,
                Intent().apply {
                    putExtra("ReturnFilePath", filePath)
                }
            )
            finishAfterTransition()
        })

        // A fresh signature each time so the cached image of a re-taken photo is not reused
        Glide.with(this).load(filePath).apply(
            RequestOptions().signature(ObjectKey(System.currentTimeMillis().toString()))
        ).into(findViewById<ImageView>(R.id.document_validation_photo))
    }
}
