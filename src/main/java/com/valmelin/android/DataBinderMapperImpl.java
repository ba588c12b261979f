/*
 * Maps layouts to data bindings for the app module but lists no layouts of its own, so lookups
 * here yield only null, 0 or the tag check. The binding framework also consults the mappers
 * returned by collectDependencies, which are the base adapters and the streaming module.
 */
package com.valmelin.android;

import android.util.SparseArray;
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
    result.add(new com.valmelin.android.streaming.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // SparseIntArray.get returns 0 for an absent key and this table is empty, so the check never
      // fires and null is returned for every layout.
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagMap.tagLayoutIds.get(tag);
    // A tag missing from the empty map gives 0, as does a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the "_all" id (0) is known; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class TagMap {
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(0);
  }
}
