package com.tagcommander.lib.privacy;

import android.view.View;

import androidx.fragment.app.Fragment;

import reg.jaldavex.sport.R;

/**
 * A privacy-centre page with a navigation button that leads to the next page.
 */
public abstract class CapturablePage extends Fragment {

    protected void setNavigationClickListener(View.OnClickListener listener) {
        View navigation = requireView().findViewById(R.id.navigation_button);
        if (navigation != null) {
            navigation.setOnClickListener(listener);
        }
    }
}
