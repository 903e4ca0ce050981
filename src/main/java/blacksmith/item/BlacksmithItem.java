/*
 * Describes one craftable item row in a FastAdapter list. The item holds an ItemType and a click
 * callback. The adapter uses getType and getLayoutRes to pick and inflate the row, and
 * getViewHolder wraps the view. BlacksmithItemHolder.bindView fills name, cost and image from the
 * ItemType and installs a BlacksmithItemClickListener that hands the ItemType to the callback.
 */
package blacksmith.item;

import app.core.ViewIds;
import app.inventory.item.ItemType;
import app.logout.ImageLoader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixritro.craftandfight.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BlacksmithItem extends AbstractItem<BlacksmithItem.BlacksmithItemHolder> {

  /**
   * Constant view type id shared by every BlacksmithItem, so all of them reuse the same holders.
   */
  private final int typeId = R.id.craft_item_id;

  private final int layoutId = R.layout.blacksmith_item;

  @Override public int getType() {
    return typeId;
  }

  @Override public int getLayoutRes() {
    return layoutId;
  }

  @Override public BlacksmithItemHolder getViewHolder(View v) {
    Intrinsics.checkParameterIsNotNull(v, "v");
    return new BlacksmithItemHolder(v);
  }

  private final ItemType itemType;

  private final Function1<ItemType, Unit> onClickAction;

  public final ItemType getItemType() {
    return itemType;
  }

  public final Function1<ItemType, Unit> getOnClickAction() {
    return onClickAction;
  }

  public BlacksmithItem(ItemType itemType, Function1<? super ItemType,
      Unit> onClickAction) {
    super();
    Intrinsics.checkParameterIsNotNull(itemType, "itemType");
    Intrinsics.checkParameterIsNotNull(onClickAction, "onClickAction");
    this.itemType = itemType;
    // The cast holds because a function that accepts any supertype of ItemType also accepts an
    // ItemType.
    this.onClickAction = (Function1<ItemType, Unit>) onClickAction;
  }

  public static final class BlacksmithItemHolder extends FastAdapter.ViewHolder {

    /**
     * Runs on each bind, including rebinding a recycled holder, so every field it sets is
     * overwritten from the new item; the click listener is replaced each time as well.
     */
    public void bindView(IItem item, List payloads) {
      BlacksmithItem blackSmithItem = (BlacksmithItem) item;
      Intrinsics.checkParameterIsNotNull(blackSmithItem, "item");
      Intrinsics.checkParameterIsNotNull(payloads, "payloads");
      TextView itemName = itemView.findViewById(ViewIds.item_name);
      Intrinsics.checkExpressionValueIsNotNull(itemName, "itemView.item_name");
      itemName.setText(blackSmithItem.getItemType().getLocalizedName());
      TextView itemCost = itemView.findViewById(ViewIds.item_cost);
      Intrinsics.checkExpressionValueIsNotNull(itemCost, "itemView.item_cost");
      String costPrefix = itemView.getContext().getString(R.string.cost);
      // Joins the localized cost label, a colon and space, and the resource cost; with a label of
      // Cost and a cost of 50 the text reads Cost: 50.
      itemCost.setText(new StringBuilder()
          .append(costPrefix)
          .append(": ")
          .append(blackSmithItem
              .getItemType()
              .getItemResourceCost())
          .toString());
      String imUrl = blackSmithItem.getItemType().getDefaultImagePng();
      ImageView itemImage = itemView.findViewById(ViewIds.item_image);
      Intrinsics.checkExpressionValueIsNotNull(itemImage, "itemView.item_image");
      ImageLoader.load(imUrl, itemImage);
      View root = this.itemView;
      root.setOnClickListener(new BlacksmithItemClickListener(blackSmithItem));
    }

    /**
     * Clears only the two texts; the image and click listener stay until the next bindView
     * replaces them.
     */
    public void unbindView(IItem item) {
      Intrinsics.checkParameterIsNotNull((BlacksmithItem) item, "item");
      TextView itemName = itemView.findViewById(ViewIds.item_name);
      Intrinsics.checkExpressionValueIsNotNull(itemName, "itemView.item_name");
      itemName.setText((CharSequence) null);
      TextView itemCost = itemView.findViewById(ViewIds.item_cost);
      Intrinsics.checkExpressionValueIsNotNull(itemCost, "itemView.item_cost");
      itemCost.setText((CharSequence) null);
    }

    public BlacksmithItemHolder(View itemView) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
  }
}
