/*
 * Lists no layouts of its own, so its lookups yield null or 0. Its role is to name the base
 * adapters and messaging mappers as dependencies, so their bindings are reachable from the
 * streaming module.
 */
package com.valmelin.android.streaming;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  // maps layout resource ids to binding indices
  public static final SparseIntArray LAYOUT_INDICES = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The app mapper lists this one and this one lists messaging, so the app reaches the chat item
    // bindings through this chain.
    result.add(new com.valmelin.android.messaging.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // With the table empty the tag check never fires, and null comes back for any layout id.
      if (LAYOUT_INDICES.get(layoutId) > 0 && view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if (views == null || views.length == 0) {
        return null;
      }
      if (LAYOUT_INDICES.get(layoutId) > 0 && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }

    return null;
  }

  /**
   * Names of the binding variable ids; only "_all" (0) is known to this mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // TagMap is empty, so any tag, null or not, gives 0.
    Integer tmpVal = TagMap.tagLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class TagMap {
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(0);
  }
}
