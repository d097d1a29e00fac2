package com.tagcommander.lib.privacy;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tagcommander.lib.ConsentSource;
import com.tagcommander.lib.ConsentSdk;
import reg.jaldavex.sport.R.id;
import reg.jaldavex.sport.R.layout;

import com.tagcommander.lib.privacy.models.ScrollViewListener;

import com.tagcommander.lib.privacy.models.TCScrollView;

public class PrivacyCenterFragment extends Fragment {
    private TCScrollView scrollView;
    private Button acceptButton;
    private Button refuseButton;
    private PrivacyDataManager manager;
    private LinearLayout contentLayout;
    private Button customizeButton;
    private ConsentSdk consentConfig;
    private boolean scrolledToBottom = false;

    private void updateButtonColors() {

        if (this.scrolledToBottom) {
            int color = this.manager.getPrimaryColor(getContext());
            View view = this.acceptButton;
            if (view != null) {
                view.setBackgroundColor(color);
            }
            View view2 = this.refuseButton;
            if (view2 != null) {
                view2.setBackgroundColor(color);
                return;
            }
            return;
        }
        int color2 = Color.parseColor("#EEEEEE");
        View view3 = this.acceptButton;
        if (view3 != null) {
            view3.setBackgroundColor(color2);
        }
        View view4 = this.refuseButton;
        if (view4 != null) {
            view4.setBackgroundColor(color2);
        }
    }

    private void bindButtons() {

        View rootView = getView();
        Button acceptAll = (Button) rootView.findViewById(id.accept_all_button);
        Button refuseAll = (Button) rootView.findViewById(id.refuse_all_button);
        Button customize = (Button) rootView.findViewById(id.customize_button);
        manager.getConfig();
        throw null;
    }

    private void initViews() {

        bindButtons();
        scrollView = (TCScrollView) getView().findViewById(id.scroll_view);
        manager.getConfig();
        throw null;
    }

    private void dismiss() {

        getActivity().finish();
    }

    private void observeScrollEnd() {

        if (this.scrolledToBottom) {
            setButtonsEnabled(true);
            return;
        }
        Rect newRect = new Rect();
        this.scrollView.getDrawingRect(newRect);
        final ViewGroup lastItem = this.contentLayout;
        final View lastChild = lastItem.getChildAt(lastItem.getChildCount() - 1);
        final boolean[] isVisible = {true}; // default visible
        lastChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                lastChild.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                float lastItemPosition = lastChild.getY() + lastChild.getHeight();
                if (PrivacyCenterFragment.this.scrollView.getHeight() >= lastItemPosition) {
                    isVisible[0] = true;
                } else {
                    isVisible[0] = false;
                }
                PrivacyCenterFragment.this.setButtonsEnabled(isVisible[0]);
            }
        });
    }

    private void openPurposeScreen() {

        ((TCPrivacyCenter) getActivity()).showPurposeScreen();
    }

    private void setupListeners() {

        this.scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrolledToBottom() {

                if (PrivacyCenterFragment.this.acceptButton != null) {
                    PrivacyCenterFragment.this.acceptButton.setEnabled(true);
                }
                if (PrivacyCenterFragment.this.refuseButton != null) {
                    PrivacyCenterFragment.this.refuseButton.setEnabled(true);
                }
                PrivacyCenterFragment.this.scrolledToBottom = true;
                PrivacyCenterFragment.this.updateButtonColors();
            }
        });
        View view = this.customizeButton;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    PrivacyCenterFragment.this.openPurposeScreen();
                }
            });
        }
        View view2 = this.acceptButton;
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    PrivacyCenterFragment.this.manager.acceptAll(ConsentSource.PrivacyCenter);
                    PrivacyCenterFragment.this.dismiss();
                }
            });
        }
        View view3 = this.refuseButton;
        if (view3 != null) {
            view3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    PrivacyCenterFragment.this.manager.refuseAll(ConsentSource.PrivacyCenter);
                    PrivacyCenterFragment.this.dismiss();
                }
            });
        }
        observeScrollEnd();
    }

  @Override
  public void onCreate(final Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater,
      final ViewGroup container,
      final Bundle savedInstanceState) {

    return inflater.inflate(layout.fragment_privacy_center, container, false);
  }

  @Override
  public void onViewCreated(final View view,
      final Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);
    consentConfig = ConsentSdk.getInstance();
    manager = ((TCPrivacyCenter) getActivity()).getManager();
    manager.centerFragment = this;
    contentLayout = (LinearLayout) getView().findViewById(id.content_layout);

    initViews();
    setupListeners();
  }

    public void setButtonsEnabled(boolean enabled) {

        if (enabled) {
            View view = this.acceptButton;
            if (view != null) {
                view.setEnabled(true);
            }
            View view2 = this.refuseButton;
            if (view2 != null) {
                view2.setEnabled(true);
            }
            this.scrolledToBottom = true;
        } else {
            View view3 = this.acceptButton;
            if (view3 != null) {
                view3.setEnabled(false);
            }
            View view4 = this.refuseButton;
            if (view4 != null) {
                view4.setEnabled(false);
            }
        }
        updateButtonColors();
    }
}
