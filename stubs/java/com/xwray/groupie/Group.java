// Stand-in for Groupie (com.xwray.groupie.Group), which no registry here serves: a run of list rows
// that an adapter or a parent group shows, with an observer told of its changes.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {

    int getItemCount();

    @NonNull
    Item getItem(int position);

    void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);
}
