/*
 * Builds its collaborators by hand from the app component in onCreate. The presenter and resource
 * bottom bar attach in onResume and detach in onPause, and the screen renders whatever the
 * presenter reports. Item types arrive through showWeapons and showArmor into two adapters sharing
 * one FastAdapter. A click sends the bottom bar's selected resource, the type and the
 * MultiCrafting rarity to useResource. The single dialog field holds whichever crafting or message
 * dialog is open, so hideLoading and onPause can dismiss it.
 */
package com.ixritro.craftandfight.blacksmithactivity.presentation;

import app.core.AppComponentImpl;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.drawer.badge.DrawerBadgeUpdaterImpl;
import app.drawer.nav.UserDrawerPresenterImpl;
import app.exploration.started.network.StartedExplorationRemote;
import app.exploration.started.repository.StartedExplorationRepositoryImpl;
import app.feed.FeedRepositoryImpl;
import app.inbox.api.InboxApiImpl;
import app.inventory.item.InventoryItem;
import app.inventory.item.ItemType;
import app.item.dialog.view.ItemDialog;
import app.item.response.ItemMultiCraftResponse;
import app.item.service.ItemServiceImpl;
import app.item.service.ItemTypesServiceImpl;
import app.items.repository.ItemRepositoryImpl;
import app.logout.ImageLoader;
import app.logout.LogOutPresenterImpl;
import app.navigation.activities.ActivityNavigatorImpl;
import app.obrivan.lifecycle.LifeCycleHandlerImpl;
import app.obrivan.presentation.ObriVanPresenter;
import app.obrivan.presentation.ObriVanPresenterImpl;
import app.obrivan.presentation.ObriVanView;
import app.obrivan.view.ObriVanViewImpl;
import app.resource.network.ResourceServiceImpl;
import app.resource.update.ResourceUpdaterImpl;
import blacksmith.item.BlacksmithItem;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.obrivan.presentation.ObriVanActivity;
import com.ixritro.craftandfight.blacksmithactivity.presentation.resourcebottombar.ResourceBottomBar;
import com.ixritro.craftandfight.utils.view.ErrorLayout;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * Blacksmith screen: weapon and armour types to craft from the resource selected in the bottom
 * bar, singly or, with multi-craft on, until an item of the chosen rarity comes out.
 */
public final class BlacksmithActivity extends ObriVanActivity implements ObriVanView {
    public static final Starter Companion = new Starter();

    public ObriVanPresenter presenter;
    public AlertDialog dialog;
    public final ItemAdapter<BlacksmithItem> weapons = new ItemAdapter<>();
    public final ItemAdapter<BlacksmithItem> armor = new ItemAdapter<>();
    /**
     * Adapters are chained in list order, so every weapon row comes before every armour row in the
     * one RecyclerView.
     */
    public final FastAdapter<BlacksmithItem> adapter = FastAdapter.Companion.with(Arrays.asList(weapons, armor));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before findCachedView can find the list.
        setContentView(R.layout.activity_blacksmith);
        ((RecyclerView) findCachedView(R.id.blacksmith_list)).setAdapter(adapter);

        // The cache component is cast to its concrete subcomponent to reach featureComponent and,
        // through it, the app component whose providers build everything below.
        AppComponentImpl.FeatureComponentImpl.ObriVanSubcomponentImpl component =
                (AppComponentImpl.FeatureComponentImpl.ObriVanSubcomponentImpl) getAppComponent().getCacheComponent();
        AppComponentImpl appComponent = component.featureComponent.appComponent;
        // These fields belong to the base activity and are all assigned here, before any onResume
        // can run.
        drawerBadgeUpdater = new DrawerBadgeUpdaterImpl();
        userDrawerPresenter = new UserDrawerPresenterImpl(
                appComponent.pageLoaderProviderTwo.get(),
                new StartedExplorationRepositoryImpl(new StartedExplorationRemote(appComponent.okHttpProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(appComponent.networkClient)),
                        appComponent.createDataSource()),
                new FeedRepositoryImpl(new InboxApiImpl(appComponent.okHttpProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(appComponent.networkClient)),
                        appComponent.createDataSource()),
                appComponent.dispatcher.provideNotificationActions(),
                IoSchedulerFactory.proxyProvideIoScheduler(appComponent.preferences),
                appComponent.preferences.provideMainThreadScheduler());
        activityNavigator = new ActivityNavigatorImpl();
        obriVanPresenter = new ObriVanViewImpl(appComponent.executor.provideResourceLifeCycleUpdatesSubject());
        lifeCycleHandler = new LifeCycleHandlerImpl(appComponent.executor.provideResourceLifeCycleUpdatesSubject());
        logOutPresenter = new LogOutPresenterImpl(appComponent.pageMapper.provideLogOutEvents(),
                appComponent.networkClient.provideNotLoggedDeviceEvents(), appComponent.preferences.provideMainThreadScheduler());
        // The presenter takes both item services, the resource updater, the resource subjects and
        // both schedulers; it receives this view only through attachView in onResume.
        presenter = new ObriVanPresenterImpl(
                new ItemTypesServiceImpl(component.createItemRepository(), appComponent.createDataSource()),
                appComponent.pageLoaderProviderTwo.get(),
                appComponent.imageLoaderProvider.get(),
                new ItemServiceImpl(component.createItemRepository(), appComponent.createDataSource()),
                new ResourceUpdaterImpl(new ResourceServiceImpl(appComponent.okHttpProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(appComponent.networkClient)),
                        appComponent.createDataSource()),
                appComponent.executor.provideResourceUpdatesSubject(),
                appComponent.executor.provideResourceLifeCycleUpdatesSubject(),
                appComponent.executor.provideNewResourceUpdates(),
                appComponent.preferences.provideMainThreadScheduler(),
                IoSchedulerFactory.proxyProvideIoScheduler(appComponent.preferences));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached on every resume and detached on every pause, so the presenter never holds this
        // view while the screen is paused.
        presenter.attachView(this);
        ((ResourceBottomBar) findCachedView(R.id.resource_bottom_bar)).attachPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
        ((ResourceBottomBar) findCachedView(R.id.resource_bottom_bar)).detachPresenter();
        // An open dialog is dismissed so it does not outlive the paused screen; the field keeps
        // the reference until hideLoading or a new dialog replaces it.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public int getSelectedMenuId() {
        return R.id.drawer_blacksmith;
    }

    /**
     * A click crafts the type from the selected resource, as many times as the multi-craft
     * setting asks.
     */
    public void showTypes(ItemAdapter<BlacksmithItem> target, List<ItemType> items) {
        // Clearing first makes a repeated call replace the rows instead of appending duplicates.
        target.clear();
        for (ItemType itemType : items) {
            target.add(new BlacksmithItem(itemType, type -> {
                // The resource and rarity are read at click time, not when the row is built, so
                // later changes to the bottom bar or the multi-craft box apply. getSecond takes
                // the second element of the selected resource pair, and a rarity of -1 asks for a
                // single craft.
                presenter.useResource(((ResourceBottomBar) findCachedView(R.id.resource_bottom_bar)).getSelectedResource().getSecond(),
                        type, ((MultiCrafting) findCachedView(R.id.multi_crafting)).getRequestedRarity());
                return Unit.INSTANCE;
            }));
        }
    }

    @Override
    public void showWeapons(List<ItemType> items) {
        showTypes(weapons, items);
    }

    @Override
    public void showArmor(List<ItemType> items) {
        showTypes(armor, items);
    }

    /**
     * Called once the item types have arrived: the spinner gives way to the list.
     */
    @Override
    public void showLoading() {
        findCachedView(R.id.progress).setVisibility(View.GONE);
        findCachedView(R.id.error_layout).setVisibility(View.GONE);
        findCachedView(R.id.blacksmith_list).setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        // Hides both the spinner and the list, so only the error layout stays visible.
        findCachedView(R.id.progress).setVisibility(View.GONE);
        findCachedView(R.id.blacksmith_list).setVisibility(View.GONE);
        ((ErrorLayout) findCachedView(R.id.error_layout)).show()
                .title(R.string.error_blacksmith_title)
                .message(R.string.error_blacksmith_message)
                .onRetry(() -> {
                    // Retry swaps the error for the spinner before asking the presenter to load
                    // the item types again.
                    findCachedView(R.id.error_layout).setVisibility(View.GONE);
                    findCachedView(R.id.progress).setVisibility(View.VISIBLE);
                    presenter.loadItems();
                    return Unit.INSTANCE;
                });
    }

    /**
     * The resources cover the craft: the crafting dialog shows until the result arrives.
     */
    @Override
    public void showEnoughResources() {
        // Kept in the shared field so hideLoading can dismiss it when the craft result comes back.
        dialog = ImageLoader.buildDialog(new AlertDialog.Builder(this), R.string.crafting_title);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers a call when no dialog is open, and resetting the field lets the
        // next call pass the same check.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void showItem(InventoryItem item) {
        new ItemDialog(this, item).show();
    }

    /**
     * A multi-craft that made no item of the asked rarity reports how many it crafted and the
     * essence their extraction gave.
     */
    @Override
    public void showCraftResult(ItemMultiCraftResponse response) {
        // A non-null item opens ItemDialog for it. A null item instead shows the multi-craft
        // message with itemsCrafted and essenceGain filled in, for example 12 crafts and 30
        // essence.
        if (response.getItem() != null) {
            showItem(response.getItem());
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.multi_craft)
                    .setMessage(getString(R.string.multi_craft_result, response.getItemsCrafted(), response.getEssenceGain()))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    @Override
    public void showInventoryFull() {
        // Kept in the same dialog field as the crafting dialog, so onPause or hideLoading
        // dismisses it too.
        dialog = ImageLoader.messageDialog(new AlertDialog.Builder(this), R.string.crafting_no_inventory_space, null, null, null);
        dialog.show();
    }

    @Override
    public void showNotEnoughResources() {
        // Also replaces the dialog field, so only the newest dialog can later be dismissed through
        // it.
        dialog = ImageLoader.messageDialog(new AlertDialog.Builder(this), R.string.crafting_not_enough_resource, null, null, null);
        dialog.show();
    }

    /**
     * Only the bottom bar is refreshed; the item lists stay as they are.
     */
    @Override
    public void onNewResourcesAvailable() {
        ((ResourceBottomBar) findCachedView(R.id.resource_bottom_bar)).resumePresenter();
    }

    /**
     * Companion starter; the intent carries no extras.
     */
    public static final class Starter {
        public final void start(Context context) {
            // Only the activity class is set, so the screen always opens in its default state.
            context.startActivity(new Intent(context, BlacksmithActivity.class));
        }
    }
}
