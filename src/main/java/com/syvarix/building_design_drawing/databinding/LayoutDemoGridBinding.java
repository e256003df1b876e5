/*
 * Holds only the root linear layout of a grid layout resource and exposes no child views. Both
 * inflate overloads end in bind, and the one-argument form builds a detached root with no parent.
 */
package com.syvarix.building_design_drawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.syvarix.building_design_drawing.R;

public final class LayoutDemoGridBinding implements ViewBinding {
    private final LinearLayout rootView;

    private LayoutDemoGridBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutDemoGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutDemoGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_demo_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutDemoGridBinding bind(View rootView) {
        // No children are looked up, so the null check is the only validation; a root of another
        // view type throws ClassCastException at the cast.
        if (rootView != null) {
            return new LayoutDemoGridBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
