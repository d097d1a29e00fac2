/*
 * Holds typed references to the camera layout's root frame, back button and fragment container,
 * each looked up once by id. Callers either call inflate, which builds the layout and hands its
 * root to bind, or pass a view they inflated themselves straight to bind. Both paths end in the
 * private constructor, so every instance has all three views set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import reg.jaldavex.sport.R;

/**
 * View binding of res/layout/camera.xml (what the view binding build step would generate for it).
 */
public final class CameraBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView cameraBackButton;
    public final FragmentContainerView navigationHostFragmentActivityCamera;

    private CameraBinding(FrameLayout rootView, ImageView cameraBackButton, FragmentContainerView navigationHostFragmentActivityCamera) {
        this.rootView = rootView;
        this.cameraBackButton = cameraBackButton;
        this.navigationHostFragmentActivityCamera = navigationHostFragmentActivityCamera;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // adding the view. The view is added only below, so attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CameraBinding bind(View rootView) {
        int id;
        id = R.id.camera_back_button;
        ImageView cameraBackButton = ViewBindings.findChildViewById(rootView, id);
        if (cameraBackButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.navigation_host_fragment_activity_camera;
        FragmentContainerView navigationHostFragmentActivityCamera = ViewBindings.findChildViewById(rootView, id);
        if (navigationHostFragmentActivityCamera == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast throws ClassCastException if the root is not a FrameLayout.
        return new CameraBinding((FrameLayout) rootView, cameraBackButton, navigationHostFragmentActivityCamera);
    }
}
