package app.lanritor.view;

import android.view.View;
import android.view.ViewGroup;

import e.d.epoxy.n;
import e.d.epoxy.s;
import e.d.epoxy.u;
import e.d.epoxy.v;

/**
 * Epoxy model for the empty co-host slot.
 */
public class EmptyLanriTorEpoxyViewModel
    extends s
    implements v {

  /**
   * Only the consistency check runs, because this model has no values to bind.
   */
  @Override
  public void a(Object object, int index) {
    t("The model was changed during the bind call.", index);
  }

  @Override
  public void b(u holder,
                            Object object, int index) {
    t("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void c(n controller) {
    // Adds itself and runs d. There is no required field to check afterwards.
    controller.addInternal(this);
    d(controller);
  }

  /**
   * e, f and s are empty because the model carries no state to push to or clear from the view.
   */
  @Override
  public void e(Object object) {
  }

  @Override
  public void f(Object object, s previousModel) {
  }

  @Override
  public void s(Object object) {
  }

  /**
   * Any two instances are equal whenever super.equals agrees, since there are no fields of its
   * own.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EmptyLanriTorEpoxyViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The zero terms only scale the super hash by 31^4 = 923521.
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    return result;
  }

  @Override
  public String toString() {
    return "EmptyLanriTorEpoxyViewModel_{"
        +
        "}"
        + super.toString();
  }

  @Override
  public int k() {
    return 0;
  }

  @Override
  public View h(ViewGroup parent) {
    // The view wraps its content in both directions, unlike full-width rows.
    EmptyLanritorView view = new EmptyLanritorView(parent.getContext());
    view.setLayoutParams(
        new ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int j(int width, int height, int position) {
    return width;
  }

  /**
   * h builds the view in code, so no layout resource exists and this always throws.
   */
  @Override
  public int i() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported"
            +
            " for views created programmatically.");
  }

  @Override
  public s l(long id) {
    super.l(id);
    return this;
  }

}
