/*
 * A dialog fragment whose message view and three localized strings are filled in by its generated
 * binding, which also routes three button clicks to the handlers below.
 */
package com.jaldavex.androidsportmodule.features.garririo.realitycheck;

import android.widget.TextView;

/**
 * Reality check dialog fragment.
 */
public class RealityCheckDialogFragment extends androidx.fragment.app.DialogFragment {
  String mRealityCheckMessage;

  String mMinuteSingularLabel;

  String mMinutePluralLabel;

  TextView mTvRealityMessage;


    public void onClickButtonCheckActivity() {
      throw null;
    }

  public void onClickButtonLogout() {
    throw null;
  }

  public void onClickButtonContinue() {
    throw null;
  }
}
