/*
 * Epoxy model for a view that carries no data: it creates an EmptyLanritorView in code, binds
 * nothing to it, and equals any other instance when the base model fields match. Epoxy calls addTo
 * when the model joins a controller, then handlePreBind, bind and handlePostBind around each bind,
 * and both hooks check that the model was not changed after it was added.
 */
package app.lanritor.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the empty co-host slot.
 */
public class EmptyLanriTorEpoxyViewModel
    extends EpoxyModel<EmptyLanritorView>
    implements GeneratedModel<EmptyLanritorView> {

  @Override
  public void handlePostBind(EmptyLanritorView object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
                            EmptyLanritorView object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base class has added the model, registering it for debug validation so the
    // pre- and post-bind checks have a state to compare against.
    addWithDebugValidation(controller);
  }

  /**
   * There are no properties, so binding leaves the view exactly as buildView made it.
   */
  @Override
  public void bind(EmptyLanritorView object) {
  }

  @Override
  public void bind(EmptyLanritorView object, EpoxyModel previousModel) {
  }

  @Override
  public void unbind(EmptyLanritorView object) {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EmptyLanriTorEpoxyViewModel)) {
      return false;
    }
    // With no fields of its own, equality rests wholly on the base model, such as its id.
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each zero term only multiplies the running value by 31, so a base hash of 1 ends as 31^4 =
    // 923521.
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
  public int getViewType() {
    return 0;
  }

  @Override
  public View buildView(ViewGroup parent) {
    // Built in code with wrap-content width and height; getDefaultLayout throws, so views come
    // from here rather than from a layout.
    EmptyLanritorView view = new EmptyLanritorView(parent.getContext());
    view.setLayoutParams(
        new ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // Takes the full span count passed in, e.g. all 3 columns of a 3-column grid.
    return width;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported"
            +
            " for views created programmatically.");
  }

  @Override
  public EmptyLanriTorEpoxyViewModel id(long id) {
    // Returns this so calls chain with the concrete model type.
    super.id(id);
    return this;
  }

}
