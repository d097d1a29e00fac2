/*
 * A dialog that uploads one or two document images for a document type and shows a running, failed
 * or success state. newIntent packs the extras that the lazy properties read back under the same
 * keys. onCreate injects dependencies first, then either starts an upload or restores a final
 * state from the saved uploadDone flag. submitDocuments builds the upload list, subscribes to the
 * view model's result on the main thread until destroy, and switches to the running state. An
 * error leads to the failed state, which offers a retry, and completion leads to the success
 * state.
 */
package com.jaldavex.androidsportmodule.features.documents.upload

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.animation.LinearInterpolator

import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager
import com.jaldavex.androidsportmodule.features.documents.DocumentViewModel
import com.jaldavex.androidsportmodule.features.documents.logs.DocumentUploadFailureLog
import com.jaldavex.androidsportmodule.features.documents.logs.NoRegulationTokenLog
import com.jaldavex.androidusermodule.android.BaseAnimatedResizeDialogActivity
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentUpload
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentUploadType
import com.jaldavex.sdk.layout.ButtonWidthFormat

import app.modules.analytics.tracking.trackScreen
import app.modules.sdk.views.hide
import app.modules.sdk.views.show
import app.modules.sport.DrawableIds
import app.modules.sport.LayoutIds
import app.modules.sport.StringIds
import app.modules.sport.injection.ComponentInjector
import app.modules.user.UserManager

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_dialog_document_upload.*

class DocumentUploadDialogActivity : BaseAnimatedResizeDialogActivity() {

    companion object IntentFactory {
        fun newIntent(context: Context,
                      documentUploadType: DocumentUploadType,
                      regulationToken: String?,
                      document: DocumentUploadModel,
                      withCamera: Boolean): Intent {
            val intent = Intent(context,
                DocumentUploadDialogActivity::class.java)

            // These keys must match the ones the lazy properties read; a mismatch leaves the extra
            // missing.
            intent.putExtra("DocumentType", documentUploadType)
            intent.putExtra("RegulationToken", regulationToken)
            intent.putExtra("Documents", document)
            intent.putExtra("WithCamera", withCamera)

            return intent
        }
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var documentViewModel: DocumentViewModel

    @Inject
    lateinit var userManager: UserManager

    // Casting a missing extra fails here with an exception, so newIntent is the expected way to
    // start this screen.
    private val documentType by lazy {
        intent.getSerializableExtra("DocumentType")
            as DocumentUploadType
    }

    private val regulationToken by lazy {
        // May be null; the null is passed on to submit unchanged.
        intent.getStringExtra("RegulationToken")
    }

    private val document by lazy {
        intent.getParcelableExtra<Parcelable>("Documents")
            as DocumentUploadModel
    }

    private val withCamera by lazy {
        // Defaults to false when the extra is absent.
        intent.getBooleanExtra("WithCamera",
            false)
    }

    // Lazy, so the view is looked up only after the layout exists. It turns once every 3000 ms and
    // repeats until cancelled.
    private val rotateAnimator by lazy {
        ObjectAnimator.ofFloat(document_upload_image_status, "rotation", 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            duration = 3000
        }
    }

    // Set only when the upload completes, and saved so a recreated dialog can show success.
    private var uploadDone = false

    override val contentLayoutId: Int = LayoutIds.activity_dialog_document_upload

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before submitDocuments, which reads the injected lateinit fields; otherwise
        // they throw as uninitialized.
        ComponentInjector.of(this).inject(this)
        actionLayout.applyWidthFormat(ButtonWidthFormat.ONLY_POSITIVE)

        // Only a fresh start uploads. A recreated activity shows the last known outcome instead.
        if (savedInstanceState == null) {
            submitDocuments()
        } else if (savedInstanceState.getBoolean("UploadDone")) {
            setSuccessState()
        } else {
            // A false flag covers both a failed upload and one still running at recreation; both
            // show the failed state with a retry button.
            setFailedState()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("UploadDone", uploadDone)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog tracks the screen again.
        analyticsManager.trackScreen("MyAccount/Documents/Send")
    }

    private fun setFailedState() {
        rotateAnimator.cancel()

        document_upload_title.setText(StringIds.docs_upload_title_failed)
        // cancel leaves the icon at its current angle, so the rotation is reset by hand.
        document_upload_image_status.rotation = 0f
        document_upload_image_status.setImageResource(DrawableIds.ic_upload_error)
        hide(document_upload_text)

        with(actionLayout) {
            negativeTextStr = getString(StringIds.cancel)
            positiveTextStr = getString(StringIds.deposit_failure_tryagain)

            // A retry calls submitDocuments again, which starts a new subscription and shows the
            // running state.
            setOnPositiveClickListener { submitDocuments() }
            setOnNegativeClickListener { dismissWithResult() }

            show(this)
        }
    }

    private fun setRunningState() {
        document_upload_title.setText(StringIds.docs_upload_title_running)
        document_upload_image_status.setImageResource(DrawableIds.ic_upload_waiting)
        hide(document_upload_text)
        // Hides the buttons during an upload so no retry can start a second one.
        hide(actionLayout)

        rotateAnimator.start()
    }

    private fun setSuccessState() {
        rotateAnimator.cancel()

        document_upload_title.setText(StringIds.docs_upload_title_done)
        hide(document_upload_image_status)
        hide(document_upload_image_status_cloud)

        show(document_upload_text)

        with(actionLayout) {
            // Applied again because the failed state may have set up a negative button.
            applyWidthFormat(ButtonWidthFormat.ONLY_POSITIVE)
            positiveTextStr = getString(StringIds.close)

            setOnPositiveClickListener {
                // result code reported after a successful upload
                setResult(2)
                finishAfterTransition()
            }
            // Clears the cancel handler left over from the failed state.
            setOnNegativeClickListener(null)

            show(this)
        }
    }

    private fun submitDocuments() {
        // The when covers both subclasses of the sealed model. Because document is a delegated
        // property, it cannot be smart-cast, so each branch casts it again. For example,
        // TwoSides("a", "b") gives [DocumentUpload("a", true), DocumentUpload("b", false)].
        val uploads = when (document) {
            is DocumentUploadOneSide -> listOf(DocumentUpload((document as DocumentUploadOneSide).file, true))
            is DocumentUploadTwoSides -> listOf(DocumentUpload((document as DocumentUploadTwoSides).fileRecto, true),
                DocumentUpload((document as DocumentUploadTwoSides).fileVerso, false))
        }
        // A missing token is only logged; the submission still goes ahead with null.
        if (!userManager.isLoggedIn && regulationToken == null) {
            timber.log.Timber.e(NoRegulationTokenLog())
        }
        // observeOn keeps the view updates on the main thread, and bindUntilEvent ends the
        // subscription at destroy so callbacks stop touching views after that.
        documentViewModel.submit(documentType, uploads, regulationToken)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.RxLifecycle.bindUntilEvent(lifecycle(), com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
            .subscribe({
                // Tracks one submit event for each item the result emits.
                analyticsManager.run {
                    trackSubmit(documentType,
                            withCamera)
                }
            }, { throwable ->
                timber.log.Timber.d(DocumentUploadFailureLog(throwable, userManager.isLoggedIn))
                setFailedState()
            }, {
                // Set before the state change so a later save records the success.
                uploadDone = true
                setSuccessState()
            })

        // Results come through the main-thread scheduler, so they arrive after this call; the
        // running state shows first and is then replaced.
        setRunningState()
    }
}
