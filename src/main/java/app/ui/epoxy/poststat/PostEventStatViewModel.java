package app.ui.epoxy.poststat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import e.d.epoxy.n;
import e.d.epoxy.s;
import e.d.epoxy.u;
import e.d.epoxy.v;

import java.util.BitSet;
import java.util.Objects;

import postevent.model.StatItem;

/**
 * Epoxy model showing one post-event stat in a {@link PostEventStatItemView}.
 */
public class PostEventStatViewModel extends s
    implements v {

  /**
   * Bit 0 must be set before c() runs, or c() throws IllegalStateException after the model has
   * already been added to the controller.
   */
  public final BitSet setFlags = new BitSet(1);
  public StatItem postEventStatItem;

  /**
   * Reads the StatItem stored on the view, not this model's field, so it shows whatever e() or f()
   * last assigned there; a null item throws NullPointerException.
   */
  @Override
  public void a(Object view, int position) {
    PostEventStatItemView itemView = (PostEventStatItemView) view;
    t("The model was changed during the bind call.", position);
    // Show the stat's icon, its count ("--" when negative) and its label
    AppCompatImageView iconView = itemView.binding.postEventItemIcon;
    iconView.setImageResource(itemView.postEventStatItem.iconRes);
    TextView numberView = itemView.binding.postEventItemNumber;
    int count = itemView.postEventStatItem.count;
    numberView.setText(count >= 0 ? String.valueOf(count) : "--");
    TextView nameView = itemView.binding.postEventItemName;
    Context context = itemView.getContext();
    nameView.setText(context.getString(itemView.postEventStatItem.nameRes));
  }

  @Override
  public void b(u holder, Object view, int position) {
    t("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The view is created in code with full parent width and content height, which is why i() throws
   * instead of returning a layout id.
   */
  @Override
  public View h(ViewGroup parent) {
    PostEventStatItemView postEventStatItemView = new PostEventStatItemView(parent.getContext());
    postEventStatItemView.setLayoutParams(
        new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    );
    return postEventStatItemView;
  }

  @Override
  public void e(Object view) {
    ((PostEventStatItemView) view).postEventStatItem = postEventStatItem;
  }

  /**
   * The item is reassigned only when the previous model is of another type or the item's presence
   * changed; two different non-null items leave the view's old item in place.
   */
  @Override
  public void f(Object view, s previousModel) {
    PostEventStatItemView itemView = (PostEventStatItemView) view;
    if (!(previousModel instanceof PostEventStatViewModel)) {
      itemView.postEventStatItem = this.postEventStatItem;
      return;
    }
    PostEventStatViewModel that = (PostEventStatViewModel) previousModel;
    if ((this.postEventStatItem == null) != (that.postEventStatItem == null)) {
      itemView.postEventStatItem = this.postEventStatItem;
    }
  }

  @Override
  public int i() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views "
        + "created programmatically.");
  }

  @Override
  public s l(long id) {
    super.l(id);
    return this;
  }

  @Override
  public void c(n controller) {
    controller.addInternal(this);
    super.d(controller);
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for postEventStatItem");
    }
  }

  @Override
  public void s(Object view) {
  }

  @Override
  public String toString() {
    return "PostEventStatEpoxyViewModel_{postEventStatItem_PostEventStat="
        + postEventStatItem
        + "}"
        + super.toString();
  }

  /**
   * Only whether postEventStatItem is null counts, the same 0/1 flag that equals compares, so
   * equal models hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (postEventStatItem != null ? 1 : 0);
    return result;
  }

  /**
   * Item contents are not compared, only whether each side has one.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PostEventStatViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PostEventStatViewModel that = (PostEventStatViewModel) o;
    Objects.requireNonNull(that);
    if ((postEventStatItem == null) != (that.postEventStatItem == null)) {
      return false;
    }
    return true;
  }

  /**
   * Always spans the full row, whatever the position or item count.
   */
  @Override
  public int j(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int k() {
    return 0;
  }
}
