/*
 * Forwards a click on a blacksmith row to that item's callback, passing the item's ItemType.
 */
package blacksmith.item;

import android.view.View;

public final class BlacksmithItemClickListener implements View.OnClickListener {
  private final BlacksmithItem item;

  public BlacksmithItemClickListener(BlacksmithItem item) {
    this.item = item;
  }

  @Override public final void onClick(View view) {
    item.getOnClickAction().invoke(item.getItemType());
  }
}
