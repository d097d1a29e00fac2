package com.tagcommander.lib.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import reg.jaldavex.sport.R.id;
import reg.jaldavex.sport.R.layout;

import java.util.ArrayList;
import java.util.List;

public class PurposeFragment extends CapturablePage {
    private ConstraintLayout footer;
    private Button acceptButton;
    private List purposeItems;
    private List itemViews;
    private LinearLayout purposeContainer;
    private PrivacyDataManager manager;

    private void bindButtons() {

        View rootView = getView();
        Button acceptAllButton = (Button) rootView.findViewById(id.accept_all_button);
        Button refuseAllButton = (Button) rootView.findViewById(id.refuse_all_button);
        Button customButton = (Button) rootView.findViewById(id.customize_button);
        this.manager.getConfig();
        throw null;
    }

    private void bindActions() {

        this.manager.getConfig();
        throw null;
    }

    void refreshItems() {

        for (ExpandableItemView item : (List<ExpandableItemView>) this.itemViews) {
            item.refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.manager = ((TCPrivacyCenter) getActivity()).getManager();
        this.manager.getConfig();
        this.manager.purposeFragment = this;
        this.itemViews = new ArrayList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(layout.fragment_purposes, container, false);
    }

    @Override
    public void onResume() {

        super.onResume();
        refreshItems();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        this.purposeContainer = (LinearLayout) getView().findViewById(id.purpose_container);
        this.purposeItems = this.manager.getPurposes();
        this.acceptButton = (Button) getView().findViewById(id.save_button);
        this.footer = (ConstraintLayout) getView().findViewById(id.footer);
        setNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((TCPrivacyCenter) PurposeFragment.this.getActivity()).showVendorScreen();
            }
        });

        bindButtons();
        bindActions();
    }
}
