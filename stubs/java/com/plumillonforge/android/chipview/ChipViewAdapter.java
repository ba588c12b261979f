// Stand-in for the ChipView library (com.plumillonforge.android.chipview.ChipViewAdapter): holds the
// chip list and says, per chip, which layout to inflate and how to colour it; a subclass finishes
// each chip view in onLayout().
package com.plumillonforge.android.chipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public abstract class ChipViewAdapter {

    private final Context context;
    private List<Chip> chipList = new ArrayList<>();
    @Nullable
    private Runnable onChipListChanged;

    public ChipViewAdapter(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public List<Chip> getChipList() {
        return chipList;
    }

    public void setChipList(List<? extends Chip> chips) {
        chipList = new ArrayList<>(chips);
        notifyUpdated();
    }

    public int getCount() {
        return chipList.size();
    }

    public Chip getChip(int position) {
        return chipList.get(position);
    }

    /** The ChipView showing this adapter; it rebuilds its chips when the list changes. */
    void setOnChipListChanged(@Nullable Runnable listener) {
        onChipListChanged = listener;
    }

    public void notifyUpdated() {
        if (onChipListChanged != null) onChipListChanged.run();
    }

    @LayoutRes
    public abstract int getLayoutRes(int position);

    @ColorInt
    public abstract int getBackgroundColor(int position);

    @ColorInt
    public abstract int getBackgroundColorSelected(int position);

    /** A drawable for the chip background, or 0 to use the two colours. */
    @DrawableRes
    public abstract int getBackgroundRes(int position);

    public abstract void onLayout(View view, int position);
}
