/*
 * Adapts one inventory entry, or an empty equipment slot, into a FastAdapter list row. The row
 * holds a nullable game item plus a fallback image URL, and bindView picks one of two paths
 * depending on whether that item is null. With an item, it fills the name, level, item image,
 * enchant overlay and a rarity-coloured background. Without one, it shows a prompt, the fallback
 * image and a black background. unbindView blanks the texts and images so a recycled row never
 * shows the previous entry.
 */
package app.item.dialog;

import app.core.ViewIds;
import app.inventory.item.ItemRarity;
import app.logout.ImageLoader;

import com.mikepenz.fastadapter.IItem;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixritro.craftandfight.R;

import java.util.List;

/* *
 *  INVENTORY ITEM
 *
 * This takes in a data class called InventoryItem.
 *
 * It populates the recyclerview with the data and contains
 *
 * generic data on if an item is equipped
 */

public final class InventoryItem extends com.mikepenz.fastadapter.items.AbstractItem<InventoryItem.InventoryItemViewHolder> {

    /**
     * May be null, which marks an empty slot and sends bindView down its placeholder branch;
     * EquipListener sets it to null when a slot is cleared.
     */
    public app.inventory.item.InventoryItem item;
    /**
     * Shown only while item is null; a populated row loads its own image by resource name instead.
     */
    public String imageUrl;
    public int type;
    public final int layoutRes;

    public InventoryItem(final app.inventory.item.InventoryItem inventoryItem, final String imageUrl) {
        this.item = inventoryItem;
        this.imageUrl = imageUrl;
        // FastAdapter tells row kinds apart by this id, so every row of this class shares one view
        // type and one layout.
        this.type = R.id.inventory_item_id;
        this.layoutRes = R.layout.inventory_item;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final app.inventory.item.InventoryItem getItem() {
        return this.item;
    }

    @Override
    public int getType() {
        return this.type;
    }

    public final void setItem(final app.inventory.item.InventoryItem inventoryItem) {
        this.item = inventoryItem;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public InventoryItem.InventoryItemViewHolder getViewHolder(final View v) {
        return new InventoryItemViewHolder(v);
    }

    public static final class InventoryItemViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
        public InventoryItemViewHolder(final View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(final IItem item, final List payloads) {
            InventoryItem inventoryItem = (InventoryItem) item;

            if (inventoryItem.getItem() != null) {
                // An enchant level of 0 shows the bare name; any other level is appended in
                // brackets, so a name Sword at level 3 reads Sword (+3).
                if (inventoryItem.getItem().getEnchantLevel() == 0) {
                    View view = this.itemView;
                    TextView itemNameView = (TextView) view.findViewById(ViewIds.item_name);
                    itemNameView.setText(inventoryItem.getItem().getItemName());
                } else {
                    View view = this.itemView;
                    TextView itemNameView = (TextView) view.findViewById(ViewIds.item_name);
                    StringBuilder nameBuilder = new StringBuilder();
                    nameBuilder = nameBuilder.append(inventoryItem.getItem().getItemName()).append(" (+");
                    itemNameView.setText(nameBuilder.append(inventoryItem.getItem().getEnchantLevel()).append(')').toString());
                }

                View view = this.itemView;
                TextView itemLevelView = (TextView) view.findViewById(ViewIds.item_level);
                Context context = this.itemView.getContext();
                Object[] formatArgs = new Object[1];
                formatArgs[0] = inventoryItem.getItem().getItemLevel();
                // The level is passed as the single format argument of the item_level string
                // resource, so the wording around the number lives in resources.
                itemLevelView.setText(context.getString(R.string.item_level, formatArgs));

                String imageName = inventoryItem.getItem().getItemResourceImageName();
                ImageView itemImage = (ImageView) this.itemView.findViewById(ViewIds.item_image);
                ImageLoader.loadImage(imageName, itemImage);

                // The overlay comes from the item's enchant image name and is loaded into the
                // overlay view above the main image.
                String overlayName = inventoryItem.getItem().getEnchantImagePng();
                ImageView itemOverlay = (ImageView) this.itemView.findViewById(ViewIds.item_overlay);
                ImageLoader.loadImage(overlayName, itemOverlay);

                LinearLayout itemBackground = (LinearLayout) this.itemView.findViewById(ViewIds.item_background);
                Context backgroundContext = this.itemView.getContext();
                ItemRarity.ItemRarityLookup rarityLookup = ItemRarity.lookup;
                // The item's rarity index maps to a rarity entry whose colour resource fills the
                // row background.
                itemBackground.setBackgroundColor(ContextCompat.getColor(backgroundContext,
                        rarityLookup.fromIndex(inventoryItem.getItem().getItemRarity()).colorRes));
            } else {
                View view = this.itemView;
                TextView itemNameView = (TextView) view.findViewById(ViewIds.item_name);
                // Empty slot: the name view carries a prompt text and the level view is blanked.
                itemNameView.setText(this.itemView.getContext().getText(R.string.click_to_equipped));
                TextView itemLevelView = (TextView) this.itemView.findViewById(ViewIds.item_level);
                itemLevelView.setText("");
                String imageUrl = inventoryItem.getImageUrl();
                ImageView itemImage = (ImageView) this.itemView.findViewById(ViewIds.item_image);
                ImageLoader.loadImage(imageUrl, itemImage);
                LinearLayout itemBackground = (LinearLayout) this.itemView.findViewById(ViewIds.item_background);
                // Black background, and the overlay is cleared explicitly because a recycled row
                // may still hold an enchant overlay from a populated item.
                itemBackground.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), android.R.color.black));
                ((ImageView) this.itemView.findViewById(ViewIds.item_overlay)).setImageDrawable(null);
            }
        }

        @Override
        public void unbindView(final IItem item) {
            // Clears the texts and both images but leaves the background colour, which each
            // bindView branch sets anyway.
            View view = this.itemView;
            TextView itemNameView = (TextView) view.findViewById(ViewIds.item_name);
            itemNameView.setText(null);
            TextView itemLevelView = (TextView) this.itemView.findViewById(ViewIds.item_level);
            itemLevelView.setText(null);
            ImageView itemImage = (ImageView) this.itemView.findViewById(ViewIds.item_image);
            itemImage.setImageDrawable(null);
            ImageView itemOverlay = (ImageView) this.itemView.findViewById(ViewIds.item_overlay);
            itemOverlay.setImageDrawable(null);
        }
    }
}
