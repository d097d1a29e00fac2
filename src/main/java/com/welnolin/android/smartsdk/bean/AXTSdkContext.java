/*
 * Mutable holder for one SDK run, used as the state machine's StatefulContext so each step reads
 * what earlier steps stored. It carries the captured images, detection contours, MRZ and
 * verification results, document and chip data, BAC keys, selfies and the final result. Fields
 * start null or false until a setter fills them. Getters return the stored references without
 * copying. Results of other runs can be nested in it through a map of contexts keyed by string.
 */
package com.welnolin.android.smartsdk.bean;

import android.graphics.Bitmap;

import com.welnolin.android.reiki.utils.Image;
import com.welnolin.android.smartsdk.bean.enums.AbstractLivenessEnum;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDocumentAbstract;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDocumentChip;
import com.welnolin.android.smartsdk.interfaces.bean.AXTSdkResult;

import au.com.ds.ef.StatefulContext;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.jmrtd.BACKeySpec;

/**
 * SDK contexte Bean.
 */
@SuppressWarnings("unused")
public final class AXTSdkContext extends StatefulContext {

    public final static String SDK_RECTO = "SDK_RECTO";
    public final static String SDK_VERSO = "SDK_VERSO";
    public final static String SDK_RFID = "SDK_RFID";

    /**
     * Fixed serialization id. Changing it makes instances written with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -8121335453435812029L;

    /**
     * An int, so it reads 0 until setDpiSource is called.
     */
    private int dpiSource;

    private AXTSdkResult sdkResult;
    private Image imageSource;
    private Image imageCropped;
    private Image imageFace;
    private Image imageCIV;
    private Image imageMrz;
    private Image debugImage;
    private AXTVerifyImageResult verifyImageResult;
    private Bitmap rfidImage;
    private AXTDocumentAbstract document;
    private AXTDocumentChip documentRfid;
    private AXTMrzDetectionResult mrzDetectionResult;
    private List<BACKeySpec> bac;

    /**
     * Held separately from unScaledDetectionContour; setting one quad never updates the other.
     */
    private AXTQuad detectionContour;
    private AXTQuad unScaledDetectionContour;

    private String rfidType;
    private Bitmap selfieImage;
    private Map<AbstractLivenessEnum, Bitmap> selfiesImage;
    private boolean manualMode = false;
    private boolean mrzDetected = false;
    /**
     * A wrapper Boolean, so isPreview() returns null until setPreview is called. The setter takes
     * a primitive, so it cannot put null back.
     */
    private Boolean isPreview;

    /**
     * Held by reference, so later changes the caller makes to the map show up here.
     */
    private Map<String, AXTSdkContext> mapMergedResult;

    /**
     * Force termination.
     */
    public void forceTerminate() {
        setTerminated();
    }

    /**
     * Null until one of the two setBac overloads is called.
     */
    public List<BACKeySpec> getBac() {
        return bac;
    }

    public Image getDebugImage() {
        return debugImage;
    }

    public AXTQuad getDetectionContour() {
        return detectionContour;
    }

    public AXTDocumentAbstract getDocument() {
        return document;
    }

    public AXTDocumentChip getDocumentRfid() {
        return documentRfid;
    }

    public int getDpiSource() {
        return dpiSource;
    }

    public Image getImageCIV() {
        return imageCIV;
    }

    public Image getImageCropped() {
        return imageCropped;
    }

    public Image getImageFace() {
        return imageFace;
    }

    public Image getImageMrz() {
        return imageMrz;
    }

    public Image getImageSource() {
        return imageSource;
    }

    public Map<String, AXTSdkContext> getMapMergedResult() {
        return mapMergedResult;
    }

    public AXTMrzDetectionResult getMrzDetectionResult() { return mrzDetectionResult; }

    public Bitmap getRfidImage() {
        return rfidImage;
    }

    public String getRfidType() {
        return rfidType;
    }

    public AXTSdkResult getSdkResult() {
        return sdkResult;
    }

    public Bitmap getSelfieImage() {
        return selfieImage;
    }

    public Map<AbstractLivenessEnum, Bitmap> getSelfiesImage() {
        return selfiesImage;
    }

    public AXTQuad getUnScaledDetectionContour() {
        return unScaledDetectionContour;
    }

    public AXTVerifyImageResult getVerifyImageResult() {
        return verifyImageResult;
    }

    public boolean isManualMode() {
        return manualMode;
    }

    public boolean isMrzDetected() {
        return mrzDetected;
    }

    public Boolean isPreview() {
        return isPreview;
    }

    /**
     * Clears only the source, cropped and face images. The CIV, MRZ, debug, chip and selfie images
     * are kept.
     */
    public void purgeImages() {
        setImageSource(null);
        setImageCropped(null);
        setImageFace(null);
    }

    /**
     * Wraps one credential in a new single-element Vector and replaces any earlier list. A null
     * argument stores a list holding one null entry, not a null list.
     */
    public void setBac(BacCredentials bac) {
        Vector<BACKeySpec> ve = new Vector<BACKeySpec>();
        ve.add(bac);
        this.bac = ve;
    }

    public void setDebugImage(Image debugImage) {
        this.debugImage = debugImage;
    }

    public void setDetectionContour(AXTQuad detectionContour) {
        this.detectionContour = detectionContour;
    }

    public void setDocument(AXTDocumentAbstract document) {
        this.document = document;
    }

    public void setDocumentRfid(AXTDocumentChip documentRfid) {
        this.documentRfid = documentRfid;
    }

    public void setDpiSource(int dpiSource) {
        this.dpiSource = dpiSource;
    }

    public void setImageCIV(Image image) {
        this.imageCIV = image;
    }

    public void setImageCropped(Image imageCropped) {
        this.imageCropped = imageCropped;
    }

    public void setImageFace(Image imageFace) {
        this.imageFace = imageFace;
    }

    public void setImageMrz(Image imageMrz) {
        this.imageMrz = imageMrz;
    }

    public void setImageSource(Image image) {
        this.imageSource = image;
    }

    public void setManualMode(boolean manualMode) {
        this.manualMode = manualMode;
    }

    public void setMapMergedResult(Map<String, AXTSdkContext> mapMergedResult) {
        this.mapMergedResult = mapMergedResult;
    }

    public void setMrzDetected(boolean mrzDetected) {
        this.mrzDetected = mrzDetected;
    }

    public void setMrzDetectionResult(AXTMrzDetectionResult mrzDetectionResult) {
        this.mrzDetectionResult = mrzDetectionResult;
    }

    public void setPreview(boolean preview) { isPreview = preview; }

    public void setRfidImage(Bitmap rfidImage) {
        this.rfidImage = rfidImage;
    }

    public void setRfidType(String rfidType) {
        this.rfidType = rfidType;
    }

    public void setSdkResult(AXTSdkResult sdkResult) {
        this.sdkResult = sdkResult;
    }

    public void setSelfieImage(Bitmap selfieImage) { this.selfieImage = selfieImage; }

    public void setSelfiesImage(Map<AbstractLivenessEnum, Bitmap> selfiesImage) { this.selfiesImage = selfiesImage; }

    public void setUnScaledDetectionContour(AXTQuad unScaledDetectionContour) {
        this.unScaledDetectionContour = unScaledDetectionContour;
    }

    public void setVerifyImageResult(AXTVerifyImageResult verifyImageResult) {
        this.verifyImageResult = verifyImageResult;
    }

    /**
     * Stores the given list itself rather than a copy, so a null argument leaves no keys.
     */
    public void setBac(List<BACKeySpec> bac) {
        this.bac = bac;
    }
}
