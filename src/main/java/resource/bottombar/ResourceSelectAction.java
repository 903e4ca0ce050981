/*
 * Click handler for resource bar rows, written as a four-argument Kotlin function. Clicking a
 * ResourceItem makes it the only selected row, redraws that row, and scrolls the list to it.
 */
package resource.bottombar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;

import com.ixritro.craftandfight.blacksmithactivity.presentation.resourcebottombar.ResourceBottomBar;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resource.bottombar.item.ResourceItem;

public final class ResourceSelectAction extends Lambda implements Function4 {
  private final ResourceBottomBar bottomBar;

  /**
   * Bridge from the untyped Function4 call: it casts each argument and unboxes the position before
   * calling the typed overload.
   */
  @Override public Object invoke(Object view, Object adapter, Object item, Object position) {
    return invoke((View) view, (IAdapter) adapter, (IItem) item, ((Number) position).intValue());
  }

  public final boolean invoke(View view, IAdapter adapter, IItem item, int position) {
    Intrinsics.checkParameterIsNotNull(adapter, "adapter");
    Intrinsics.checkParameterIsNotNull(item, "item");
    // Clicks on other item kinds do nothing.
    if (item instanceof ResourceItem) {
      ResourceBottomBar.clearSelectionOf(bottomBar, adapter);
      item.setSelected(true);
      bottomBar.itemAdapter.notifyAdapterItemChanged(position, null);
      ((RecyclerView) bottomBar._$_findCachedViewById(ViewIds.list)).scrollToPosition(position);
      // Selecting a resource also stores its type as the selected one through the presenter.
      bottomBar.getPresenter().onResourceUpdated(((ResourceItem) item).getResource());
    }

    // Returns false in every case, so the click is not reported as consumed.
    return false;
  }

  public ResourceSelectAction(ResourceBottomBar bottomBar) {
    super(4);
    this.bottomBar = bottomBar;
  }
}
