/*
 * FastAdapter list item that shows a name line and an optional description line inflated from
 * item_separator. Every instance reports the same type and layout ids, and getViewHolder wraps the
 * inflated view. The holder fills both TextViews on bind, hiding the description when it is empty,
 * and clears their text on unbind so a recycled row shows no stale content.
 */
package app.ui.separator;

import app.core.ViewIds;

import android.view.View;
import android.widget.TextView;

import com.ixritro.craftandfight.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public final class SeparatorItem extends AbstractItem<SeparatorItem.SeparatorViewHolder> {
  /**
   * Identical for every instance, so all separators share one view type and can reuse each other's
   * holders.
   */
  public final int viewType = R.id.separator;
  public final int layoutRes = R.layout.item_separator;
  public final String separatorName;
  public final String separatorDescription;

  public SeparatorItem(String separatorName, String separatorDescription) {
    this.separatorName = separatorName;
    this.separatorDescription = separatorDescription;
  }

  @Override public int getType() {
    return viewType;
  }

  @Override public int getLayoutRes() {
    return layoutRes;
  }

  @Override
  public SeparatorViewHolder getViewHolder(View v) {
    return new SeparatorViewHolder(v);
  }

  public static final class SeparatorViewHolder extends FastAdapter.ViewHolder {
    public SeparatorViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void bindView(IItem item, List payloads) {
      SeparatorItem separator = (SeparatorItem) item;
      TextView separatorName = (TextView) itemView.findViewById(ViewIds.separator_name);
      separatorName.setText(separator.separatorName);
      // The description line is only shown when there is text for it
      if (getDescription(separator).length() > 0) {
        TextView description = (TextView) itemView.findViewById(ViewIds.description);
        description.setVisibility(View.VISIBLE);
        description.setText(getDescription(separator));
      } else {
        TextView description = (TextView) itemView.findViewById(ViewIds.description);
        // Both branches set visibility because a recycled holder keeps whatever the previous item
        // left.
        description.setVisibility(View.GONE);
      }
    }

    @Override
    public void unbindView(IItem item) {
      TextView separatorName = (TextView) itemView.findViewById(ViewIds.separator_name);
      // Visibility is not reset here; the next bindView sets it again.
      separatorName.setText(null);
      TextView description = (TextView) itemView.findViewById(ViewIds.description);
      description.setText(null);
    }
  }

  /**
   * Returns the raw description; bindView treats an empty string as no description.
   */
  public static final String getDescription(SeparatorItem item) {
    return item.separatorDescription;
  }
}
