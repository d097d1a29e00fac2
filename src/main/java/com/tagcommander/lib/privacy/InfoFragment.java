package com.tagcommander.lib.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import reg.jaldavex.sport.R.id;
import reg.jaldavex.sport.R.layout;

public class InfoFragment extends Fragment {
    private Button backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(layout.fragment_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        this.backButton = (Button) getView().findViewById(id.back_button);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InfoFragment.this.getFragmentManager().popBackStack();
            }
        });
        ((TCPrivacyCenter) getActivity()).getManager().getConfig();
        throw null;
    }
}
