/*
 * Lets a screen attach to an item, request an enchant, then detach.
 */
package app.enchant.view;

import com.ixritro.craftandfight.enchanter.itemenchant.ItemEnchantActivity;

public interface EnchantPresenter {
    void detach();

    void attach(ItemEnchantActivity itemEnchantActivity, long itemId);

    void enchant();
}
