package com.tagcommander.lib.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import reg.jaldavex.sport.R.id;
import reg.jaldavex.sport.R.layout;


public class VendorFragment extends CapturablePage {
    RecyclerView vendorList;
    private Button saveButton;
    private ConstraintLayout footer;
    private PrivacyDataManager manager;

    public void applyFilter(ActivationBottomSheetViewState filter) {

    }

    private void bindButtons() {

        View rootView = getView();
        Button acceptAll = (Button) rootView.findViewById(id.accept_all_button);
        Button refuseAll = (Button) rootView.findViewById(id.refuse_all_button);
        Button customize = (Button) rootView.findViewById(id.customize_button);
        manager.getConfig();
        throw null;
    }

    private void bindActions() {

        manager.getConfig();
        throw null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        manager = ((TCPrivacyCenter) getActivity()).getManager();
        manager.getConfig();
        manager.vendorFragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(layout.fragment_vendors, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        vendorList = (RecyclerView) getView().findViewById(id.vendor_list);
        saveButton = (Button) getView().findViewById(id.save_button);
        footer = (ConstraintLayout) getView().findViewById(id.footer);

        bindButtons();
        setNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TCPrivacyCenter) getActivity()).showPurposeScreen();
            }
        });
        bindActions();
    }
}
