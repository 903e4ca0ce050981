/*
 * Describes one row of the resource bar in a FastAdapter list, wrapping a pair of resource images
 * and resource data. The holder's bindView loads a filled and an empty small image from the image
 * side, and writes the name and current/limit amount from the data side. It shows the highlight
 * layout only when the item is selected. ResourceSelectAction sets that flag and passes the pair
 * to the presenter on selection.
 */
package resource.bottombar.item;

import app.core.ViewIds;
import app.logout.ImageLoader;
import app.resource.ResourcePngImages;
import app.resource.Resource;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixritro.craftandfight.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResourceItem extends
  AbstractItem<ResourceItem.ResourceItemHolder> {
  private final Pair<ResourcePngImages, Resource> resource;

  /**
   * Set once in the constructor, like layoutId; every ResourceItem shares this view type.
   */
  private int typeId;

  private final int layoutId;

    public final Pair<ResourcePngImages, Resource> getResource() {
    return this.resource;
  }

  public int getType() {
    return typeId;
  }

  public int getLayoutRes() {
    return layoutId;
  }

  public ResourceItemHolder getViewHolder(View v) {
    Intrinsics.checkParameterIsNotNull(v, "v");
    return new ResourceItemHolder(v);
  }

  public ResourceItem(Pair<ResourcePngImages, Resource> resource) {
    super();
    Intrinsics.checkParameterIsNotNull(resource, "resource");
    this.resource = resource;
    typeId = R.id.resource_bottom_bar_item;
    layoutId = R.layout.item_resource_bottom_bar;
  }

  public static final class ResourceItemHolder extends FastAdapter.ViewHolder {

    /**
     * The pair's data side may be null; the name is then cleared, and the amount text becomes
     * null/null because StringBuilder appends a null value as that word.
     */
    public void bindView( IItem item, List payloads) {
      ResourceItem resourceItem = (ResourceItem)item;
      Intrinsics.checkParameterIsNotNull(resourceItem, "item");
      Intrinsics.checkParameterIsNotNull(payloads, "payloads");

      Pair<ResourcePngImages, Resource> resourceValue = resourceItem.getResource();

      // The filled image goes into resource_image_filled and the empty variant into
      // resource_image, both loaded from names the image side supplies.
      String imUrl = resourceValue.getFirst().getSmallImageName();

      ImageView filledImage = itemView.findViewById(ViewIds.resource_image_filled);
      Intrinsics.checkExpressionValueIsNotNull(filledImage, "itemView.resource_image_filled");
      ImageLoader.load(imUrl, filledImage);

      imUrl = resourceValue.getFirst().getSmallEmptyImageName();

      ImageView emptyImage = itemView.findViewById(ViewIds.resource_image);
      Intrinsics.checkExpressionValueIsNotNull(emptyImage, "itemView.resource_image");
      ImageLoader.load(imUrl, emptyImage);

      TextView resourceName = itemView.findViewById(ViewIds.resource_name);
      Intrinsics.checkExpressionValueIsNotNull(resourceName, "itemView.resource_name");
      Resource resource = resourceValue.getSecond();
      resourceName.setText(resource != null ? resource.getResourceName() : null);


      TextView resourceAmount = itemView.findViewById(ViewIds.resource_amount);
      Intrinsics.checkExpressionValueIsNotNull(resourceAmount, "itemView.resource_amount");
      // Example: a current amount of 30 and a limit of 100 give 30/100.
      resourceAmount.setText(new StringBuilder()
          .append(resource != null ? Integer.valueOf(resource.getCurrentAmount()) : null)
          .append('/')
          .append(resource != null ? Integer.valueOf(resource.getLimitOfMine()) : null)

          .toString());
      // Both branches set visibility, so a recycled holder never keeps the highlight of the row it
      // showed before.
      if (resourceItem.isSelected()) {
        ConstraintLayout selectedLayout = itemView.findViewById(ViewIds.selected_layout);
        Intrinsics.checkExpressionValueIsNotNull(selectedLayout, "itemView.selected_layout");
        // Only the selected row shows the highlight.
        selectedLayout.setVisibility(View.VISIBLE);
      } else {
        ConstraintLayout selectedLayout = itemView.findViewById(ViewIds.selected_layout);
        Intrinsics.checkExpressionValueIsNotNull(selectedLayout, "itemView.selected_layout");
        selectedLayout.setVisibility(View.GONE);
      }

    }

    /**
     * Only the empty-state image is cleared; the filled image, texts and highlight stay until the
     * next bindView overwrites them.
     */
    public void unbindView( IItem item) {
      Intrinsics.checkParameterIsNotNull((ResourceItem) item, "item");

      ((ImageView) itemView.findViewById(ViewIds.resource_image)).setImageDrawable(null);
    }

    public ResourceItemHolder(View itemView) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");

    }
  }
}
