/*
 * A screen for choosing how to provide a bank identity document. resetState builds a list of
 * source buttons: camera only when OCR hardware is compatible, and gallery always. A tap maps the
 * chosen DocumentButtonAction to an UploadAction and hands it, with a BANK document type, to the
 * inherited openDocumentProvider. Whenever deleteTempFiles runs, the screen reports RESULT_OK and
 * closes.
 */
package com.jaldavex.androidsportmodule.features.documents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.features.documents.upload.DocumentBottomSheetAdapter
import com.jaldavex.androidsportmodule.features.documents.upload.DocumentBottomSheetListener
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentType
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentUploadType
import kotlinx.android.synthetic.main.activity_documents_bank_identity.*
import shared.common.resources.R

class DocumentsBankIdentityActivity : DocumentPictureActivity(), ToolbarOwner, DocumentBottomSheetListener {

    override fun getJaldavexToolbar() =
            toolbar as JaldavexToolbar

    override fun injectDependencies() =
            sportInjector.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_documents_bank_identity)

        // The buttons are built once per creation.
        resetState()
    }

    override fun deleteTempFiles() {
        super.deleteTempFiles()
        // Runs after the inherited cleanup, so every call ends this screen with RESULT_OK for the
        // caller.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Replaces the list and adapter on each call rather than appending to the current ones.
     */
    fun resetState() {
        val buttons = mutableListOf<DocumentBottomSheetButtonModel>()

        // The gallery entry is always added, so the list holds two entries, or one when the camera
        // is not supported.
        if (ocrHelper.isHardwareCompatible) {
            buttons.add(DocumentBottomSheetButtonModel(
                    R.string.fr_new_iban_rib_upload_camera,
                    R.drawable.ic_upload_photo,
                    DocumentButtonAction.CAMERA))
        }
        buttons.add(DocumentBottomSheetButtonModel(
                R.string.fr_new_iban_rib_upload_library,
                R.drawable.ic_upload_document,
                DocumentButtonAction.GALLERY))

        with(bank_identity_documents_selector_list_buttons) {
            // Fixed size holds because the list never changes after the adapter is set.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The activity is the adapter's listener, so taps arrive in onUploadSourceSelected.
            adapter = DocumentBottomSheetAdapter(buttons, this@DocumentsBankIdentityActivity)
        }
    }

    /* Document selector calls */

    override fun onUploadSourceSelected(action: DocumentButtonAction) {
        val documentType = DocumentType(
            documentUploadType = DocumentUploadType.BANK,
            documentUploadTypeString = getString(R.string.documentstutorial_main_bank_title)
        )

        // An exhaustive when without else, so adding a DocumentButtonAction value fails
        // compilation until it is mapped here.
        val uploadAction = when (action) {
            DocumentButtonAction.CAMERA -> UploadAction.CAMERA
            DocumentButtonAction.GALLERY -> UploadAction.GALLERY
        }

        openDocumentProvider(documentType, uploadAction)
    }

    override fun onUploadResultReceived(action: DocumentAction) {
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, DocumentsBankIdentityActivity::class.java)
    }
}
