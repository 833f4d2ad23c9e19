/*
 * Base for fragments that hands error messages and loading-indicator calls to the hosting
 * activity, so every subclass uses the host's shared UI for feedback.
 */
package com.melnemex.krishnasales.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnemex.krishnasales.activity.BaseActivity;

public class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The fragment must be attached to a BaseActivity, because the host is cast to that type
     * before the call.
     */
    protected void showError(String message) {
        ((BaseActivity) getActivity()).showError(message);
    }

    protected void showLoader() {
        ((BaseActivity) getActivity()).showLoader();
    }

    protected void hideLoader() {
        ((BaseActivity) getActivity()).hideLoader();
    }
}
