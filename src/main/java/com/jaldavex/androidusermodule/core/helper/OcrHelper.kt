/*
 * Configures and starts a document-capture SDK and reads its results. initOCR runs the SDK
 * initialization off the main thread, but only when the ocr feature of MeldaLioManager is enabled
 * and the device has a camera, autofocus and an accelerometer. The SDK reports back through
 * callbackAXT, which sets isInitialized, so that flag reads false until the success callback
 * arrives. paramsByDocumentType picks one of the private parameter builders from the document
 * type, and imageResult turns the capture result Intent into file paths for the front image and an
 * optional back image.
 */
package com.jaldavex.androidusermodule.core.helper

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import com.welnolin.android.smartsdk.bean.enums.AXTOrientation
import com.welnolin.android.smartsdk.bean.enums.AXTSdkParameters
import com.welnolin.android.smartsdk.enums.EnumExtraParameter.AXT_ADJUST_CROP
import com.welnolin.android.smartsdk.enums.EnumExtraParameter.AXT_ANALYSIS_TIMER
import com.welnolin.android.smartsdk.enums.EnumExtraParameter.AXT_FORCE_ORIENTATION
import com.welnolin.android.smartsdk.enums.EnumExtraParameter.AXT_FORCE_SCAN_VERSO
import com.welnolin.android.smartsdk.enums.EnumExtraParameter.AXT_LANGUAGE
import com.welnolin.android.smartsdk.enums.EnumExtraParameter.AXT_MAX_SIZE_HD
import com.welnolin.android.smartsdk.enums.EnumExtraParameter.AXT_MRZ_CHECK_ON_VERSO
import com.welnolin.android.smartsdk.enums.EnumExtraParameter.AXT_SECURE_BLUR
import com.welnolin.android.smartsdk.exception.CaptureApiException
import com.welnolin.android.smartsdk.interfaces.AXTCaptureInterface
import com.welnolin.android.smartsdk.interfaces.AXTCaptureInterfaceCallback
import com.welnolin.android.smartsdk.interfaces.bean.AXTDataExtractionRequirement
import com.welnolin.android.smartsdk.interfaces.bean.AXTDocumentType
import com.welnolin.android.smartsdk.interfaces.bean.AXTSdkInit
import com.welnolin.android.smartsdk.interfaces.bean.AXTSdkParams
import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentType
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentUploadType

import app.shared.device.hardware.HardwareCapabilities
import app.shared.device.locale.currentLanguage

import javax.inject.Inject
import javax.inject.Singleton

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import logger.core.Logger

@Singleton
class OcrHelper @Inject constructor(
    private val meldaLioManager: MeldaLioManager,
    private val hardwareCapabilities: HardwareCapabilities,
) {
    /**
     * Public and mutable; within this class only callbackAXT writes it, setting it true on
     * onInitSuccess and back to false on onInitError.
     */
    var isInitialized = false

    /**
     * Credit cards: one side only, no HD, data extraction with no required field, no crop
     * adjustment, and secure blur turned on.
     */
    private fun getCreditCardParams(): AXTSdkParams {
        val sdkParams = AXTSdkParams().apply {
            setDocType(AXTDocumentType.CREDIT_CARD)
            addParameters(AXTSdkParameters.DISPLAY_CAPTURE, true)
            addParameters(AXTSdkParameters.USE_HD, false)
            addParameters(AXTSdkParameters.EXTRACT_DATA, true)
            addParameters(AXTSdkParameters.SCAN_RECTO_VERSO, false)
            addParameters(AXTSdkParameters.DATA_EXTRACTION_REQUIREMENT, AXTDataExtractionRequirement.NONE)
            addExtraParameters(AXT_ADJUST_CROP, false)
            addExtraParameters(AXT_SECURE_BLUR, true)
            addExtraParameters(AXT_LANGUAGE, currentLanguage())
        }
        return sdkParams
    }

    /**
     * Identity documents: both sides are scanned with the back forced, and extraction requires an
     * MRZ to be found; the analysis timer is 8 and the HD size cap is 5f.
     */
    private fun getIdentityMRZParams(): AXTSdkParams {
        val sdkParams = AXTSdkParams().apply {
            setDocType(AXTDocumentType.ID)
            addParameters(AXTSdkParameters.DISPLAY_CAPTURE, true)
            addParameters(AXTSdkParameters.EXTRACT_DATA, true)
            addParameters(AXTSdkParameters.SCAN_RECTO_VERSO, true)
            addParameters(AXTSdkParameters.DATA_EXTRACTION_REQUIREMENT, AXTDataExtractionRequirement.MRZ_FOUND)
            addExtraParameters(AXT_FORCE_SCAN_VERSO, true)
            addExtraParameters(AXT_MRZ_CHECK_ON_VERSO, AXTDataExtractionRequirement.WITHOUT_MRZ)
            addExtraParameters(AXT_ANALYSIS_TIMER, 8)
            addExtraParameters(AXT_MAX_SIZE_HD, 5f)
            addExtraParameters(AXT_LANGUAGE, currentLanguage())
        }
        return sdkParams
    }

    /**
     * Same settings as the identity builder, except that only one side is scanned and the back is
     * not forced.
     */
    private fun getNewDriversLicenseParams(): AXTSdkParams {
        val sdkParams = AXTSdkParams().apply {
            setDocType(AXTDocumentType.ID)
            addParameters(AXTSdkParameters.DISPLAY_CAPTURE, true)
            addParameters(AXTSdkParameters.EXTRACT_DATA, true)
            addParameters(AXTSdkParameters.SCAN_RECTO_VERSO, false)
            addParameters(AXTSdkParameters.DATA_EXTRACTION_REQUIREMENT, AXTDataExtractionRequirement.MRZ_FOUND)
            addExtraParameters(AXT_MRZ_CHECK_ON_VERSO, AXTDataExtractionRequirement.WITHOUT_MRZ)
            addExtraParameters(AXT_ANALYSIS_TIMER, 8)
            addExtraParameters(AXT_MAX_SIZE_HD, 5f)
            addExtraParameters(AXT_LANGUAGE, currentLanguage())
        }
        return sdkParams
    }

    /**
     * Any other document is captured as an HD photo without data extraction, with crop adjustment,
     * an HD size cap of 3f and portrait orientation forced.
     */
    private fun getOthersParams(): AXTSdkParams {
        val sdkParams = AXTSdkParams().apply {
            setDocType(AXTDocumentType.PHOTO)
            addParameters(AXTSdkParameters.USE_HD, true)
            addParameters(AXTSdkParameters.DISPLAY_CAPTURE, true)
            addParameters(AXTSdkParameters.EXTRACT_DATA, false)
            addParameters(AXTSdkParameters.SCAN_RECTO_VERSO, false)
            addParameters(AXTSdkParameters.DATA_EXTRACTION_REQUIREMENT, AXTDataExtractionRequirement.NONE)
            addExtraParameters(AXT_ADJUST_CROP, true)
            addExtraParameters(AXT_MAX_SIZE_HD, 3f)
            addExtraParameters(AXT_FORCE_ORIENTATION, AXTOrientation.PORTRAIT)
            addExtraParameters(AXT_LANGUAGE, currentLanguage())
        }
        return sdkParams
    }

    /**
     * Uses the OLD_DL_FR document type in HD, one side only, no extraction and crop adjustment on.
     * Unlike the other builders, it is public and sets no extraction requirement.
     */
    fun getDriversLicenseWithAutoDetectionParams(): AXTSdkParams {
        val sdkParams = AXTSdkParams().apply {
            setDocType(AXTDocumentType.OLD_DL_FR)
            addParameters(AXTSdkParameters.USE_HD, true)
            addParameters(AXTSdkParameters.DISPLAY_CAPTURE, true)
            addParameters(AXTSdkParameters.EXTRACT_DATA, false)
            addParameters(AXTSdkParameters.SCAN_RECTO_VERSO, false)
            addExtraParameters(AXT_ADJUST_CROP, true)
            addExtraParameters(AXT_MAX_SIZE_HD, 3f)
            addExtraParameters(AXT_LANGUAGE, currentLanguage())
        }
        return sdkParams
    }

    // ---- Public

    fun arePermissionAllowed(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        // Delegates to the SDK, which returns whether the permission result for this request code
        // passes.
        return AXTCaptureInterface.verifyPermissions(requestCode, permissions, grantResults)
    }

    fun initOCR(activity: Activity) {
        // When the flag is off or a hardware feature is missing, nothing runs and isInitialized
        // keeps its current value.
        if (meldaLioManager.ocr.isEnabled && isHardwareCompatible()) {
            // The action runs on the io scheduler and this call returns at once. The outcome
            // arrives later through callbackAXT, and a CaptureApiException is reported rather than
            // rethrown.
            Completable.fromAction {
                try {
                    val axtSdkInit = AXTSdkInit(LICENCE_OCR_SDK_FILENAME)
                    axtSdkInit.setUseImeiForActivation(false)
                    AXTCaptureInterface.initCaptureSdk(activity, axtSdkInit, callbackAXT)
                } catch (e: CaptureApiException) {
                    Logger.report(e, "An exception occured during SmartSdk initialization.")
                }
            }
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }

    fun paramsByDocumentType(type: DocumentType?): AXTSdkParams {
        // A null type, or any id not listed here, falls through to getOthersParams; the five
        // identity-like ids all share the MRZ settings.
        return when (type?.id) {
            DocumentUploadType.IDENTITY,
            DocumentUploadType.PASSPORT,
            DocumentUploadType.RESIDENT_CARD,
            DocumentUploadType.IDENTITY_CARD,
            DocumentUploadType.CITIZEN_CARD,
            -> getIdentityMRZParams()
            DocumentUploadType.DRIVING_LICENCE -> getNewDriversLicenseParams()
            else -> getOthersParams()
        }
    }

    fun imageResult(intent: Intent?): Pair<String, String?> {
        val axtSdkResult = AXTCaptureInterface.getResultImageFromCapture(intent)

        // Front and back images are looked up under the IMAGES_RECTO and IMAGES_VERSO keys of the
        // result's image map; the back may be absent, which gives null as the second value.
        val resultFrontBitmap = axtSdkResult.getMapImageSource()?.get("IMAGES_RECTO")
        val resultBackFilePath = axtSdkResult.getMapImageSource()?.get("IMAGES_VERSO")

        val frontFilePathString = Uri.parse(resultFrontBitmap?.getImageUri()).encodedPath

        return Pair(frontFilePathString, resultBackFilePath?.let { Uri.parse(it.getImageUri()).encodedPath })
    }

    /**
     * All three features are required, and the first missing one ends the check.
     */
    fun isHardwareCompatible(): Boolean {
        return (
            hardwareCapabilities.hasFeature(PackageManager.FEATURE_CAMERA) &&
                hardwareCapabilities.hasFeature(
                    PackageManager.FEATURE_CAMERA_AUTOFOCUS,
                ) &&
                hardwareCapabilities.hasFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)
            )
    }

    // ---- End Public

    private val callbackAXT = object : AXTCaptureInterfaceCallback {
        override fun onInitSuccess() {
            isInitialized = true
        }

        override fun onInitError() {
            isInitialized = false
        }
    }

    companion object {
        /**
         * Licence file name passed to AXTSdkInit in initOCR.
         */
        private const val LICENCE_OCR_SDK_FILENAME = "licence_ocr_sdk"
    }
}
