/*
 * Holds one list row's views so an adapter can fill them without repeated lookups. inflate
 * inflates the row against the given parent for its layout params and attaches it only when asked,
 * and the private constructor finds the four views once.
 */
package com.ixtevik.curriculo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixtevik.curriculo.R;

/**
 * Binding of list_item_xp, one entry of a section editor's list: its title, subtitle, period and
 * the button that opens its options.
 */
public final class ListItemXpBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView subtitle;
    public final TextView period;
    public final ImageView options;

    private ListItemXpBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.subtitle = rootView.findViewById(R.id.subtitle);
        this.period = rootView.findViewById(R.id.period);
        this.options = rootView.findViewById(R.id.options);
    }

    public static ListItemXpBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_xp, parent, false);
        // When the parent is a RecyclerView, attachToParent must be false: RecyclerView adds item
        // views itself, so an addView here would attach the row twice.
        if (attachToParent) parent.addView(root);
        return new ListItemXpBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
