package com.ixritro.craftandfight;

import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.await;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.click;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.clickInDialog;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.idle;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppComponentImpl;
import app.currency.balance.CurrencyBalanceStore;
import app.data.UserDataManager;
import app.feed.FeedRepositoryImpl;
import app.inbox.api.InboxApiImpl;
import app.inbox.body.CollectBody;
import app.inbox.body.InboxBody;
import app.inbox.model.InboxCurrencyAttachment;
import app.inbox.model.InboxMessage;
import app.inventory.item.InventoryItem;
import app.inventory.item.ItemType;
import app.item.box.ItemBox;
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

    private static final int ESSENCE = 100;
    private static final int RUBY = 105;

    @Rule
    public final GameServerRule gameServer = new GameServerRule();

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
        await(() -> list(activity, R.id.blacksmith_list) == 8);
        RecyclerView resources = activity.findViewById(R.id.resource_bottom_bar).findViewById(R.id.list);
        Resource copper = copper();
        for (int i = 0; i < resources.getAdapter().getItemCount(); i++) {
            if (((ResourceItem) ((FastAdapter<?>) resources.getAdapter()).getItem(i)).getResource().getSecond() == copper) {
                click(resources, i);
            }
        }
        assertEquals(copper, component.pageLoaderProvider.get().findCurrent().getSecond());
        assertEquals(40, copper.getCurrentAmount());

        click(activity.findViewById(R.id.blacksmith_list), 0);
        await(() -> itemBox.getItems().size() == 1);
        assertEquals(30, copper.getCurrentAmount());
        assertDialogShowsItem();

        ((CheckBox) activity.findViewById(R.id.multi_craft_check)).setChecked(true);
        click(activity.findViewById(R.id.blacksmith_list), 0);
        await(() -> itemBox.getItems().size() == 2);
        assertTrue(copper.getCurrentAmount() <= 20);
    }

    @Test
    public void jewellerCraftsWithTheSelectedCurrency() {
        BeldelixActivity activity = Robolectric.buildActivity(BeldelixActivity.class).setup().get();
        await(() -> list(activity, R.id.list) == 2);
        assertEquals(10, currencies.getAmountByCode(RUBY));

        click(activity.findViewById(R.id.list), 0);
        await(() -> itemBox.getItems().size() == 1);
        assertEquals(7, currencies.getAmountByCode(RUBY));
        assertDialogShowsItem();
    }

    @Test
    public void inventoryEquipsUnequipsExtractsAndDiscards() {
        craft(0);
        craft(5);
        craft(5);
        InventoryActivity activity = Robolectric.buildActivity(InventoryActivity.class).setup().get();
        await(() -> list(activity, R.id.equipped_list) == 9);

        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.navigation_inventory);
        await(() -> list(activity, R.id.inventory_list) == 3);

        InventoryItem sword = itemBox.getItems().stream().filter(it -> it.getTypeOfItem() == 5).findFirst().get();
        clickItem(activity, sword);
        clickInDialog(R.id.compare_button);
        clickInDialog(R.id.button_equip);
        await(() -> itemBox.getItemAt(5) != null && itemBox.getItemAt(5).getId() == sword.getId());
        assertEquals(sword.getId(), itemBox.getSlots().values().stream()
                .filter(it -> it != null).findFirst().get().getId());

        navigation.setSelectedItemId(R.id.navigation_equipped);
        await(() -> list(activity, R.id.equipped_list) == 9);
        click(activity.findViewById(R.id.equipped_list), 5);
        clickInDialog(R.id.button_unequip);
        await(() -> itemBox.getItemAt(5) == null);

        navigation.setSelectedItemId(R.id.navigation_inventory);
        await(() -> list(activity, R.id.inventory_list) == 3);
        InventoryItem helmet = itemBox.getItems().stream().filter(it -> it.getTypeOfItem() == 0).findFirst().get();
        clickItem(activity, helmet);
        clickInDialog(R.id.button_discard);
        await(() -> itemBox.getItems().size() == 2);

        int essence = currencies.getAmountByCode(ESSENCE);
        clickItem(activity, itemBox.getItems().get(0));
        clickInDialog(R.id.button_extract);
        await(() -> itemBox.getItems().size() == 1 && currencies.getAmountByCode(ESSENCE) > essence);

        navigation.setSelectedItemId(R.id.navigation_equipped);
        await(() -> list(activity, R.id.equipped_list) == 9);
        // an empty slot opens the inventory filtered to what fits it
        click(activity.findViewById(R.id.equipped_list), 5);
        await(() -> list(activity, R.id.inventory_list) == 1);

        navigation.setSelectedItemId(R.id.navigation_misc);
        await(() -> list(activity, R.id.inventory_list) > 0);
    }

    @Test
    public void enchantRaisesTheItemLevelAndSpendsEssence() {
        InventoryItem item = craft(5);
        // the welcome message's essence covers the first enchant; collected as the inbox screen does
        FeedRepositoryImpl inbox = new FeedRepositoryImpl(new InboxApiImpl(component.okHttpProvider.get(),
                component.requestInterceptor.get()), component.createDataSource());
        long userId = userBox.getUser().getId();
        for (InboxMessage message : inbox.getInbox(new InboxBody(userId)).blockingGet().getInbox()) {
            if (!message.getCurrencyAttachments().isEmpty()) {
                inbox.collect(new CollectBody(userId, message.getId())).blockingAwait();
                for (InboxCurrencyAttachment it : message.getCurrencyAttachments()) {
                    currencies.deposit(CurrencyType.lookup.fromValue(it.getTypeOfItem()), it.getAmount());
                }
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemEnchantActivity.class)
                .putExtra("item_id", item.getId());
        ItemEnchantActivity activity = Robolectric.buildActivity(ItemEnchantActivity.class, intent).setup().get();
        await(() -> list(activity, R.id.enchant_reagents) == 1);
        int essence = currencies.getAmountByCode(ESSENCE);

        activity.findViewById(R.id.button_enchant).performClick();
        long id = item.getId();
        await(() -> itemBox.getItem(id).getEnchantLevel() == 1);
        assertTrue(currencies.getAmountByCode(ESSENCE) < essence);
    }

    /** Crafts one item of the type from copper, as the blacksmith does, and files it in the item box. */
    private InventoryItem craft(int typeOfItem) {
        ItemRepositoryImpl repository = new ItemRepositoryImpl(component.okHttpProvider.get(), component.requestInterceptor.get());
        ItemType type = new ItemTypesServiceImpl(repository, component.createDataSource()).getItemTypes().blockingGet()
                .getItemTypes().stream().filter(it -> it.getTypeOfItem() == typeOfItem).findFirst().get();
        InventoryItem item = new ItemServiceImpl(repository, component.createDataSource()).craft(copper(), type).blockingGet().getItem();
        itemBox.addItem(item);
        return item;
    }

    private Resource copper() {
        return component.pageLoaderProvider.get().getResources().values().stream()
                .filter(it -> it != null && it.getResourceType() == 0).findFirst().get();
    }

    private void clickItem(Activity activity, InventoryItem item) {
        RecyclerView list = activity.findViewById(R.id.inventory_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            app.item.dialog.InventoryItem row = (app.item.dialog.InventoryItem)
                    ((FastAdapter<?>) list.getAdapter()).getItem(i);
            if (row.getItem().getId() == item.getId()) {
                click(list, i);
                return;
            }
        }
        throw new AssertionError("no row for item " + item.getId());
    }

    private static void assertDialogShowsItem() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertNotNull(dialog.findViewById(R.id.item_stats_layout));
    }
}
