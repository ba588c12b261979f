// Stand-in for Groupie (com.xwray.groupie.Section): a group of child groups with an optional header
// and an optional placeholder that shows while the children hold no rows; with hideWhenEmpty set,
// an empty section shows nothing at all.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group, GroupDataObserver {

    @Nullable
    private GroupDataObserver parentDataObserver;
    @Nullable
    private final Group header;
    @Nullable
    private Group placeholder;
    private final List<Group> children = new ArrayList<>();
    private boolean hideWhenEmpty = false;
    private boolean isHeaderVisible = true;
    private boolean isPlaceholderVisible = false;

    public Section() {
        this(null, new ArrayList<Group>());
    }

    public Section(@Nullable Group header) {
        this(header, new ArrayList<Group>());
    }

    public Section(@Nullable Group header, @NonNull Collection<? extends Group> children) {
        this.header = header;
        if (header != null) header.registerGroupDataObserver(this);
        addAll(children);
    }

    /** The child groups, without header or placeholder. */
    @NonNull
    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    // ---- rows --------------------------------------------------------------------------------

    /** The groups shown, in order: header, placeholder, children. */
    private List<Group> shownGroups() {
        List<Group> shown = new ArrayList<>(children.size() + 2);
        if (header != null && isHeaderVisible) shown.add(header);
        if (placeholder != null && isPlaceholderVisible) shown.add(placeholder);
        shown.addAll(children);
        return shown;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : shownGroups()) count += group.getItemCount();
        return count;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int offset = 0;
        for (Group group : shownGroups()) {
            int size = group.getItemCount();
            if (position < offset + size) return group.getItem(position - offset);
            offset += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + offset + " items");
    }

    private int getItemCountBeforeGroup(@NonNull Group group) {
        int count = 0;
        for (Group shown : shownGroups()) {
            if (shown == group) return count;
            count += shown.getItemCount();
        }
        return -1;
    }

    private int getHeaderItemCount() {
        return header != null && isHeaderVisible ? header.getItemCount() : 0;
    }

    private boolean isEmpty() {
        for (Group child : children) {
            if (child.getItemCount() > 0) return false;
        }
        return true;
    }

    // ---- children ----------------------------------------------------------------------------

    public void add(@NonNull Group group) {
        addChild(group);
        refreshEmptyState();
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) addChild(group);
        refreshEmptyState();
    }

    public void removeAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) removeChild(group);
        refreshEmptyState();
    }

    public void clear() {
        if (children.isEmpty()) return;
        removeAll(new ArrayList<>(children));
    }

    /** Replaces the children with the given groups. */
    public void update(@NonNull Collection<? extends Group> groups) {
        for (Group group : new ArrayList<>(children)) removeChild(group);
        for (Group group : groups) addChild(group);
        refreshEmptyState();
    }

    private void addChild(@NonNull Group group) {
        int position = getItemCount();
        group.registerGroupDataObserver(this);
        children.add(group);
        notifyItemRangeInserted(position, group.getItemCount());
    }

    private void removeChild(@NonNull Group group) {
        int position = getItemCountBeforeGroup(group);
        if (position < 0) return;
        children.remove(group);
        group.unregisterGroupDataObserver(this);
        notifyItemRangeRemoved(position, group.getItemCount());
    }

    // ---- placeholder and empty state ---------------------------------------------------------

    public void setPlaceholder(@NonNull Group placeholder) {
        if (this.placeholder != null) removePlaceholder();
        this.placeholder = placeholder;
        placeholder.registerGroupDataObserver(this);
        refreshEmptyState();
    }

    public void removePlaceholder() {
        if (placeholder == null) return;
        hidePlaceholder();
        placeholder.unregisterGroupDataObserver(this);
        placeholder = null;
    }

    public void setHideWhenEmpty(boolean hide) {
        if (hideWhenEmpty == hide) return;
        hideWhenEmpty = hide;
        refreshEmptyState();
    }

    private void refreshEmptyState() {
        if (isEmpty()) {
            if (hideWhenEmpty) {
                hidePlaceholder();
                hideHeader();
            } else {
                showPlaceholder();
                showHeader();
            }
        } else {
            hidePlaceholder();
            showHeader();
        }
    }

    private void showPlaceholder() {
        if (isPlaceholderVisible || placeholder == null) return;
        isPlaceholderVisible = true;
        notifyItemRangeInserted(getHeaderItemCount(), placeholder.getItemCount());
    }

    private void hidePlaceholder() {
        if (!isPlaceholderVisible || placeholder == null) return;
        int position = getHeaderItemCount();
        isPlaceholderVisible = false;
        notifyItemRangeRemoved(position, placeholder.getItemCount());
    }

    private void showHeader() {
        if (isHeaderVisible || header == null) return;
        isHeaderVisible = true;
        notifyItemRangeInserted(0, header.getItemCount());
    }

    private void hideHeader() {
        if (!isHeaderVisible || header == null) return;
        isHeaderVisible = false;
        notifyItemRangeRemoved(0, header.getItemCount());
    }

    // ---- observers ---------------------------------------------------------------------------

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        parentDataObserver = groupDataObserver;
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        if (parentDataObserver == groupDataObserver) parentDataObserver = null;
    }

    private void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (parentDataObserver != null && itemCount > 0) {
            parentDataObserver.onItemRangeInserted(this, positionStart, itemCount);
        }
    }

    private void notifyItemRangeRemoved(int positionStart, int itemCount) {
        if (parentDataObserver != null && itemCount > 0) {
            parentDataObserver.onItemRangeRemoved(this, positionStart, itemCount);
        }
    }

    /** A change inside a group that is not shown (a hidden placeholder or header) is not passed on. */
    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        int before = getItemCountBeforeGroup(group);
        if (before < 0) return;
        notifyItemRangeInserted(before + positionStart, itemCount);
        if (children.contains(group)) refreshEmptyState();
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        int before = getItemCountBeforeGroup(group);
        if (before < 0) return;
        notifyItemRangeRemoved(before + positionStart, itemCount);
        if (children.contains(group)) refreshEmptyState();
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        int before = getItemCountBeforeGroup(group);
        if (before < 0 || parentDataObserver == null) return;
        parentDataObserver.onItemMoved(this, before + fromPosition, before + toPosition);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload) {
        int before = getItemCountBeforeGroup(group);
        if (before < 0 || parentDataObserver == null) return;
        parentDataObserver.onItemRangeChanged(this, before + positionStart, itemCount, payload);
    }
}
