/*
 * Shows the signed-in user's documents and lets them upload new ones. On create it starts OCR,
 * subscribes to the view model's documents and builds the upload bottom sheet. Each loaded
 * UserDocuments value goes to updateView, which renders the document list and its sections, shows
 * or hides the reminder banner, and switches between the regular content and the regulation tiles.
 * A choice in the bottom sheet starts an upload through openDocumentProvider using the inherited
 * documentType. Some activity results and a tile callback force a reload, which runs the same
 * render path again.
 */
package com.jaldavex.androidsportmodule.features.documents

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.core.date.DateHelper
import com.app.core.preferences.AppSharedPreferences
import com.app.core.view.ViewUtils
import com.app.sport.R
import com.app.user.UserManager
import com.jaldavex.androidsportmodule.core.adapter.items.ReminderBannerItem
import com.jaldavex.androidsportmodule.core.ui.utils.KeyboardUtils
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.features.documents.tiles.DocumentListTileFactory
import com.jaldavex.androidsportmodule.features.documents.tiles.DocumentSectionFactory
import com.jaldavex.androidsportmodule.features.documents.tiles.DocumentTileFactory
import com.jaldavex.androidsportmodule.features.documents.tiles.DocumentTileModel
import com.jaldavex.androidsportmodule.features.documents.upload.DocumentBottomSheetDialog
import com.jaldavex.androidsportmodule.features.documents.upload.DocumentBottomSheetListener
import com.jaldavex.androidusermodule.domain.reminders.ReminderType
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentUploadType
import com.jaldavex.androidusermodule.domain.user.document.model.Document
import com.jaldavex.androidusermodule.domain.user.document.model.UserDocuments
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_documents_home.*

/**
 * Documents home activity.
 *
 * use [createIntent] to start the activity.
 */
class DocumentsHomeActivity : DocumentPictureActivity(), ToolbarOwner, DocumentBottomSheetListener  {

    // Casts the synthetic layout view, so the cast throws ClassCastException if the layout puts a
    // different view type under that id.
    override val jaldavexToolbar: JaldavexToolbar
        get() = documents_home_toolbar as JaldavexToolbar

    @Inject
    lateinit var documentsService: UserManager

    @Inject
    lateinit var dateHelper: DateHelper

    @Inject
    lateinit var appSharedPreferences: AppSharedPreferences

    // The sheet has one or two buttons: camera is added only when ocrHelper reports compatible
    // hardware, and gallery is always added, so gallery is last either way.
    private fun resetState() {
        val buttons = ArrayList<DocumentBottomSheetButtonModel>()
        if (ocrHelper.isHardwareCompatible) {
            buttons.add(DocumentBottomSheetButtonModel(
                    R.string.documents_idpage_picturebutton,
                    R.drawable.ic_upload_photo,
                    DocumentButtonAction.CAMERA))
        }
        buttons.add(DocumentBottomSheetButtonModel(
                R.string.documents_idpage_uploadbutton,
                R.drawable.ic_upload_document,
                DocumentButtonAction.GALLERY))
        val dialog = DocumentBottomSheetDialog.newInstance(R.string.picture_chooseapicture, buttons)
        showUploadSheet(dialog)
    }

    override fun injectDependencies() {
        sportInjector.inject(this)
    }

    // super runs first so the base activity still handles its own results. A forced reload happens
    // for codes 25 and 26 only on RESULT_OK, and for 11 only when the result code is 2. Any other
    // code or result is ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the documents for these request/result pairs
        when (requestCode) {
            25 -> if (resultCode == Activity.RESULT_OK) {
                requestDocuments(true)
            }
            26 -> if (resultCode == Activity.RESULT_OK) {
                requestDocuments(true)
            }
            11 -> if (resultCode == 2) {
                requestDocuments(true)
            }
        }
    }

    // This also runs for fragments the fragment manager restores after recreation, so a restored
    // bottom sheet still reports to onActionSelected.
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is DocumentBottomSheetDialog) {
            fragment.setListener(this)
        }
    }

    // setContentView must come before anything that touches the synthetic views. initOCR runs
    // before resetState reads isHardwareCompatible.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_documents_home)
        ocrHelper.initOCR(this)
        requestDocuments()
        resetState()
    }

    override fun onResume() {
        super.onResume()
        mAnalyticsManager.trackScreen("MyAccount/Documents")
    }

    // Upload starts before the sheet is dismissed. The safe call skips dismiss when uploadSheet is
    // null.
    override fun onActionSelected(action: DocumentButtonAction) {
        uploadFromSource(action)
        uploadSheet?.dismiss()
    }

    override fun onDocumentAction(action: DocumentAction) {

    }

    // The first load uses forceReload false, and every later reload passes true. Results arrive on
    // the main thread. The binding disposes the subscription on DESTROY, so updateView never runs
    // on a destroyed activity. Errors are only logged and leave the screen unchanged.
    private fun requestDocuments(forceReload: Boolean = false) {
        val observable = viewModel.getUserDocuments(forceReload)
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), ActivityEvent.DESTROY))
                .subscribe(this::updateView, { error -> Log.e("DocumentsHomeActivity", "Failed to load documents", error) })

    }

    private fun updateView(documents: UserDocuments) {
        val state = documents.state
        renderSections(documents)
        val reminderLayout = documents_home_notification_banner
        // The banner type depends on activation: an activated user gets
        // ACCOUNT_VALIDATED_REMINDER, anyone else gets DOCUMENT_REMINDER. Closing it only hides it
        // until the next updateView.
        if (viewModel.shouldShowReminder(documents)) {
            ViewUtils.visible(reminderLayout)
            val item = ReminderBannerItem(0, if (documents.isUserActivated) ReminderType.ACCOUNT_VALIDATED_REMINDER else ReminderType.DOCUMENT_REMINDER,
                    documents)
            reminderLayout.bind(item, onCloseClick = { ViewUtils.gone(reminderLayout) })
            reminderLayout.setActionLabelVisibility(false)
        } else {
            ViewUtils.gone(reminderLayout)
        }
        // renderSections has already filled the regular content, but it stays hidden while
        // regulation content applies. The regulation tiles get a callback that forces a reload.
        if (regulationBehavior.hasRegulationContent(state)) {
            val content = documents_home_content
            ViewUtils.gone(content)
            val regulationContent = documents_home_regulation_content
            ViewUtils.visible(regulationContent)

            val tab = DocumentTileFactory.createTiles(this, documents, { requestDocuments(true) })
            val layout = documents_home_regulation_content
            renderTiles(tab, layout)
        } else {
            val content = documents_home_content
            ViewUtils.visible(content)
            val regulationContent = documents_home_regulation_content
            ViewUtils.gone(regulationContent)

            // Only the regular-content branch scrolls back to the top.
            resetScroll()
        }
        // The keyboard is hidden after every render, whichever branch ran.
        KeyboardUtils.hideKeyboard(documents_home_content)
    }

    // The document list always comes first. The mandatory section is added only when the state is
    // not ACCOUNT_CONFIRMED and at least one mandatory tile exists. The optional section, holding
    // a single OTHER tile, is shown only to activated users. Example: an activated user in
    // ACCOUNT_CONFIRMED gets the list plus the optional section.
    private fun renderSections(documents: UserDocuments) {
        val docsList = buildDocumentList(documents.documents)
        val mandatoryDocuments = viewModel.getMandatoryDocuments(documents.documents,
                regulationBehavior.getDocumentUploadTypes(documents.ptIdentityValidationStatus).toList(),
                regulationBehavior.documentIdentityTypes.toList())
        val mandatoryDocsItems = buildTiles(mandatoryDocuments)
        val mandatoryDocsSection = DocumentSectionFactory.create(this, mandatoryDocsItems, getString(R.string.mandatory_documents))

        val optionalDocs = buildTile(DocumentUploadType.OTHER)
        val optionalDocSection = DocumentSectionFactory.create(this, listOf(optionalDocs), getString(R.string.optional_documents))
        val tiles = mutableListOf(docsList)
        if (documents.state != UserDocuments.AccountState.ACCOUNT_CONFIRMED && !mandatoryDocsItems.isEmpty()) {
            tiles.add(mandatoryDocsSection)
        }
        if (documents.isUserActivated) {
            tiles.add(optionalDocSection)
        }

        renderTiles(tiles, documents_home_content)
    }

    // Builds one DocumentStatusItemView per document, each bound with dateHelper, so an empty list
    // yields an empty tile. The cast assumes the factory's view is a DocumentListLayout.
    private fun buildDocumentList(documents: List<Document>): DocumentTileModel {
        val tile = DocumentListTileFactory.create(this)
        val resultTile = tile.view as DocumentListLayout

        val docsList = ArrayList<DocumentStatusItemView>(documents.size).apply {
            documents.forEach { d ->
                DocumentStatusItemView(this@DocumentsHomeActivity).also { item ->
                    item.bindDocument(d, dateHelper)
                    add(item)
                }
            }
        }

        resultTile.setHasSeparator(true)
        resultTile.setHasSeeMore(true)
        // Collapsing the list (expanded false) scrolls to the top, so the user is not left past
        // the shortened content.
        resultTile.setOnSeeMoreClick { expanded ->
            if (!expanded) {
                resetScroll()
            }
        }
        resultTile.setItems(docsList)
        return tile
    }

    private fun resetScroll() {
        documents_home_scrollview.scrollTo(0, 0)
    }

    private fun uploadFromSource(action: DocumentButtonAction) {
        // Does nothing when no documentType is set.
        val documentType = documentType ?: return
        // The when is exhaustive over DocumentButtonAction, so adding an enum value fails to
        // compile until it is mapped here.
        val uploadAction: DocumentPictureActivity.UploadAction = when (action) {
            DocumentButtonAction.CAMERA -> DocumentPictureActivity.UploadAction.CAMERA
            DocumentButtonAction.GALLERY -> DocumentPictureActivity.UploadAction.GALLERY
        }

        openDocumentProvider(documentType, uploadAction)
    }

    companion object Factory {

        /**
         * The intent carries no extras, so the activity loads all its data itself.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, DocumentsHomeActivity::class.java)
        }

        /**
         * Inflating with a null parent drops the layout params of the XML root, which is what the
         * lint suppression allows. The documentsMargin padding is applied to all four sides.
         */
        @SuppressLint("InflateParams")
        fun createTextView(context: Context): TextView {
            val textView = LayoutInflater.from(context).inflate(R.layout.item_document_text, null) as TextView
            val padding = textView.resources.getDimensionPixelSize(R.dimen.documentsMargin)
            textView.setPadding(padding, padding, padding, padding)
            return textView
        }
    }
}
