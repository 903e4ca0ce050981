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

import h.b.w;

import i.p.c.h_2;

import java.util.List;

import javax.inject.Inject;

/**
 * Each method checks its arguments, reads the token and user id from the store on every call,
 * builds a request body and hands it to the repository. No request is built unless every argument,
 * the token and the user id are non-null.
 */
public final class ItemServiceImpl implements ItemService {
    public final ItemRepository itemsFeed;
    public final PreferenceStore sharedPrefs;

    @Inject
    public ItemServiceImpl(ItemRepository itemsFeed, PreferenceStore sharedPrefs) {
        // The parameter name is passed to h_2.a. If that call returns, throw null raises a
        // NullPointerException, so construction never completes with a null field.
        if (itemsFeed == null) {
            h_2.a("itemsFeed");
            throw null;
        } else if (sharedPrefs != null) {
            this.itemsFeed = itemsFeed;
            this.sharedPrefs = sharedPrefs;
        } else {
            h_2.a("sharedPrefs");
            throw null;
        }
    }

    @Override
    public h.b.b discard(InventoryItem inventoryItem) {
        // The argument is checked before the store is read, so a null item fails even when the
        // token is absent.
        if (inventoryItem != null) {
            ItemRepository itemRepository = this.itemsFeed;
            // The token is read before the user id, so a missing token is the first failure
            // reported.
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                h_2.b();
                throw null;
            }
            String userId = this.sharedPrefs.getUserId();
            if (userId != null) {
                // The owner id comes from the item, while the user id passed alongside comes from
                // the store; the two are not compared here.
                return itemRepository.discardItem(token, userId, new ItemDiscardBody(inventoryItem.getUserId(), inventoryItem.getId()));
            } else {
                h_2.b();
                throw null;
            }
        } else {
            h_2.a("item");
            throw null;
        }
    }

    @Override
    public h.b.b equip(InventoryItem inventoryItem) {
        if (inventoryItem != null) {
            ItemRepository itemRepository = this.itemsFeed;
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                h_2.b();
                throw null;
            }
            String userId = this.sharedPrefs.getUserId();
            if (userId != null) {
                // Requires getItemUpgrades() to be non-null, because its id goes into the body
                // along with the owner and item ids.
                return itemRepository.equipItem(token, userId, new ItemEquipBody(inventoryItem.getUserId(), inventoryItem.getId(), inventoryItem.getItemUpgrades().getId()));
            } else {
                h_2.b();
                throw null;
            }
        } else {
            h_2.a("item");
            throw null;
        }
    }

    @Override
    public h.b.b unequip(InventoryItem inventoryItem) {
        if (inventoryItem != null) {
            ItemRepository itemRepository = this.itemsFeed;
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                h_2.b();
                throw null;
            }
            String userId = this.sharedPrefs.getUserId();
            if (userId != null) {
                // Unlike equip, unequip sends only the item id.
                return itemRepository.unEquipItem(token, userId, new ItemUnequipBody(inventoryItem.getId()));
            } else {
                h_2.b();
                throw null;
            }
        } else {
            h_2.a("item");
            throw null;
        }
    }

    @Override
    public w<ItemExtractEssenceResponse> extractEssence(InventoryItem inventoryItem) {
        if (inventoryItem != null) {
            ItemRepository itemRepository = this.itemsFeed;
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                h_2.b();
                throw null;
            }
            String userId = this.sharedPrefs.getUserId();
            if (userId != null) {
                return itemRepository.extractEssence(token, userId, new ItemExtractEssenceBody(inventoryItem.getId()));
            } else {
                h_2.b();
                throw null;
            }
        } else {
            h_2.a("item");
            throw null;
        }
    }

    @Override
    public w<ItemEnchantResponse> enchant(InventoryItem inventoryItem, List<Object> supportItems) {
        if (inventoryItem == null) {
            h_2.a("item");
            throw null;
        } else if (supportItems != null) {
            ItemRepository itemRepository = this.itemsFeed;
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                h_2.b();
                throw null;
            }
            String userId = this.sharedPrefs.getUserId();
            if (userId != null) {
                // supportItems is checked only for null, so an empty list goes through as is.
                return itemRepository.enchantItem(token, userId, new ItemEnchantBody(inventoryItem.getId(), supportItems));
            } else {
                h_2.b();
                throw null;
            }
        } else {
            h_2.a("supportItems");
            throw null;
        }
    }

    @Override
    public w<EnchantCostResponse> getEnchantCost(InventoryItem item) {
        if (item != null) {
            ItemRepository itemRepository = this.itemsFeed;
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                h_2.b();
                throw null;
            }
            String userId = this.sharedPrefs.getUserId();
            if (userId != null) {
                return itemRepository.getEnchantCost(token, userId, new EnchantCostBody(item.getId()));
            } else {
                h_2.b();
                throw null;
            }
        } else {
            h_2.a("item");
            throw null;
        }
    }

    @Override
    public w<ItemMultiCraftResponse> multiCraft(Resource resource, ItemType itemType, int quantity, int resourceCost) {
        // resource is checked before itemType, so when both are null the reported name is
        // "resource".
        if (resource == null) {
            h_2.a("resource");
            throw null;
        } else if (itemType != null) {
            ItemRepository itemRepository = this.itemsFeed;
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                h_2.b();
                throw null;
            }
            String userId = this.sharedPrefs.getUserId();
            if (userId != null) {
                // The body takes resourceCost before quantity, the reverse of this method's
                // parameter order.
                return itemRepository.multiCraftItem(token, userId, new ItemMultiCraftBody(resource.getUserId(), itemType.getId(), resource.getId(), resourceCost, quantity));
            } else {
                h_2.b();
                throw null;
            }
        } else {
            h_2.a("itemType");
            throw null;
        }
    }

    @Override
    public w<ItemResponse> craftJewellery(CurrencyPurchase currencyPurchase, ItemType itemType) {
        if (currencyPurchase == null) {
            h_2.a("currency");
            throw null;
        } else if (itemType != null) {
            ItemRepository itemRepository = this.itemsFeed;
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                h_2.b();
                throw null;
            }
            String userId = this.sharedPrefs.getUserId();
            if (userId != null) {
                // The owner and id come from the currency record. The cost comes from the item
                // type, not from the caller.
                return itemRepository.craftJewelleryItem(token, userId, new ItemJewelleryCraftBody(currencyPurchase.getUserId(), itemType.getId(), currencyPurchase.getId(), itemType.getItemResourceCost()));
            } else {
                h_2.b();
                throw null;
            }
        } else {
            h_2.a("itemType");
            throw null;
        }
    }

    @Override
    public w<ItemResponse> craft(Resource resource, ItemType itemType) {
        if (resource == null) {
            h_2.a("resource");
            throw null;
        } else if (itemType != null) {
            ItemRepository itemRepository = this.itemsFeed;
            String token = this.sharedPrefs.getGoogleToken();
            if (token == null) {
                h_2.b();
                throw null;
            }
            String userId = this.sharedPrefs.getUserId();
            if (userId != null) {
                // Single craft takes its cost from the item type, while multiCraft uses the
                // resourceCost the caller passes.
                return itemRepository.craftItem(token, userId, new ItemCraftBody(resource.getUserId(), itemType.getId(), resource.getId(), itemType.getItemResourceCost()));
            } else {
                h_2.b();
                throw null;
            }
        } else {
            h_2.a("itemType");
            throw null;
        }
    }
}
