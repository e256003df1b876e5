/*
 * Binds one list item layout, a linear layout carrying a title, a description, an image and a
 * favorite icon, to typed fields that stay fixed for the holder's life. inflate either creates a
 * detached root or attaches it to the given parent, then hands it to bind. bind resolves the four
 * children in a fixed order and builds the holder only when every one is present.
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

public final class ItemBinding implements ViewBinding {
    public final TextView description;
    public final ImageView image;
    public final ImageView imageviewFavorite;
    private final LinearLayout rootView;
    public final TextView title;

    private ItemBinding(LinearLayout rootView, TextView description, ImageView image, ImageView imageviewFavorite, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.imageviewFavorite = imageviewFavorite;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly.
     */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBinding bind(View rootView) {
        // Lookups run as nested checks in the order description, image, favorite icon, title, and
        // id is reassigned before each one, so the exception names the first child not found; for
        // example, if description and image resolve but imageview_favorite does not, id holds
        // R.id.imageview_favorite at the throw and title is never searched.
        int id = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
        if (description != null) {
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
            if (image != null) {
                id = R.id.imageview_favorite;
                ImageView imageviewFavorite = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageview_favorite);
                if (imageviewFavorite != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                    if (title != null) {
                        return new ItemBinding((LinearLayout) rootView, description, image, imageviewFavorite, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
