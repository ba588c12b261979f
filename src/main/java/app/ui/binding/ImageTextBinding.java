/*
 * Binds one post-event item row. inflate creates post_event_item_view, optionally adds it to a
 * parent, and passes it to bind. bind finds the icon, number text and name text by id, throwing
 * with the id of the first one absent. All three children are stored, with the number view in
 * postEventItemNumber and the name view in postEventItemName.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView postEventItemIcon;

    @NonNull
    public final AlohaTextView postEventItemNumber;

    @NonNull
    public final AlohaTextView postEventItemName;

    public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull AlohaTextView title, @NonNull AlohaTextView subtitle) {
        this.rootView = rootView;
        this.postEventItemIcon = imageView;
        this.postEventItemNumber = title;
        this.postEventItemName = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false so that the return value is the new row rather than the parent,
        // and bind receives the row. If attachToParent is true, parent must not be null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.post_event_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The checks run icon, number, name. For example, a row that lacks only
        // post_event_item_name passes two checks and breaks with id at that name id, which the
        // message then reports.
        missingId: {
            id = R.id.post_event_item_icon;
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.post_event_item_number;
            AlohaTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.post_event_item_name;
            AlohaTextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            // The row's root must be a ConstraintLayout, or this cast throws.
            return new ImageTextBinding((ConstraintLayout) rootView, imageView, title, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
