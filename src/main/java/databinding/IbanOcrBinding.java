/*
 * Holds the iban_ocr layout's camera preview, buttons and text view as typed fields, looked up
 * once by id under a FrameLayout root. inflate builds the layout and passes its root to bind,
 * which also serves a view inflated elsewhere. bind resolves every view before calling the private
 * constructor, so no field of a returned binding is null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import reg.jaldavex.sport.R;

/**
 * View binding of res/layout/iban_ocr.xml (what the view binding build step would generate for it).
 */
public final class IbanOcrBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final PreviewView cameraPreview;
    public final ImageView captureButton;
    public final ImageView closeButton;
    public final TextView textView;
    public final ImageView torchButton;

    private IbanOcrBinding(FrameLayout rootView, PreviewView cameraPreview, ImageView captureButton, ImageView closeButton, TextView textView, ImageView torchButton) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.captureButton = captureButton;
        this.closeButton = closeButton;
        this.textView = textView;
        this.torchButton = torchButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static IbanOcrBinding inflate(LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root's layout parameters from the
        // XML are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    public static IbanOcrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.iban_ocr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each id up under rootView in a fixed order: preview, capture, close, text, torch. It
     * throws NullPointerException naming the first one missing, so a layout lacking two of them
     * reports only the earlier one.
     */
    public static IbanOcrBinding bind(View rootView) {
        int id;
        id = R.id.camera_preview;
        PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
        if (cameraPreview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.capture_button;
        ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
        if (captureButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.close_button;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.text_view;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.torch_button;
        ImageView torchButton = ViewBindings.findChildViewById(rootView, id);
        if (torchButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Reaching here means all five lookups succeeded; the root must be a FrameLayout or the
        // cast throws ClassCastException.
        return new IbanOcrBinding((FrameLayout) rootView, cameraPreview, captureButton, closeButton, textView, torchButton);
    }
}
