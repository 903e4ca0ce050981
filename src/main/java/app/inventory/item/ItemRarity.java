/*
 * Lists six rarity tiers, each carrying the colorRes int it is built with.
 * ItemRarityLookup.fromIndex maps 0 to 5 onto COMMON through LEGEND, in declaration order. The
 * static fromValue and the lookup's own fromValue both route through fromIndex, so all three
 * agree.
 */
package app.inventory.item;

import com.ixritro.craftandfight.R;

public enum ItemRarity {

    COMMON(R.color.rarity_common),
    UNCOMMON(R.color.rarity_uncommon),
    MAGIC(R.color.rarity_magic),
    RARE(R.color.rarity_rare),
    EPIC(R.color.rarity_epic),
    LEGEND(R.color.rarity_legend);

    public final int colorRes;

    ItemRarity(final int colorRes) {
        this.colorRes = colorRes;
    }

    public final static class ItemRarityLookup {

        public final ItemRarity fromIndex(final int index) {
            final ItemRarity itemRarity;

            switch (index) {
                case 0:
                    itemRarity = COMMON;
                    break;
                case 1:
                    itemRarity = UNCOMMON;
                    break;
                case 2:
                    itemRarity = MAGIC;
                    break;
                case 3:
                    itemRarity = RARE;
                    break;
                case 4:
                    itemRarity = EPIC;
                    break;
                case 5:
                    itemRarity = LEGEND;
                    break;
                default:
                    // Any other index, such as 6 or -1, falls back to COMMON instead of failing,
                    // so callers cannot tell it apart from a real 0.
                    itemRarity = COMMON;
            }

            return itemRarity;
        }

        public final ItemRarity fromValue(final int value) {
            return fromIndex(value);
        }
    }

    /**
     * A single shared instance created when the enum class initializes; the static fromValue uses
     * it, so callers need no lookup of their own.
     */
    public final static ItemRarityLookup lookup = new ItemRarityLookup();

    public static ItemRarity fromValue(final int value) {
        return lookup.fromIndex(value);
    }
}
