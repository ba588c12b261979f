// Stand-in for Groupie: the row arithmetic over a list of groups that Section and GroupAdapter share.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import java.util.List;

final class Groups {

    private Groups() {
    }

    static int itemCount(@NonNull List<? extends Group> groups) {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @NonNull
    static Item item(@NonNull List<? extends Group> groups, int position) {
        int offset = 0;
        for (Group group : groups) {
            int size = group.getItemCount();
            if (position < offset + size) return group.getItem(position - offset);
            offset += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + offset + " items");
    }

    /** The rows before [group] in the list, or -1 if the list does not hold it. */
    static int itemCountBefore(@NonNull List<? extends Group> groups, @NonNull Group group) {
        int count = 0;
        for (Group g : groups) {
            if (g == group) return count;
            count += g.getItemCount();
        }
        return -1;
    }
}
