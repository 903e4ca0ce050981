/*
 * Implements each item action by checking its arguments, reading the Google token and device UUID
 * from PreferenceStore, building the matching request body and handing all three to
 * ItemRepository. The repository's Completable or Single is returned unchanged, with no operators
 * added, so threading and error handling are left to the repository and the caller. Both stored
 * values are read on every call rather than cached, so a token saved later is picked up. Each call
 * throws before any body is built if an argument, the token or the UUID is null.
 */
package app.item.service;

import app.common.PreferenceStore;
import app.items.body.EnchantCostBody;
import app.items.body.ItemCraftBody;
import app.items.body.ItemDiscardBody;
import app.items.body.ItemEnchantBody;
import app.items.body.ItemEquipBody;
import app.items.body.ItemExtractEssenceBody;
import app.items.body.ItemJewelleryCraftBody;
import app.items.body.ItemMultiCraftBody;
import app.items.body.ItemUnequipBody;
import app.items.repository.ItemRepository;
import app.item.response.EnchantCostResponse;
import app.item.response.ItemEnchantResponse;
import app.item.response.ItemExtractEssenceResponse;
import app.item.response.ItemMultiCraftResponse;
import app.item.response.ItemResponse;
import app.model.currency.CurrencyPurchase;
import app.inventory.item.InventoryItem;
import app.inventory.item.ItemType;
import app.resource.Resource;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.inject.Inject;

public final class ItemServiceImpl implements ItemService {
    /**
     * The endpoint wrapper that all nine methods call, set once in the constructor.
     */
    public final ItemRepository itemsFeed;
    /**
     * Source of the token and device UUID passed as the first two arguments of every repository
     * call.
     */
    public final PreferenceStore sharedPrefs;

    @Inject
    public ItemServiceImpl(ItemRepository itemsFeed, PreferenceStore sharedPrefs) {
        // A null argument throws, so construction never completes with a null field.
        if (itemsFeed == null) {
            // checkParameterIsNotNull throws when given null, so the throw null after it is never
            // reached; it only ends the branch, which the final fields need.
            Intrinsics.checkParameterIsNotNull(itemsFeed, "itemsFeed");
            throw null;
        } else if (sharedPrefs != null) {
            this.itemsFeed = itemsFeed;
            this.sharedPrefs = sharedPrefs;
        } else {
            Intrinsics.checkParameterIsNotNull(sharedPrefs, "sharedPrefs");
            throw null;
        }
    }

    @Override
    public io.reactivex.Completable discard(InventoryItem inventoryItem) {
        if (inventoryItem != null) {
            ItemRepository itemRepository = this.itemsFeed;
            // The token is read first; if it is null, the call throws before the UUID is read or
            // the repository is touched.
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Although named userId, this holds the device UUID and goes in the repository's
            // second argument, while the item's own owner id goes in the body.
            String userId = this.sharedPrefs.getDeviceUuid();
            if (userId != null) {
                // Discard sends both the item's owner id and its id, whereas unequip sends only
                // the id.
                return itemRepository.discardItem(token, userId, new ItemDiscardBody(inventoryItem.getUserId(), inventoryItem.getId()));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            // The parameter is reported under the name item, the same name each single-item method
            // here uses.
            Intrinsics.checkParameterIsNotNull(inventoryItem, "item");
            throw null;
        }
    }

    @Override
    public io.reactivex.Completable equip(InventoryItem inventoryItem) {
        if (inventoryItem != null) {
            ItemRepository itemRepository = this.itemsFeed;
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String userId = this.sharedPrefs.getDeviceUuid();
            if (userId != null) {
                // Requires getRestrictedEquip() to be non-null, because its position goes into the body
                // along with the owner and item ids.
                return itemRepository.equipItem(token, userId, new ItemEquipBody(inventoryItem.getUserId(), inventoryItem.getId(), inventoryItem.getRestrictedEquip().getPosition()));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(inventoryItem, "item");
            throw null;
        }
    }

    @Override
    public io.reactivex.Completable unequip(InventoryItem inventoryItem) {
        if (inventoryItem != null) {
            ItemRepository itemRepository = this.itemsFeed;
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String userId = this.sharedPrefs.getDeviceUuid();
            if (userId != null) {
                // Only the item id is sent; unlike equip, no position is needed to take the item
                // off.
                return itemRepository.unEquipItem(token, userId, new ItemUnequipBody(inventoryItem.getId()));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(inventoryItem, "item");
            throw null;
        }
    }

    @Override
    public Single<ItemExtractEssenceResponse> extractEssence(InventoryItem inventoryItem) {
        if (inventoryItem != null) {
            ItemRepository itemRepository = this.itemsFeed;
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String userId = this.sharedPrefs.getDeviceUuid();
            if (userId != null) {
                // The body holds only the item id; the reply carries the essence amount, a
                // currency record and an image.
                return itemRepository.extractEssence(token, userId, new ItemExtractEssenceBody(inventoryItem.getId()));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(inventoryItem, "item");
            throw null;
        }
    }

    @Override
    public Single<ItemEnchantResponse> enchant(InventoryItem inventoryItem, List<Object> supportItems) {
        if (inventoryItem == null) {
            Intrinsics.checkParameterIsNotNull(inventoryItem, "item");
            throw null;
        } else if (supportItems != null) {
            ItemRepository itemRepository = this.itemsFeed;
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String userId = this.sharedPrefs.getDeviceUuid();
            if (userId != null) {
                return itemRepository.enchantItem(token, userId, new ItemEnchantBody(inventoryItem.getId(), supportItems));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(supportItems, "supportItems");
            throw null;
        }
    }

    @Override
    public Single<EnchantCostResponse> getEnchantCost(InventoryItem item) {
        if (item != null) {
            ItemRepository itemRepository = this.itemsFeed;
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String userId = this.sharedPrefs.getDeviceUuid();
            if (userId != null) {
                // Asks only for the cost of this item's next enchant, identified by id; no support
                // items are involved here.
                return itemRepository.getEnchantCost(token, userId, new EnchantCostBody(item.getId()));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(item, "item");
            throw null;
        }
    }

    @Override
    public Single<ItemMultiCraftResponse> multiCraft(Resource resource, ItemType itemType, int quantity, int resourceCost) {
        // Arguments are checked in order, so when both are null the error names resource.
        if (resource == null) {
            Intrinsics.checkParameterIsNotNull(resource, "resource");
            throw null;
        } else if (itemType != null) {
            ItemRepository itemRepository = this.itemsFeed;
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String userId = this.sharedPrefs.getDeviceUuid();
            if (userId != null) {
                // The owner id comes from the resource, and the cost comes from the caller rather
                // than from itemType. The body takes resourceCost before quantity, the reverse of
                // this method's parameter order, so swapping them at the call site would swap the
                // two values in the request.
                return itemRepository.multiCraftItem(token, userId, new ItemMultiCraftBody(resource.getUserId(), itemType.getTypeOfItem(), resource.getResourceType(), resourceCost, quantity));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(itemType, "itemType");
            throw null;
        }
    }

    @Override
    public Single<ItemResponse> craftJewellery(CurrencyPurchase currencyPurchase, ItemType itemType) {
        if (currencyPurchase == null) {
            Intrinsics.checkParameterIsNotNull(currencyPurchase, "currency");
            throw null;
        } else if (itemType != null) {
            ItemRepository itemRepository = this.itemsFeed;
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String userId = this.sharedPrefs.getDeviceUuid();
            if (userId != null) {
                // Pays with a currency rather than a resource: the owner id and currency type come
                // from currencyPurchase, while the cost is the item type's own resource cost.
                return itemRepository.craftJewelleryItem(token, userId, new ItemJewelleryCraftBody(currencyPurchase.getUserId(), itemType.getTypeOfItem(), currencyPurchase.getTypeOfCurrency(), itemType.getItemResourceCost()));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(itemType, "itemType");
            throw null;
        }
    }

    @Override
    public Single<ItemResponse> craft(Resource resource, ItemType itemType) {
        if (resource == null) {
            Intrinsics.checkParameterIsNotNull(resource, "resource");
            throw null;
        } else if (itemType != null) {
            ItemRepository itemRepository = this.itemsFeed;
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String userId = this.sharedPrefs.getDeviceUuid();
            if (userId != null) {
                // A single craft: unlike multiCraft, the cost comes from
                // itemType.getItemResourceCost() rather than from the caller, and no quantity is
                // sent.
                return itemRepository.craftItem(token, userId, new ItemCraftBody(resource.getUserId(), itemType.getTypeOfItem(), resource.getResourceType(), itemType.getItemResourceCost()));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(itemType, "itemType");
            throw null;
        }
    }
}
