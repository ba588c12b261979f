// Stand-in for Groupie (com.xwray.groupie.GroupieViewHolder): the RecyclerView holder of one row,
// remembering the Item bound to it.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {

    private Item item;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    void bind(@NonNull Item item) {
        this.item = item;
    }

    void unbind() {
        item = null;
    }

    @Nullable
    public Item getItem() {
        return item;
    }
}
