/*
 * Lets the user pick one identity document type from a list and then send a picture of it, from
 * the gallery or the camera, through the inherited openDocumentProvider. onCreate builds the type
 * list, wires the two action buttons and prepares a driving-licence bottom sheet, in that order.
 * selectedType is the shared state: the list's click handler changes it, and the capture path
 * reads it to find the matching item view by tag and to build the DocumentType. When the sheet
 * attaches, the activity becomes its listener, so choices made in the sheet come back through
 * onDocumentAction. Once temp files are deleted, the activity finishes with RESULT_OK.
 */
package com.jaldavex.androidsportmodule.features.documents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.core.sdk.extensions.getCompatDrawable
import app.core.sdk.extensions.showDialog
import app.core.sport.DrawableIds
import app.core.sport.LayoutIds
import app.core.sport.StringIds
import app.core.sport.ViewIds
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.features.documents.upload.DocumentBottomSheetDialog
import com.jaldavex.androidsportmodule.features.documents.upload.DocumentBottomSheetListener
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentType
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentUploadType
import com.jaldavex.sdk.layout.ActionLayout

class DocumentsIdentityActivity : DocumentPictureActivity(), ToolbarOwner, DocumentBottomSheetListener {
    /**
     * Starts as IDENTITY_CARD. Each list item is tagged with its type, so this value is also the
     * tag key that resetState uses to find the selected view.
     */
    private var selectedType: DocumentUploadType = DocumentUploadType.IDENTITY_CARD

    override fun injectDependencies() {
        sportInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_documents_identity)
        showUploadSheet()
        startUpload()
        startCapture()
    }

    /**
     * Any DocumentBottomSheetDialog attached to this activity, including one the fragment manager
     * restores, gets the activity as its listener. Nothing else in this file sets that listener.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is DocumentBottomSheetDialog) {
            fragment.setListener(this)
        }
    }

    private fun showUploadSheet() {
        with(findViewById<DocumentListLayout>(ViewIds.documents_identity_content)) {
            hasSeparator = true
            // Each type from regulationBehavior becomes one item view, tagged with that type and
            // marked selected only if it equals selectedType. At first only an IDENTITY_CARD item,
            // if the list has one, shows as selected.
            populateViews(regulationBehavior.documentIdentityTypes.map { type ->
                val documentView = DocumentIdentityItemView(context)
                documentView.tag = type
                documentView.setDocumentType(type, type == selectedType)
                documentView.setBackgroundResource(DrawableIds.background_document_identity)
                documentView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Tapping the item that is already selected does nothing; tapping any
                        // other item moves the selection to it.
                        if (type != selectedType) {
                            updateSelection(v as DocumentIdentityItemView, type)
                        }
                    }
                })
                documentView
            })
        }
    }

    private fun startUpload() {
        findViewById<ActionLayout>(ViewIds.documents_identity_actions).apply {
            negativeTextStr = context.getString(StringIds.documents_idpage_uploadbutton)
            positiveTextStr = context.getString(StringIds.documents_idpage_picturebutton)
            negativeIcon = context.getCompatDrawable(DrawableIds.ic_documents_browse)
            positiveIcon = context.getCompatDrawable(DrawableIds.ic_documents_camera)
            // The negative button sends the selected type through the gallery. The positive button
            // goes through launchPicker, which may show the sheet instead.
            onNegativeClickListener = View.OnClickListener {
                capturePicture(DocumentPictureActivity.UploadAction.GALLERY)
            }
            onPositiveClickListener = View.OnClickListener {
                launchPicker()
            }
        }
    }

    private fun startCapture() {
        val buttons = listOf(
            DocumentBottomSheetButtonModel(
                StringIds.documents_iddocument_drivinglicence_new,
                DrawableIds.ic_new_driver_licence,
                action = DocumentAction.NEW_DRIVER_LICENCE
            ),
            DocumentBottomSheetButtonModel(
                StringIds.documents_iddocument_drivinglicence_old,
                DrawableIds.ic_old_driver_licence,
                action = DocumentAction.OLD_DRIVER_LICENCE
            )
        )

        // Only builds the sheet with its two licence options and stores it in the inherited
        // uploadSheet; launchPicker is what shows it.
        uploadSheet = DocumentBottomSheetDialog.newInstance(StringIds.documents_iddocument_drivinglicence_title, buttons)
    }

    override fun onUploadAction(action: DocumentButtonAction) {
    }

    override fun onDocumentAction(action: DocumentAction) {
        when(action) {
            // NEW_DRIVER_LICENCE reuses capturePicture, so it uses selectedType and the selected
            // view's title. OLD_DRIVER_LICENCE always sends a DRIVING_LICENCE type with its own
            // name and an extra true flag.
            DocumentAction.NEW_DRIVER_LICENCE -> capturePicture(DocumentPictureActivity.UploadAction.CAMERA)
            DocumentAction.OLD_DRIVER_LICENCE -> {
                openDocumentProvider(
                    DocumentType(
                        DocumentUploadType.DRIVING_LICENCE,
                        getString(StringIds.docs_name_driverslicense)
                    ), DocumentPictureActivity.UploadAction.CAMERA, true
                )
            }
        }

        // The sheet is dismissed after either choice; uploadSheet may be null, hence the safe
        // call.
        uploadSheet?.dismiss()
    }

    private fun launchPicker() {
        // The sheet is offered only when the OCR helper is initialized and DRIVING_LICENCE is
        // selected. For example, with IDENTITY_CARD selected the camera path runs directly.
        if (ocrHelper.isInitialized && selectedType == DocumentUploadType.DRIVING_LICENCE) {
            uploadSheet?.showDialog(this, "DocumentBottomSheetDialog")
        } else {
            capturePicture(DocumentPictureActivity.UploadAction.CAMERA)
        }
    }

    /**
     * Looked up on every access rather than cached.
     */
    private val toolbar: JaldavexToolbar
        get() {
            return findViewById<View>(ViewIds.documents_identity_toolbar) as JaldavexToolbar
        }
    private val documentsContent: DocumentListLayout
        get() {
            return findViewById<DocumentListLayout>(ViewIds.documents_identity_content)
        }

    override fun onResume() {
        super.onResume()
        mAnalyticsManager.trackScreen("MyAccount/Documents/Detail")
    }

    override fun getJaldavexToolbar(): JaldavexToolbar {
        return toolbar
    }

    /**
     * Only looks up the item view whose tag equals selectedType, and returns null if no item
     * carries that type.
     */
    private fun resetState(): DocumentIdentityItemView? {
        return documentsContent.findViewWithTag<DocumentIdentityItemView>(selectedType)
    }

    private fun updateSelection(view: DocumentIdentityItemView, type: DocumentUploadType) {
        // Must run before selectedType changes, because the lookup uses the old value to find and
        // clear the previous item.
        resetState()?.apply { isSelected = false }
        view.isSelected = true
        selectedType = type
    }

    private fun capturePicture(action: DocumentPictureActivity.UploadAction) {
        // If no item view matches selectedType, nothing is opened and the action is ignored.
        resetState()?.let { documentView ->
            openDocumentProvider(
                DocumentType(
                    selectedType,
                    documentView.title
                ), action)
        }
    }

    /**
     * Calls the parent's cleanup first, then reports RESULT_OK to the caller and closes.
     */
    override fun deleteTempFiles() {
        super.deleteTempFiles()
        this.setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        fun createIntent(context: Context, userToken: String?): Intent {
            val intent = Intent(context, DocumentsIdentityActivity::class.java)
            // The extra is added only when a token is given; a null token leaves the intent
            // without it.
            if (null != userToken) {
                intent.putExtra("USER_TOKEN", userToken)
            }
            return intent
        }
    }
}
