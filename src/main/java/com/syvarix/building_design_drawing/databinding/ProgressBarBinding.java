/*
 * Binds a progress layout, a relative layout containing a progress bar and a title text, to typed
 * fields. A caller gets an instance from inflate, which may attach the root to a parent, or from
 * bind on an existing root. Either way both children must be present, or no holder is built.
 */
package com.syvarix.building_design_drawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.building_design_drawing.R;

public final class ProgressBarBinding implements ViewBinding {
    public final ProgressBar idPbar;
    public final TextView idTitle;
    private final RelativeLayout rootView;

    private ProgressBarBinding(RelativeLayout rootView, ProgressBar idPbar, TextView idTitle) {
        this.rootView = rootView;
        this.idPbar = idPbar;
        this.idTitle = idTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ProgressBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation even when the root is not attached; with
     * attachToParent true it must be non-null.
     */
    public static ProgressBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressBarBinding bind(View rootView) {
        // id follows the lookup in progress, so a missing id_pbar and a missing id_title each give
        // a message naming that view; id_title is only searched once id_pbar is found.
        int id = R.id.id_pbar;
        ProgressBar idPbar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.id_pbar);
        if (idPbar != null) {
            id = R.id.id_title;
            TextView idTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.id_title);
            if (idTitle != null) {
                return new ProgressBarBinding((RelativeLayout) rootView, idPbar, idTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
