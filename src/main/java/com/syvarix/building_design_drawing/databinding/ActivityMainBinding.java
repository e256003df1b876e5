/*
 * Holds typed references into the main screen layout, a constraint layout whose only required
 * child is a shimmer recycler view. Both inflate overloads end in bind, which resolves that child
 * once and fails fast if the layout lacks it.
 */
package com.syvarix.building_design_drawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.syvarix.building_design_drawing.R;

public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ShimmerRecyclerView shimmerRecyclerView;

    private ActivityMainBinding(ConstraintLayout rootView, ShimmerRecyclerView shimmerRecyclerView) {
        this.rootView = rootView;
        this.shimmerRecyclerView = shimmerRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout params; the root is attached afterwards
     * with addView when requested, which needs a non-null parent.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // With a single required child there is no id tracking: a failed lookup always reports the
        // shimmer recycler view's resource name, and a root that is not a ConstraintLayout fails
        // at the cast.
        ShimmerRecyclerView shimmerRecyclerView = (ShimmerRecyclerView) ViewBindings.findChildViewById(rootView, R.id.shimmer_recycler_view);
        if (shimmerRecyclerView != null) {
            return new ActivityMainBinding((ConstraintLayout) rootView, shimmerRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.shimmer_recycler_view)));
    }
}
