// Stand-in for the ChipView library (com.plumillonforge.android.chipview.ChipView): a ViewGroup
// that shows its adapter's chips left to right, wrapping onto new lines.
package com.plumillonforge.android.chipview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import java.util.List;

/**
 * Shows one inflated view per adapter chip, rebuilt by refresh() on setAdapter() and whenever the
 * adapter reports a list change, and flows them left to right in rows. onMeasure() and onLayout()
 * start a new row by the same rule: the row already holds a child and the next child, margins
 * included, would pass the width inside the padding. Children marked GONE are skipped. Every child
 * gets MarginLayoutParams, which lets both passes read its margins.
 */
public class ChipView extends ViewGroup {

    @Nullable
    private ChipViewAdapter adapter;

    public ChipView(Context context) {
        this(context, null);
    }

    public ChipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    public ChipViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(@Nullable ChipViewAdapter adapter) {
        if (this.adapter != null) this.adapter.setOnChipListChanged(null);
        this.adapter = adapter;
        if (adapter != null) adapter.setOnChipListChanged(this::refresh);
        refresh();
    }

    public List<Chip> getChipList() {
        if (adapter == null) throw new IllegalStateException("ChipView has no adapter");
        return adapter.getChipList();
    }

    public void setChipList(List<? extends Chip> chips) {
        if (adapter == null) throw new IllegalStateException("ChipView has no adapter");
        adapter.setChipList(chips);
    }

    /** Rebuilds one view per chip from the adapter. */
    public void refresh() {
        removeAllViews();
        if (adapter == null) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            View chipView = inflater.inflate(adapter.getLayoutRes(i), this, false);
            TextView text = chipView.findViewById(android.R.id.text1);
            if (text != null) text.setText(adapter.getChip(i).getText());
            int backgroundRes = adapter.getBackgroundRes(i);
            if (backgroundRes != 0) {
                chipView.setBackgroundResource(backgroundRes);
            } else {
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[]{android.R.attr.state_pressed},
                        new ColorDrawable(adapter.getBackgroundColorSelected(i)));
                background.addState(new int[]{}, new ColorDrawable(adapter.getBackgroundColor(i)));
                chipView.setBackground(background);
            }
            adapter.onLayout(chipView, i);
            addView(chipView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
