/*
 * Wraps a placeholder item layout whose root is a linear layout with no children exposed as
 * fields, so the holder keeps only the root. inflate creates the root, optionally attaches it to
 * the parent and passes it to bind.
 */
package com.syvarix.building_design_drawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.syvarix.building_design_drawing.R;

public final class ItemImageShimmerViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ItemImageShimmerViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemImageShimmerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemImageShimmerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_shimmer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImageShimmerViewBinding bind(View rootView) {
        // Only a null root is rejected here; a non-null root that is not a LinearLayout fails at
        // the cast with ClassCastException instead.
        if (rootView != null) {
            return new ItemImageShimmerViewBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
