// Stand-in for Groupie (com.xwray.groupie.Item): one row of a list, a group of size one. Its layout
// id is the view type; subclasses fill the row in bind().
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends GroupieViewHolder> implements Group {

    private static final AtomicLong ID_COUNTER = new AtomicLong(0);

    @Nullable
    protected GroupDataObserver parentDataObserver;
    private final long id = ID_COUNTER.decrementAndGet();

    @NonNull
    @SuppressWarnings("unchecked")
    public VH createViewHolder(@NonNull View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    public abstract void bind(@NonNull VH viewHolder, int position);

    public void bind(@NonNull VH viewHolder, int position, @NonNull List<Object> payloads) {
        bind(viewHolder, position);
    }

    /** Called by the adapter: remembers this item on the holder, then binds it. */
    final void bindHolder(@NonNull VH viewHolder, int position, @NonNull List<Object> payloads) {
        // Groupie's Item also hands the adapter's click and long-click listeners to the holder at
        // this point, but this stub binds no listeners, so a row gets no click handling from here.
        viewHolder.bind(this);
        bind(viewHolder, position, payloads);
    }

    @CallSuper
    public void unbind(@NonNull VH viewHolder) {
        viewHolder.unbind();
    }

    public void onViewAttachedToWindow(@NonNull VH viewHolder) {
    }

    @LayoutRes
    public abstract int getLayout();

    public long getId() {
        return id;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        if (position == 0) return this;
        throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an Item is a Group of size 1");
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        this.parentDataObserver = groupDataObserver;
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        parentDataObserver = null;
    }
}
