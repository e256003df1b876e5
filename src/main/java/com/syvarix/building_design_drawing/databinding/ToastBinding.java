/*
 * Binds a custom toast layout, a linear layout holding an image and a text view, to typed fields.
 * The root is stored in the public field toastLayoutRoot, so it can be reached both through that
 * field and through getRoot.
 */
package com.syvarix.building_design_drawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.building_design_drawing.R;

public final class ToastBinding implements ViewBinding {
    public final ImageView image;
    public final TextView text;
    public final LinearLayout toastLayoutRoot;

    private ToastBinding(LinearLayout toastLayoutRoot, ImageView image, TextView text) {
        this.toastLayoutRoot = toastLayoutRoot;
        this.image = image;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return this.toastLayoutRoot;
    }

    public static ToastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    public static ToastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToastBinding bind(View rootView) {
        // image is searched first, and text only if image exists; id is updated before each
        // search, so the exception names whichever of the two is missing first.
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image != null) {
            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
            if (text != null) {
                return new ToastBinding((LinearLayout) rootView, image, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
