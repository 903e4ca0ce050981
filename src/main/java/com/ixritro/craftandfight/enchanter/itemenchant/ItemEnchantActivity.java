/*
 * Runs the screen for enchanting one inventory item, acting as the EnchantView that an
 * EnchantPresenter fills in. onCreate builds the drawer collaborators and the presenter from the
 * application component, reads the item id from the launching intent, and wires up the reagent
 * list and the buttons. onStart attaches the presenter with that id and onStop detaches it, so the
 * presenter can only reach the view between those two calls. The presenter reports back through
 * the show and hide callbacks, which update views, add currency-cost rows or open dialogs. The
 * enchantPending flag is set on a tap and cleared in hideLoading, so a second tap does nothing
 * while an enchant is in progress.
 */
package com.ixritro.craftandfight.enchanter.itemenchant;

import app.core.AppComponent;
import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.core.AppComponentImpl.FeatureComponentImpl;
import app.logout.ImageLoader;
import app.logout.LogOutPresenterImpl;
import app.obrivan.lifecycle.LifeCycleHandlerImpl;
import app.obrivan.view.ObriVanViewImpl;
import app.drawer.nav.UserDrawerPresenterImpl;
import app.navigation.activities.ActivityNavigatorImpl;
import app.drawer.badge.DrawerBadgeUpdaterImpl;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.enchant.view.CurrencyCostItem;
import app.enchant.view.EnchantPresenter;
import app.enchant.view.EnchantPresenterImpl;
import app.enchant.view.EnchantView;
import app.model.currency.ShopItemInfo;
import app.inventory.item.InventoryItem;
import app.inventory.item.ItemRarity;
import app.exploration.started.network.StartedExplorationRemote;
import app.exploration.started.repository.StartedExplorationRepositoryImpl;
import app.inbox.api.InboxApiImpl;
import app.feed.FeedRepositoryImpl;
import app.items.repository.ItemRepositoryImpl;
import app.item.service.ItemServiceImpl;
import app.shared.util.TextHelper;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.craftandfight.App;
import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.obrivan.presentation.ObriVanActivity;
import com.ixritro.craftandfight.inventory.InventoryActivity;
import com.ixritro.craftandfight.inventory.itemDialog.view.ItemStatsLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import javax.inject.Inject;

public final class ItemEnchantActivity extends ObriVanActivity implements
        EnchantView {
    /**
     * Shared holder for the start helper, which is how other screens open this one with an item
     * id.
     */
    public static final Companion companion = new Companion();

    /**
     * Holds the currency-cost rows shown in the reagent list. showLoading empties it and
     * showCurrencyCost appends to it.
     */
    public final com.mikepenz.fastadapter.adapters.ItemAdapter<IItem<? extends RecyclerView.ViewHolder>>
            reagentAdapter;
    /**
     * Wraps reagentAdapter and is the adapter set on the RecyclerView, so changes to
     * reagentAdapter must be followed by a notify on this adapter to appear.
     */
    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>>
            mergedAdapter;

    /**
     * Assigned by hand in onCreate. It stays null until then, which is why access goes through
     * getPresenter.
     */
    @Inject
    public EnchantPresenter presenter;

    /**
     * Lazily created map from view id to view, filled by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    /**
     * Set in onCreate from the "item_id" intent extra. It is 0 when the extra is absent, and null
     * only before onCreate runs.
     */
    public Long itemId;
    /**
     * True from an enchant tap until hideLoading runs. While it is true, further taps on the
     * enchant button are ignored.
     */
    public boolean enchantPending;

    /**
     * Returns the presenter, or throws an UninitializedPropertyAccessException naming "presenter"
     * if onCreate has not assigned it yet. The helper always throws, so the throw null after it
     * never runs.
     */
    public final EnchantPresenter getPresenter() {
        EnchantPresenter enchantPresenter = this.presenter;

        if (enchantPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        return enchantPresenter;
    }

    /**
     * Both adapters are built here, so mergedAdapter wraps the same reagentAdapter instance that
     * later receives rows.
     */
    public ItemEnchantActivity() {
        this.reagentAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        this.mergedAdapter = FastAdapter.with(this.reagentAdapter);
    }

    /**
     * Closes every open drawer of the screen's drawer layout.
     */
    @Override
    public void closeDrawer() {
        ((DrawerLayout) this._$_findCachedViewById(ViewIds.drawer_layout)).closeDrawers();
    }

    /**
     * Passes the rate as the format argument of the success_rate string, so 75 is inserted
     * wherever that string places its number.
     */
    @Override
    public void showSuccessRate(int successRate) {
        TextView textView = (TextView) this._$_findCachedViewById(ViewIds.success_rate);
        Intrinsics.checkExpressionValueIsNotNull(textView, "successRateTextView");
        textView.setText(this.getString(R.string
                .success_rate, successRate));
    }

    /**
     * Appends one row per call and then refreshes mergedAdapter. Rows build up until showLoading
     * clears them, so two calls for two currencies show two rows. A null currency type throws with
     * the parameter name.
     */
    @Override
    public void showCurrencyCost(int cost, ShopItemInfo
            currencyType, int currentAmount) {
        if (currencyType == null) {
            Intrinsics.checkParameterIsNotNull(currencyType, "currencyType");
            throw null;
        } else {
            this.reagentAdapter.add(new IItem[]{new CurrencyCostItem(cost,
                    currencyType.getDefaultImagePng(), currencyType.getLocalizedName(),
                    currentAmount)});
            this.mergedAdapter.notifyAdapterDataSetChanged();
        }
    }

    @Override
    public void showItemDestroyed(int essence) {
        // Shows the essence left by the destroyed item. Dismissing it in any way goes back to the
        // inventory screen.
        AlertDialog dialog = ImageLoader.createDialog(new AlertDialog.Builder(this),
                R.string.enchant_failed, Integer.valueOf(essence), null, 4);
        // This listener fires on any dismissal of the dialog, including the back key, so every way
        // out of the dialog leaves this screen.
        dialog.setOnDismissListener(new DialogInterface
                .OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface it) {
                InventoryActivity.companion.start(ItemEnchantActivity.this);
                // Finishing after starting the inventory keeps this screen from staying on the
                // back stack beneath it.
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The name gets a " (+level)" suffix only when the enchant level is not 0. For example, an
     * item named Sword at level 3 shows "Sword (+3)", and at level 0 shows just "Sword". The
     * enchant overlay image is loaded over the base item image. The background color comes from
     * the item's rarity, and the stats layout is filled from the same item. A null item throws.
     */
    @Override
    public void showItem(InventoryItem item) {
        if (item == null) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            throw null;
        } else {
            if (item.getEnchantLevel() == 0) {
                TextView itemName = (TextView) this._$_findCachedViewById(ViewIds.item_name);
                Intrinsics.checkExpressionValueIsNotNull(itemName, "itemName");
                itemName.setText(item.getItemName());
            } else {
                TextView itemName = (TextView) this._$_findCachedViewById(ViewIds.item_name);
                itemName.setText(TextHelper.newStringBuilder(itemName, "itemName").append(item.getItemName
                        ()).append(" (+").append(item.getEnchantLevel()).append(')')
                        .toString());
            }

            TextView itemLevel = (TextView) this._$_findCachedViewById(ViewIds.item_level);
            Intrinsics.checkExpressionValueIsNotNull(itemLevel, "itemLevel");
            itemLevel.setText(this.getString(R.string.item_level, item.getItemLevel()));
            String enchantImage = item.getEnchantImagePng();
            ImageView itemOverlay = (ImageView) this._$_findCachedViewById(ViewIds.item_overlay);
            Intrinsics.checkExpressionValueIsNotNull(itemOverlay, "itemOverlay");
            ImageLoader.loadImage(enchantImage, itemOverlay);
            String imageName = item.getItemResourceImageName();
            ImageView itemImage = (ImageView) this._$_findCachedViewById(ViewIds.item_image);
            Intrinsics.checkExpressionValueIsNotNull(itemImage, "itemImage");
            ImageLoader.loadImage(imageName, itemImage);
            ((LinearLayout) this._$_findCachedViewById(ViewIds.item_background))
                    .setBackgroundColor(ContextCompat.getColor(
                            this, ItemRarity.lookup.fromValue(item.getItemRarity()).colorRes));
            ((ItemStatsLayout) this._$_findCachedViewById(ViewIds.item_stats_layout))
                    .setItemStatsInsideLayout(item);
        }
    }

    /**
     * Unlike showItemDestroyed, this only opens a dialog and leaves the screen in place.
     */
    @Override
    public void showEnchantFailure() {
        ImageLoader.showDialog(ImageLoader.createDialog(new AlertDialog.Builder(this), R.string
                .enchant_unsuccess_blessing_scroll, null, null, 6));
    }

    /**
     * Shows a plain success message. The screen stays open and no navigation follows.
     */
    @Override
    public void showEnchantSuccess() {
        ImageLoader.createMessageDialog(new AlertDialog.Builder(this), null, R.string.enchant_success,
                null, null, 13).show();
    }

    /**
     * Makes the warning visible (0 is View.VISIBLE). Nothing in this class hides it again.
     */
    @Override
    public void showLevelWarning() {
        TextView warningMessage = (TextView) this._$_findCachedViewById(ViewIds.warning_message);
        Intrinsics.checkExpressionValueIsNotNull(warningMessage, "warningMessage");
        warningMessage.setVisibility(0);
    }

    /**
     * Empties the reagent rows so that the next showCurrencyCost calls start from an empty list
     * rather than adding to earlier rows.
     */
    @Override
    public void showLoading() {
        this.reagentAdapter.clear();
    }

    /**
     * Hides the progress bar (8 is View.GONE) and restores the button label. It is the only place
     * that clears enchantPending, so further enchant taps are accepted only after it runs.
     */
    @Override
    public void hideLoading() {
        ProgressBar enchantProgressBar = (ProgressBar) this._$_findCachedViewById(ViewIds.enchant_progress_bar);
        Intrinsics.checkExpressionValueIsNotNull(enchantProgressBar, "enchantProgressBar");
        enchantProgressBar.setVisibility(8);
        TextView buttonEnchant = (TextView) this._$_findCachedViewById(ViewIds.button_enchant);
        Intrinsics.checkExpressionValueIsNotNull(buttonEnchant, "buttonEnchant");
        buttonEnchant.setText(this.getText(R.string.enchant));
        this.enchantPending = false;
    }

    /**
     * Swaps the main enchant layout for the max-level layout by hiding one and showing the other.
     */
    @Override
    public void showMaxLevelReached() {
        ConstraintLayout mainEnchantLayout = (ConstraintLayout) this._$_findCachedViewById(ViewIds.main_layout);
        Intrinsics.checkExpressionValueIsNotNull(mainEnchantLayout, "mainEnchantLayout");
        mainEnchantLayout.setVisibility(8);
        ConstraintLayout maxEnchantLayout = (ConstraintLayout) this._$_findCachedViewById(ViewIds.max_enchant_layout);
        Intrinsics.checkExpressionValueIsNotNull(maxEnchantLayout, "maxEnchantLayout");
        maxEnchantLayout.setVisibility(0);
    }

    /**
     * Opens a dialog only. The screen stays open and no navigation follows.
     */
    @Override
    public void showNotEnoughCurrency() {
        ImageLoader.createDialog(new AlertDialog.Builder(this), R.string.crafting_not_enough_resource,
                null, null, 6).show();
    }

    /**
     * Dismissing this dialog in any way starts the inventory screen and finishes this one, just as
     * showItemDestroyed does.
     */
    @Override
    public void showError() {
        AlertDialog dialog = ImageLoader.createDialog(new AlertDialog.Builder(this), R.string
                .connection_error, null, null, 6);
        dialog.setOnDismissListener(new DialogInterface
                .OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface it) {
                InventoryActivity.companion.start(ItemEnchantActivity.this);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The drawer menu entry shown as selected while this screen is open.
     */
    @Override
    public int getSelectedMenuId() {
        return R.id.item;
    }

    /**
     * setContentView must come before any view lookup, because the cached lookups rely on the
     * inflated layout. If the component provider returns null, a NullPointerException is thrown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_enchant_item);
        AppComponent appComponent = App.componentProvider.getComponent();
        if (appComponent == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            // The casts require the provider to return an AppComponentImpl whose feature component
            // is a FeatureComponentImpl. Otherwise a ClassCastException is thrown.
            FeatureComponentImpl component = (FeatureComponentImpl) ((AppComponentImpl) appComponent).createFeatureComponent();

            // Injects the drawer dependencies and the enchant presenter.
            logOutPresenter = new LogOutPresenterImpl(ImageLoader.providePageMapper(component.appComponent.pageMapper),
                    ImageLoader.provideNetworkClient(component.appComponent.networkClient),
                    ImageLoader.providePreferences(component.appComponent.preferences));
            lifeCycleHandler = new LifeCycleHandlerImpl
                    (ImageLoader.provideExecutor(component.appComponent.executor));
            activityNavigator = new ActivityNavigatorImpl();
            userDrawerPresenter = new UserDrawerPresenterImpl(
                    component.appComponent.pageLoaderProviderTwo.get(),
                    new StartedExplorationRepositoryImpl(
                            new StartedExplorationRemote(
                                    component.appComponent.okHttpProvider.get(),
                                    NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(
                                            component.appComponent.networkClient)),
                            component.appComponent.getDatabase()),
                    new FeedRepositoryImpl
                            (new InboxApiImpl(
                                    component.appComponent.okHttpProvider.get(),
                                    NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(
                                            component.appComponent.networkClient)), component.appComponent.getDatabase()),
                    ImageLoader.provideDispatcher(component.appComponent.dispatcher),
                    IoSchedulerFactory.proxyProvideIoScheduler(component.appComponent.preferences),
                    ImageLoader.providePreferences(component.appComponent.preferences));
            drawerBadgeUpdater = new DrawerBadgeUpdaterImpl();
            obriVanPresenter = new ObriVanViewImpl
                    (ImageLoader.provideExecutor(component.appComponent.executor));

            // The presenter is created here so that it already exists when onStart calls attach.
            this.presenter = new EnchantPresenterImpl(
                    component.appComponent.imageLoaderProvider.get(),
                    component.appComponent.analyticsProvider.get(),
                    new ItemServiceImpl(
                            new ItemRepositoryImpl(
                                    component.appComponent.okHttpProvider.get(),
                                    NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(
                                            component.appComponent.networkClient)),
                            component.appComponent.getDatabase()),
                    IoSchedulerFactory.proxyProvideIoScheduler(component.appComponent.preferences),
                    ImageLoader.providePreferences(component.appComponent.preferences)

            );
            Intent intent = this.getIntent();
            // getLongExtra yields a primitive with 0 as the default, so itemId is never null once
            // this line has run.
            this.itemId = intent.getLongExtra("item_id", 0L);
            // The RecyclerView needs a layout manager set before it can lay out any rows.
            RecyclerView reagentsList = (RecyclerView) this._$_findCachedViewById(ViewIds.enchant_reagents);
            Intrinsics.checkExpressionValueIsNotNull(reagentsList, "enchantReagentsList");
            reagentsList.setLayoutManager(new LinearLayoutManager
                    (this));
            RecyclerView enchantReagentsList = (RecyclerView) this._$_findCachedViewById
                    (ViewIds.enchant_reagents);
            Intrinsics.checkExpressionValueIsNotNull(enchantReagentsList, "enchantReagentsList");
            enchantReagentsList.setAdapter(this.mergedAdapter);
            ImageView infoButton = (ImageView) this._$_findCachedViewById(ViewIds.info_button);
            Intrinsics.checkExpressionValueIsNotNull(infoButton, "infoButton");
            // Makes the info button visible (0 is View.VISIBLE). A tap opens the enchant info
            // dialog with its title and body.
            infoButton.setVisibility(0);
            ((ImageView) this._$_findCachedViewById(ViewIds.info_button)).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ImageLoader.createDialog(new AlertDialog.Builder(
                                    ItemEnchantActivity.this), R.string.enchant_info_body, null,
                                    R.string.enchant_info_title, 2).show();
                        }
                    });
            ((TextView) this._$_findCachedViewById(ViewIds.button_enchant)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The flag is set first so that a repeat tap does nothing. The progress bar is
                    // then shown and the button label blanked, and hideLoading reverses all three.
                    if (!ItemEnchantActivity.this.enchantPending) {
                        ItemEnchantActivity.this.enchantPending = true;
                        ProgressBar progressBar = (ProgressBar) ItemEnchantActivity.this._$_findCachedViewById(ViewIds.enchant_progress_bar);
                        Intrinsics.checkExpressionValueIsNotNull(progressBar, "enchantProgressBar");
                        progressBar.setVisibility(0);
                        TextView textView = (TextView) ItemEnchantActivity.this._$_findCachedViewById(ViewIds.button_enchant);
                        Intrinsics.checkExpressionValueIsNotNull(textView, "buttonEnchant");
                        textView.setText("");
                        EnchantPresenter enchantPresenter = ItemEnchantActivity.this.getPresenter();
                        Long id = ItemEnchantActivity.this.itemId;
                        // enchant() takes no arguments. The only id ever passed to the presenter
                        // is the one given to attach in onStart.
                        if (id == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        enchantPresenter.enchant();
                    }
                }
            });
        }
    }

    /**
     * Runs each time the screen becomes visible and is paired with detach in onStop. The presenter
     * is therefore attached again on return from another screen. Android calls onCreate first, so
     * itemId is already set here.
     */
    @Override
    public void onStart() {
        super.onStart();
        EnchantPresenter enchantPresenter = this.getPresenter();
        Long id = this.itemId;
        if (id == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        enchantPresenter.attach(this, id.longValue());
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getPresenter().detach();
    }

    @Override
    public int getNavGraphId() {
        return -1;
    }

    /**
     * Returns the cached view for the id, or calls findViewById and caches the result. A null
     * result is stored too, but a later call sees null and searches again.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<Integer, View>();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Puts the item id under "item_id", the same key onCreate reads back. A null context throws
     * before any activity is started.
     */
    public static final class Companion {
        public final void start(Context context,
                                long itemId) {
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            } else {
                context.startActivity(new Intent(context, ItemEnchantActivity.class)
                        .putExtra("item_id", itemId));
            }
        }
    }
}
