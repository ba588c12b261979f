// Stand-in for Groupie (com.xwray.groupie.Section): a group of child groups with an optional
// placeholder that shows while the children hold no rows; with hideWhenEmpty set, an empty section
// shows nothing at all. The app gives no section a header, so this stand-in has none.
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
    private Group placeholder;
    private final List<Group> children = new ArrayList<>();
    private boolean hideWhenEmpty = false;
    private boolean isPlaceholderVisible = false;

    public Section() {
        this(null, new ArrayList<Group>());
    }

    public Section(@Nullable Group header, @NonNull Collection<? extends Group> children) {
        // Groupie's Section accepts a header and shows it as its first rows, but this stub throws
        // for any non-null header.
        if (header != null) throw new UnsupportedOperationException("This Section stand-in has no header");
        addAll(children);
    }

    /** The child groups, without the placeholder. */
    @NonNull
    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    // ---- rows --------------------------------------------------------------------------------

    /** The groups shown, in order: placeholder, children. */
    private List<Group> shownGroups() {
        List<Group> shown = new ArrayList<>(children.size() + 1);
        if (placeholder != null && isPlaceholderVisible) shown.add(placeholder);
        shown.addAll(children);
        return shown;
    }

    @Override
    public int getItemCount() {
        return Groups.itemCount(shownGroups());
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        return Groups.item(shownGroups(), position);
    }

    private int getItemCountBeforeGroup(@NonNull Group group) {
        return Groups.itemCountBefore(shownGroups(), group);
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

    private void removePlaceholder() {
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
        if (isEmpty() && !hideWhenEmpty) showPlaceholder();
        else hidePlaceholder();
    }

    private void showPlaceholder() {
        if (isPlaceholderVisible || placeholder == null) return;
        isPlaceholderVisible = true;
        notifyItemRangeInserted(0, placeholder.getItemCount());
    }

    private void hidePlaceholder() {
        if (!isPlaceholderVisible || placeholder == null) return;
        isPlaceholderVisible = false;
        notifyItemRangeRemoved(0, placeholder.getItemCount());
    }

    // ---- observers ---------------------------------------------------------------------------

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        // Groupie's Section keeps a list of observers and notifies each of them, but this stub
        // keeps only one, so a second registration replaces the first.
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

    /** A change inside a group that is not shown (a hidden placeholder) is not passed on. */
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
