/*
 * Wraps the detail screen layout, a constraint layout holding a progress bar and a web view, so
 * callers reach those children through typed fields instead of repeated lookups. A caller either
 * calls one of the two inflate methods, which both end in bind, or passes an already inflated root
 * straight to bind. bind checks that each required child exists before it builds the immutable
 * holder.
 */
package com.syvarix.building_design_drawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.building_design_drawing.R;

public final class ActivityDetailBinding implements ViewBinding {
    public final ProgressBar progressBar;
    private final ConstraintLayout rootView;
    public final WebView webView;

    private ActivityDetailBinding(ConstraintLayout rootView, ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while attaching is false lets the inflater take the root's layout params from
     * parent; attaching is then done by hand, and parent must be non-null when attachToParent is
     * true.
     */
    public static ActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDetailBinding bind(View rootView) {
        // id tracks the lookup being tried, so when progressBar resolves but webView does not, the
        // exception names webView.
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar != null) {
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
            if (webView != null) {
                return new ActivityDetailBinding((ConstraintLayout) rootView, progressBar, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
