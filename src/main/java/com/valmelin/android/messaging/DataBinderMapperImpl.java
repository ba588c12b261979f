/*
 * Maps eight live-stream chat item layouts to their binding classes. getLayoutId turns a view's
 * tag string into a layout resource id through TagMap, and getDataBinder turns that id into a
 * local index through LAYOUT_INDICES, then checks the tag and builds the binding. For example, the
 * tag "layout/item_live_stream_chat_shop_0" gives R.layout.item_live_stream_chat_shop, index 5 and
 * a ProductCardBindingImpl. Layouts outside the table give 0 or null.
 */
package com.valmelin.android.messaging;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valmelin.android.R;

import app.ui.binding5.GiftMessageBindingImpl;
import app.ui.binding5.SimpleTextBindingImpl;
import app.ui.binding5.TextBindingImpl;
import app.ui.binding5.ClearableTextBindingImpl;
import app.ui.binding5.ProductCardBindingImpl;
import app.ui.binding5.ProductCardHolderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  // maps layout resource ids to binding indices
  public static final SparseIntArray LAYOUT_INDICES = new SparseIntArray(8);

  static {
    LAYOUT_INDICES.put(R.layout.item_live_chat_super_like_2, 1);
    LAYOUT_INDICES.put(R.layout.item_live_stream_chat_message_group, 2);
    LAYOUT_INDICES.put(R.layout.item_live_stream_chat_message_public, 3);
    LAYOUT_INDICES.put(R.layout.item_live_stream_chat_message_system, 4);
    LAYOUT_INDICES.put(R.layout.item_live_stream_chat_shop, 5);
    LAYOUT_INDICES.put(R.layout.item_live_stream_chat_shop_group, 6);
    LAYOUT_INDICES.put(R.layout.item_live_stream_chat_shop_public, 7);
    LAYOUT_INDICES.put(R.layout.item_live_stream_new_follower_announce, 8);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the base adapters mapper is listed; unlike the app and streaming mappers, this one
    // names no module mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_INDICES.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with an untagged view fails with RuntimeException before any binding is
      // made.
      Object tag = view.getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
      // Each case accepts only its own layout's tag string and otherwise throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/item_live_chat_super_like_2_0".equals(tag)) {
            return new GiftMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_chat_super_like_2 is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/item_live_stream_chat_message_group_0".equals(tag)) {
            return new SimpleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_stream_chat_message_group is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/item_live_stream_chat_message_public_0".equals(tag)) {
            return new TextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_stream_chat_message_public is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/item_live_stream_chat_message_system_0".equals(tag)) {
            return new ClearableTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_stream_chat_message_system is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/item_live_stream_chat_shop_0".equals(tag)) {
            return new ProductCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_stream_chat_shop is invalid. Received: " + tag);
        }
        // Cases 6 and 7 both build ProductCardHolderBindingImpl, and cases 3 and 8 both build
        // TextBindingImpl, each from a different tag.
        case  6: {
          if("layout/item_live_stream_chat_shop_group_0".equals(tag)) {
            return new ProductCardHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_stream_chat_shop_group is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/item_live_stream_chat_shop_public_0".equals(tag)) {
            return new ProductCardHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_stream_chat_shop_public is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/item_live_stream_new_follower_announce_0".equals(tag)) {
            return new TextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_stream_new_follower_announce is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from the table, since every matched case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if (views == null || views.length == 0) {
        return null;
      }
      // Only the first view's tag is checked, and null is returned even for known layouts, so
      // multi-view layouts get no binding from this mapper.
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
    // A null tag or one missing from TagMap gives 0.
    Integer tmpVal = TagMap.tagLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class TagMap {
    /**
     * Holds the same eight layouts as LAYOUT_INDICES, keyed by their "layout/<name>_0" tag; adding
     * a layout means adding it to both tables and a case to getDataBinder.
     */
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(8);

    static {
      tagLayoutIds.put("layout/item_live_chat_super_like_2_0", R.layout.item_live_chat_super_like_2);
      tagLayoutIds.put("layout/item_live_stream_chat_message_group_0", R.layout.item_live_stream_chat_message_group);
      tagLayoutIds.put("layout/item_live_stream_chat_message_public_0", R.layout.item_live_stream_chat_message_public);
      tagLayoutIds.put("layout/item_live_stream_chat_message_system_0", R.layout.item_live_stream_chat_message_system);
      tagLayoutIds.put("layout/item_live_stream_chat_shop_0", R.layout.item_live_stream_chat_shop);
      tagLayoutIds.put("layout/item_live_stream_chat_shop_group_0", R.layout.item_live_stream_chat_shop_group);
      tagLayoutIds.put("layout/item_live_stream_chat_shop_public_0", R.layout.item_live_stream_chat_shop_public);
      tagLayoutIds.put("layout/item_live_stream_new_follower_announce_0", R.layout.item_live_stream_new_follower_announce);
    }
  }
}
