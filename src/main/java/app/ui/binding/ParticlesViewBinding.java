/*
 * Wraps a layout whose root is itself an AnimatedParticlesView, so root and particles are the same
 * object. The inflate helpers always inflate detached, add the view to the parent only when asked,
 * and then bind it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import reg.jaldavex.sport.R;

import com.jaldavex.sdk.animation.AnimatedParticlesView;

public final class ParticlesViewBinding implements androidx.viewbinding.ViewBinding {
    private final AnimatedParticlesView root;
    @NonNull
    public final AnimatedParticlesView particles;

    private ParticlesViewBinding(AnimatedParticlesView root, AnimatedParticlesView particles) {
        this.root = root;
        this.particles = particles;
    }

    @Override
    @NonNull
    public AnimatedParticlesView getRoot() {
        return this.root;
    }

    @NonNull
    public static ParticlesViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the supplied or inflated root is not an
        // AnimatedParticlesView. No child lookup happens here.
        AnimatedParticlesView particles = (AnimatedParticlesView) rootView;
        return new ParticlesViewBinding(particles, particles);
    }

    // Inflate with explicit parent
    public static ParticlesViewBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent){
        // Passing false keeps the inflater from attaching the view, while parent still supplies
        // its layout params. Attachment is then done by hand with addView.
        View v= inflater.inflate(R.layout.particles_view,parent,false);
      if (attachToParent) parent.addView(v);
      return bind(v);

    }
   // Inflate detached
    public static ParticlesViewBinding inflate(@NonNull LayoutInflater inflater){
  return inflateWithParent(inflater,null,false);
    }
}
