/*
 * Tests crafting at the blacksmith and the jeweller, the inventory's equip, unequip, discard and
 * extract actions, and enchanting, for a logged-in user. Each test checks the ItemBox, the
 * resource amounts and the CurrencyBalanceStore that the app component shares with the screens.
 * Some setup skips the screens: craft() and collectWelcomeMessage() call the services directly and
 * file their results in the same stores the screens read. Seeds set on the game server before a
 * craft or an enchant fix its rolls. awaitMessage closes each message dialog, so a later wait
 * needs a new one.
 */
package com.ixritro.craftandfight;

import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.await;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.click;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.clickInDialog;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.idle;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppComponentImpl;
import app.currency.balance.CurrencyBalanceStore;
import app.data.UserDataManager;
import app.enchant.view.EnchantPresenterImpl;
import app.feed.FeedRepositoryImpl;
import app.inbox.api.InboxApiImpl;
import app.inbox.body.CollectBody;
import app.inbox.body.InboxBody;
import app.inbox.model.InboxCurrencyAttachment;
import app.inbox.model.InboxMessage;
import app.inventory.item.InventoryItem;
import app.inventory.item.ItemType;
import app.item.box.InventoryImpl;
import app.item.box.ItemBox;
import app.item.response.EnchantCostResponse;
import app.item.service.ItemServiceImpl;
import app.item.service.ItemTypesServiceImpl;
import app.items.repository.ItemRepositoryImpl;
import app.model.currency.CurrencyType;
import app.network.api.GameServerRule;
import app.resource.Resource;
import resource.bottombar.item.ResourceItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixritro.craftandfight.beldelix.presentation.BeldelixActivity;
import com.ixritro.craftandfight.blacksmithactivity.presentation.BlacksmithActivity;
import com.ixritro.craftandfight.enchanter.itemenchant.ItemEnchantActivity;
import com.ixritro.craftandfight.inventory.InventoryActivity;
import com.ixritro.craftandfight.loginactivity.LoginActivityTest;
import com.mikepenz.fastadapter.FastAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The inventory, item dialog, enchant, blacksmith and jeweller jobs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ItemsJobsTest {

    /**
     * These are currency codes passed to getAmountByCode.
     */
    private static final int ESSENCE = 100;
    private static final int RUBY = 105;

    @Rule
    public final GameServerRule gameServer = new GameServerRule();

    /**
     * These fields are filled in logIn from the component built at login, so the tests read and
     * change the same stores the screens use.
     */
    private AppComponentImpl component;
    private ItemBox itemBox;
    private CurrencyBalanceStore currencies;
    private UserDataManager userBox;

    @Before
    public void logIn() {
        LoginActivityTest.logIn();
        component = (AppComponentImpl) App.appComponent;
        userBox = component.pageLoaderProviderTwo.get();
        itemBox = component.imageLoaderProvider.get();
        currencies = component.analyticsProvider.get();
    }

    @Test
    public void blacksmithCraftsAndMultiCraftsFromTheSelectedResource() {
        BlacksmithActivity activity = Robolectric.buildActivity(BlacksmithActivity.class).setup().get();
        // Eight craftable items are listed, and row 0 is the first of them.
        await(() -> list(activity, R.id.blacksmith_list) == 8);
        // nothing picked yet: the first listed resource (iron; the higher ones are blocked) is used
        click(activity.findViewById(R.id.blacksmith_list), 0);
        awaitCrafted(1);
        // copper() is the type-0 resource from the resource store. Selecting it in the bottom bar
        // must make it the current resource, as findCurrent confirms.
        Resource copper = copper();
        select(activity, copper);
        assertEquals(copper, component.pageLoaderProvider.get().findCurrent().getSecond());
        // Copper starts at 40, and the craft below costs 10 of it, leaving 30.
        assertEquals(40, copper.getCurrentAmount());

        click(activity.findViewById(R.id.blacksmith_list), 0);
        awaitCrafted(2);
        assertEquals(30, copper.getCurrentAmount());
        assertDialogShowsItem();

        ((CheckBox) activity.findViewById(R.id.multi_craft_check)).setChecked(true);
        click(activity.findViewById(R.id.blacksmith_list), 0);
        awaitCrafted(3);
        assertTrue(copper.getCurrentAmount() <= 20);
    }

    @Test
    public void jewellerCraftsWithTheSelectedCurrency() {
        BeldelixActivity activity = Robolectric.buildActivity(BeldelixActivity.class).setup().get();
        await(() -> list(activity, R.id.list) == 2);
        // The user starts with 10 rubies, and the first item costs 3, leaving 7.
        assertEquals(10, currencies.getAmountByCode(RUBY));

        click(activity.findViewById(R.id.list), 0);
        awaitCrafted(1);
        assertEquals(7, currencies.getAmountByCode(RUBY));
        assertDialogShowsItem();
    }

    @Test
    public void inventoryEquipsUnequipsExtractsAndDiscards() {
        // Items of type 0, 5 and 5 are crafted through the services, so the inventory tab lists
        // three items.
        craft(0);
        craft(5);
        craft(5);
        InventoryActivity activity = Robolectric.buildActivity(InventoryActivity.class).setup().get();
        // The equipped tab lists 9 rows both before and after the equip, so its size alone does
        // not show which slots are filled.
        await(() -> list(activity, R.id.equipped_list) == 9);

        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.navigation_inventory);
        await(() -> list(activity, R.id.inventory_list) == 3);

        // clickItem finds the item's row by id, so the sword is taken from the item box by type
        // rather than by list position.
        InventoryItem sword = itemBox.getItems().stream().filter(it -> it.getTypeOfItem() == 5).findFirst().get();
        clickItem(activity, sword);
        clickInDialog(R.id.compare_button);
        clickInDialog(R.id.button_equip);
        // The sword must land at slot position 5 and be the only filled slot.
        await(() -> itemBox.getItemAt(5) != null && itemBox.getItemAt(5).getId() == sword.getId());
        assertEquals(sword.getId(), itemBox.getSlots().values().stream()
                .filter(it -> it != null).findFirst().get().getId());

        navigation.setSelectedItemId(R.id.navigation_equipped);
        await(() -> list(activity, R.id.equipped_list) == 9);
        // Row 5 of the equipped list is tapped to open the sword's slot. Unequipping it must empty
        // position 5.
        click(activity.findViewById(R.id.equipped_list), 5);
        clickInDialog(R.id.button_unequip);
        await(() -> itemBox.getItemAt(5) == null);

        navigation.setSelectedItemId(R.id.navigation_inventory);
        await(() -> list(activity, R.id.inventory_list) == 3);
        InventoryItem helmet = itemBox.getItems().stream().filter(it -> it.getTypeOfItem() == 0).findFirst().get();
        clickItem(activity, helmet);
        clickInDialog(R.id.button_discard);
        // Discarding the helmet leaves the two swords. Extracting one of them then leaves one and
        // raises the essence.
        await(() -> itemBox.getItems().size() == 2);

        // The essence is read before extracting so the wait can see it rise.
        int essence = currencies.getAmountByCode(ESSENCE);
        clickItem(activity, itemBox.getItems().get(0));
        clickInDialog(R.id.button_extract);
        await(() -> itemBox.getItems().size() == 1 && currencies.getAmountByCode(ESSENCE) > essence);

        navigation.setSelectedItemId(R.id.navigation_equipped);
        await(() -> list(activity, R.id.equipped_list) == 9);
        // an empty slot opens the inventory filtered to what fits it
        click(activity.findViewById(R.id.equipped_list), 5);
        // Only the remaining sword fits slot 5, so the filtered list holds a single row.
        await(() -> list(activity, R.id.inventory_list) == 1);

        navigation.setSelectedItemId(R.id.navigation_misc);
        // The misc tab only has to list at least one row.
        await(() -> list(activity, R.id.inventory_list) > 0);
    }

    @Test
    public void enchantRaisesTheItemLevelAndSpendsEssence() {
        InventoryItem item = craft(5);
        collectWelcomeMessage(); // its essence covers the first enchant
        ItemEnchantActivity activity = openEnchant(item);
        int essence = currencies.getAmountByCode(ESSENCE);
        EnchantPresenterImpl presenter = (EnchantPresenterImpl) activity.getPresenter();
        // The loaded cost is kept so it can be put back after the not-yet-loaded case.
        EnchantCostResponse cost = presenter.currentInfo;

        presenter.currentInfo = null; // a tap before the cost has loaded sends nothing
        activity.findViewById(R.id.button_enchant).performClick();
        // The button still reads enchant, which shows no enchant was started.
        assertEquals(activity.getString(R.string.enchant),
                ((TextView) activity.findViewById(R.id.button_enchant)).getText().toString());

        presenter.currentInfo = cost;
        cost.diamondCost = null; // a cost without diamonds
        activity.findViewById(R.id.button_enchant).performClick();
        long id = item.getId();
        // Reaching level 1 while spending essence shows the enchant went through without a diamond
        // cost.
        await(() -> itemBox.getItem(id).getEnchantLevel() == 1);
        assertTrue(currencies.getAmountByCode(ESSENCE) < essence);
    }

    @Test
    public void aTwoHandedWeaponFreesTheOtherHandAndAnOffHandItemPushesItOut() {
        gameServer.server.setSeed(18); // both crafts roll common, so a new character meets their requirements
        InventoryItem axe = craft(6);
        InventoryItem shield = craft(7);
        // The shield is equipped first, at position 6, so the axe's equip has something to push
        // out.
        assertTrue(axe.getRestrictedEquip().isTwoHanded());
        InventoryActivity activity = Robolectric.buildActivity(InventoryActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.navigation_inventory);
        await(() -> list(activity, R.id.inventory_list) == 2);

        clickItem(activity, shield);
        clickInDialog(R.id.button_equip);
        await(() -> slot(6) != null && slot(6).getId() == shield.getId());

        // the two-handed axe takes the left hand and sends the shield back to the bag
        clickItem(activity, axe);
        clickInDialog(R.id.button_equip);
        await(() -> slot(5) != null && slot(5).getId() == axe.getId());
        // Both the slots map and getItemAt must show position 6 empty.
        assertNull(slot(6));
        assertNull(itemBox.getItemAt(6));
        assertEquals(shield.getId(), itemBox.getItems().get(0).getId());

        // equipping the shield again pushes the two-handed axe out of the left hand
        navigation.setSelectedItemId(R.id.navigation_equipped);
        navigation.setSelectedItemId(R.id.navigation_inventory);
        await(() -> list(activity, R.id.inventory_list) == 1);
        clickItem(activity, shield);
        clickInDialog(R.id.button_equip);
        await(() -> slot(6) != null && slot(6).getId() == shield.getId());
        assertNull(slot(5));
        assertNull(itemBox.getItemAt(5));
        assertEquals(axe.getId(), itemBox.getItems().get(0).getId());

        // a discarded equipped item (as a destroying enchant drops it) leaves its slot empty, not gone
        itemBox.discardItem(shield);
        navigation.setSelectedItemId(R.id.navigation_equipped);
        navigation.setSelectedItemId(R.id.navigation_inventory);
        // With the shield discarded, the bag holds only the axe.
        await(() -> list(activity, R.id.inventory_list) == 1);
        clickItem(activity, axe);
        clickInDialog(R.id.button_equip);
        await(() -> slot(5) != null && slot(5).getId() == axe.getId());
        // Slot 6 stays empty after the axe takes position 5.
        assertNull(slot(6));
    }

    @Test
    public void craftingStopsAtAFullInventory() {
        // the capacity is the server's inventory_size, saved at login; the box counts every item
        assertEquals(30, ((InventoryImpl) itemBox).getMaxItems());
        for (int i = 0; i < 30; i++) {
            InventoryItem item = new InventoryItem();
            item.id = -1 - i;
            item.equippedPosition = -1;
            itemBox.addItem(item);
        }
        assertTrue(itemBox.isFull());

        BlacksmithActivity blacksmith = Robolectric.buildActivity(BlacksmithActivity.class).setup().get();
        await(() -> list(blacksmith, R.id.blacksmith_list) == 8);
        select(blacksmith, copper());
        click(blacksmith.findViewById(R.id.blacksmith_list), 0);
        // The refusal comes without spending anything: copper stays at 40 and the box at 30.
        awaitMessage(R.string.crafting_no_inventory_space);
        assertEquals(40, copper().getCurrentAmount());
        assertEquals(30, itemBox.getItems().size());

        BeldelixActivity jeweller = Robolectric.buildActivity(BeldelixActivity.class).setup().get();
        await(() -> list(jeweller, R.id.list) == 2);
        click(jeweller.findViewById(R.id.list), 0);
        awaitMessage(R.string.crafting_no_inventory_space);
        // The jeweller refuses in the same way, and the rubies stay at 10.
        assertEquals(10, currencies.getAmountByCode(RUBY));
        assertEquals(30, itemBox.getItems().size());
    }

    @Test
    public void craftingNeedsEnoughOfTheSelectedResourceOrCurrency() {
        BlacksmithActivity blacksmith = Robolectric.buildActivity(BlacksmithActivity.class).setup().get();
        await(() -> list(blacksmith, R.id.blacksmith_list) == 8);
        // Iron is the type-1 resource, while copper() returns type 0.
        Resource iron = component.pageLoaderProvider.get().getResources().values().stream()
                .filter(it -> it != null && it.getResourceType() == 1).findFirst().get();
        select(blacksmith, iron);
        assertEquals(15, iron.getCurrentAmount());
        click(blacksmith.findViewById(R.id.blacksmith_list), 1); // the great axe costs 20
        awaitMessage(R.string.crafting_not_enough_resource);
        // The refused craft leaves the 15 iron untouched and creates no item.
        assertEquals(15, iron.getCurrentAmount());
        assertTrue(itemBox.getItems().isEmpty());

        // the jeweller spends the selected gem (rubies, 10) on two amulets (5 each), then refuses a ring (3)
        BeldelixActivity jeweller = Robolectric.buildActivity(BeldelixActivity.class).setup().get();
        await(() -> list(jeweller, R.id.list) == 2);
        // Row 1 is the amulet at 5 rubies: 10 drops to 5 and then 0 over two crafts. After that,
        // row 0, the ring at 3, is refused.
        click(jeweller.findViewById(R.id.list), 1);
        awaitCrafted(1);
        click(jeweller.findViewById(R.id.list), 1);
        await(() -> itemBox.getItems().size() == 2 && currencies.getAmountByCode(RUBY) == 0);
        click(jeweller.findViewById(R.id.list), 0);
        awaitMessage(R.string.crafting_not_enough_resource);
        assertEquals(0, currencies.getAmountByCode(RUBY));
        assertEquals(2, itemBox.getItems().size());
    }

    @Test
    public void aFailedEnchantKeepsTheItemAndTheLevelAndLackingEssenceStopsTheNext() {
        gameServer.server.setSeed(2); // a common sword: enchants cost 10, then 20 essence
        InventoryItem item = craft(5);
        // The rarity is checked because the 10 and 20 essence costs below apply to it.
        assertEquals(0, item.getItemRarity());
        collectWelcomeMessage(); // essence 20 + 10
        ItemEnchantActivity activity = openEnchant(item);
        long id = item.getId();

        activity.findViewById(R.id.button_enchant).performClick(); // level 0 succeeds always
        // the next level's cost has come back: the next try checks and spends it
        await(() -> itemBox.getItem(id).getEnchantLevel() == 1
                && ((EnchantPresenterImpl) activity.getPresenter()).currentInfo.getEssenceCost() == 20);
        // 30 essence, less the level-0 cost of 10, leaves 20.
        assertEquals(20, currencies.getAmountByCode(ESSENCE));

        gameServer.server.setSeed(1); // rolls 85 against the 85% rate of the next level
        activity.findViewById(R.id.button_enchant).performClick();
        // The failure spends all 20 essence but keeps the item at level 1.
        awaitMessage(R.string.enchant_unsuccess_blessing_scroll);
        assertEquals(1, itemBox.getItem(id).getEnchantLevel());
        assertEquals(0, currencies.getAmountByCode(ESSENCE));

        // no essence left for the next try: refused on the client, nothing spent
        activity.findViewById(R.id.button_enchant).performClick();
        awaitMessage(R.string.crafting_not_enough_resource);
        assertEquals(1, itemBox.getItem(id).getEnchantLevel());
        assertEquals(0, currencies.getAmountByCode(ESSENCE));
        // The button still reads enchant, so no enchant was started.
        assertEquals(activity.getString(R.string.enchant),
                ((TextView) activity.findViewById(R.id.button_enchant)).getText().toString());

        // the server refuses a cost that the client thought covered: the error hides the progress
        currencies.deposit(CurrencyType.ESSENCE, 20);
        activity.findViewById(R.id.button_enchant).performClick();
        awaitMessage(R.string.connection_error);
        assertEquals(View.GONE, activity.findViewById(R.id.enchant_progress_bar).getVisibility());
    }

    /** Opens the enchanting screen for the item, as the item dialog's enchant button does, once its cost is shown. */
    private static ItemEnchantActivity openEnchant(InventoryItem item) {
        // Only item_id is passed, so the enchant screen has to find the item by that id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemEnchantActivity.class)
                .putExtra("item_id", item.getId());
        ItemEnchantActivity activity = Robolectric.buildActivity(ItemEnchantActivity.class, intent).setup().get();
        await(() -> list(activity, R.id.enchant_reagents) == 1);
        return activity;
    }

    /** Collects the welcome message's currencies, as the inbox screen does. */
    private void collectWelcomeMessage() {
        // The repository is built over the component's OkHttpClient and requestInterceptor, so its
        // calls go to the same server as the screens.
        FeedRepositoryImpl inbox = new FeedRepositoryImpl(new InboxApiImpl(component.okHttpProvider.get(),
                component.requestInterceptor.get()), component.createDataSource());
        long userId = userBox.getUser().getId();
        // Each message with currency attachments is collected on the server, and then each
        // attachment is deposited into the local store under its currency type.
        for (InboxMessage message : inbox.getInbox(new InboxBody(userId)).blockingGet().getInbox()) {
            if (!message.getCurrencyAttachments().isEmpty()) {
                inbox.collect(new CollectBody(userId, message.getId())).blockingAwait();
                for (InboxCurrencyAttachment it : message.getCurrencyAttachments()) {
                    currencies.deposit(CurrencyType.lookup.fromValue(it.getTypeOfItem()), it.getAmount());
                }
            }
        }
    }

    /** Crafts one item of the type from copper, as the blacksmith does, and files it in the item box. */
    private InventoryItem craft(int typeOfItem) {
        ItemRepositoryImpl repository = new ItemRepositoryImpl(component.okHttpProvider.get(), component.requestInterceptor.get());
        // Fetches every item type and takes the first with the given typeOfItem. get() throws if
        // none matches.
        ItemType type = new ItemTypesServiceImpl(repository, component.createDataSource()).getItemTypes().blockingGet()
                .getItemTypes().stream().filter(it -> it.getTypeOfItem() == typeOfItem).findFirst().get();
        // The craft always uses copper, whatever is selected. The item is added to itemBox here so
        // screens opened later list it.
        InventoryItem item = new ItemServiceImpl(repository, component.createDataSource()).craft(copper(), type).blockingGet().getItem();
        itemBox.addItem(item);
        return item;
    }

    private Resource copper() {
        // Nulls in the resource map are skipped, and get() throws if there is no type-0 resource.
        return component.pageLoaderProvider.get().getResources().values().stream()
                .filter(it -> it != null && it.getResourceType() == 0).findFirst().get();
    }

    private void clickItem(Activity activity, InventoryItem item) {
        RecyclerView list = activity.findViewById(R.id.inventory_list);
        // The rows are app.item.dialog.InventoryItem adapter items, a different class from the
        // parameter's type. Each row is matched by the id of the item it wraps.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            app.item.dialog.InventoryItem row = (app.item.dialog.InventoryItem)
                    ((FastAdapter<?>) list.getAdapter()).getItem(i);
            if (row.getItem().getId() == item.getId()) {
                click(list, i);
                return;
            }
        }
        // Reaching this line means the item is not in the list of the current tab.
        throw new AssertionError("no row for item " + item.getId());
    }

    /** Taps the resource in the blacksmith's bottom bar. */
    private static void select(Activity activity, Resource resource) {
        RecyclerView resources = activity.findViewById(R.id.resource_bottom_bar).findViewById(R.id.list);
        for (int i = 0; i < resources.getAdapter().getItemCount(); i++) {
            // The match uses object identity, so the Resource passed must be the same object the
            // bar holds.
            if (((ResourceItem) ((FastAdapter<?>) resources.getAdapter()).getItem(i)).getResource().getSecond() == resource) {
                click(resources, i);
            }
        }
    }

    /** The item in the equipped slot at the position, or null when the slot is empty. */
    private InventoryItem slot(int position) {
        // Slots are matched by getItemPosition. get() throws when no slot has that position, while
        // an empty slot yields a null value.
        return itemBox.getSlots().entrySet().stream().filter(it -> it.getKey().getItemPosition() == position)
                .findFirst().get().getValue();
    }

    /** Waits until the latest dialog shows the message, then closes it (so a later wait needs a new one). */
    private static void awaitMessage(int message) {
        String text = RuntimeEnvironment.getApplication().getString(message);
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView view = dialog == null ? null : dialog.findViewById(R.id.message);
            return dialog != null && dialog.isShowing() && view != null && text.equals(view.getText().toString());
        });
        // The dialog is dismissed and the looper idled, so a later awaitMessage cannot match this
        // same dialog.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    /** Waits for the box to hold the items and the last craft's item dialog to show; the screen then takes the next tap. */
    private void awaitCrafted(int items) {
        // Both checks are needed: the count shows the item is filed, and item_stats_layout in the
        // latest dialog shows the item dialog is up.
        await(() -> itemBox.getItems().size() == items && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.item_stats_layout) != null);
    }

    private static void assertDialogShowsItem() {
        // idle() runs first so pending work has finished before the latest dialog is read.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertNotNull(dialog.findViewById(R.id.item_stats_layout));
    }
}
