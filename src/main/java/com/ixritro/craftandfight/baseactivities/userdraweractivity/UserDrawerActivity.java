/*
 * Adds a navigation drawer, shared by the screens that extend this activity, to the layout's
 * DrawerLayout while the screen is resumed, and removes it again on pause. onResume builds the
 * NavigationView, loads its menu icons, sets the checked item, attaches the presenter, wires item
 * clicks and sets the toolbar's menu button. The presenter then calls back through the
 * UserDrawerView methods, which pass the drawer to the badge updater, except on the inbox and
 * expedition screens. Views are found through a lazy id-keyed cache.
 */
package com.ixritro.craftandfight.baseactivities.userdraweractivity;

import app.core.AppComponent;
import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.drawer.nav.DrawerNavigationListener;
import app.drawer.nav.UserDrawerPresenter;
import app.drawer.nav.UserDrawerView;
import app.drawer.badge.DrawerBadgeUpdater;
import app.navigation.di.NavigationSubcomponent;
import app.navigation.activities.ActivityNavigator;
import app.logout.ImageLoader;

import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixritro.craftandfight.App;
import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.networkconnectionactivity.NetworkConnectionActivity;
import com.ixritro.craftandfight.exploration.expedition.presentation.ExpeditionActivity;
import com.ixritro.craftandfight.inbox.presentation.InboxActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.HashMap;

import javax.inject.Inject;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Subclasses supply the checked menu item id through getSelectedMenuId and must have views with
 * the drawer_layout and toolbar ids, or onResume throws IllegalStateException.
 */
public abstract class UserDrawerActivity extends NetworkConnectionActivity implements UserDrawerView {

    public NavigationView userDrawer;

    @Inject
    public UserDrawerPresenter userDrawerPresenter;

    @Inject
    public DrawerBadgeUpdater navigationViewPresenter;

    public abstract int getSelectedMenuId();

    public abstract void setupLayout();

    @Inject
    public ActivityNavigator androidNavigator;

    /**
     * The names the screens fill in; onResume hands them to navigationViewPresenter and
     * androidNavigator.
     */
    public DrawerBadgeUpdater drawerBadgeUpdater;
    public DrawerBadgeUpdater badgeUpdater;
    public ActivityNavigator activityNavigator;
    public ActivityNavigator navigator;

    public final ActivityNavigator getAndroidNavigator() {
        return androidNavigator;
    }

    public final UserDrawerPresenter getUserDrawerPresenter() {
        return userDrawerPresenter;
    }

    /**
     * Builds a fresh NavigationSubcomponent on each call from the app-wide component. It throws
     * NullPointerException when no component is present, and assumes the component is an
     * AppComponentImpl.
     */
    public final NavigationSubcomponent getAppComponent() {
        AppComponent mainComponent = App.componentProvider.getComponent();
        if (mainComponent != null) {
            return ((AppComponentImpl) mainComponent).createFeatureComponent();
        } else {
            throw new NullPointerException();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // drawerBadgeUpdater wins over badgeUpdater when both are set; with neither set, the
        // injected instance stays.
        if (drawerBadgeUpdater != null || badgeUpdater != null) {
            navigationViewPresenter = drawerBadgeUpdater != null ? drawerBadgeUpdater : badgeUpdater;
        }
        if (activityNavigator != null || navigator != null) {
            androidNavigator = activityNavigator != null ? activityNavigator : navigator;
        }
        // A new NavigationView is built on every resume; onPause removes the previous one, so only
        // one drawer is in the layout at a time.
        NavigationView navigationView = new NavigationView(this);
        DrawerLayout.LayoutParams params =
            new DrawerLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT, GravityCompat.START);
        navigationView.setLayoutParams(params);
        // A null tint list shows the menu icons in their own colours instead of a uniform tint.
        navigationView.setItemIconTintList(null);
        navigationView.inflateMenu(R.menu.user_drawer_menu);
        Menu m = navigationView.getMenu();

        // Loads icons for every item of each submenu first and then for the item itself, one level
        // deep.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    ImageLoader.loadMenuIcon(this, subMenuItem);
                }
            }
            ImageLoader.loadMenuIcon(this, mi);
        }
        userDrawer = navigationView;

        // Any failure here, including a null or wrongly typed view, is reported as a missing
        // drawer layout.
        try {
            DrawerLayout drawerLayout = (DrawerLayout) findCachedView(ViewIds.drawer_layout);
            drawerLayout.addView(userDrawer); //add navigation drawer
        } catch (Exception ex) {
            throw new IllegalStateException("you didn't include drawer layout in your xml file");
        }

        userDrawer.setCheckedItem(getSelectedMenuId());
        navigationViewPresenter.cancelCountdown();
        // The view is attached only after userDrawer is set, because the callbacks below hand
        // userDrawer to navigationViewPresenter.
        userDrawerPresenter.attachView(this);

        userDrawer.setNavigationItemSelectedListener(
            new DrawerNavigationListener(this)
        );

        try {
            Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
                actionBar.setDisplayShowTitleEnabled(false);
            } else {
                // Thrown inside the try, so a missing action bar is also reported by the catch
                // below as a missing toolbar.
                throw new NullPointerException();
            }
        } catch (Exception ex) {
            throw new IllegalStateException("you didn't include toolbar in your xml file");
        }
    }

    /**
     * Undoes onResume: releases the badge updater, detaches from the presenter and takes this
     * resume's drawer out of the layout.
     */
    @Override public void onPause() {
        super.onPause();
        navigationViewPresenter.release();
        userDrawerPresenter.detach();
        DrawerLayout drawerLayout = (DrawerLayout) findCachedView(ViewIds.drawer_layout);
        drawerLayout.removeView(userDrawer);
    }

    /**
     * Back only closes an open start drawer; no other back handling is done in this override.
     */
    @Override public void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout) findCachedView(ViewIds.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            DrawerLayout drawer = (DrawerLayout) findCachedView(ViewIds.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home button shows the ic_menu icon set in onResume, so pressing it opens the drawer.
        if (id == android.R.id.home) {
            DrawerLayout drawer = (DrawerLayout) findCachedView(ViewIds.drawer_layout);
            drawer.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void showBadgeCount(int mailCount) {
        // The inbox screen shows no inbox badge in its own drawer.
        if (this instanceof InboxActivity) {
            return;
        }
        navigationViewPresenter.showInboxCount(userDrawer, mailCount);
    }

    @Override public void showRemainingTime(long remainingTime) {
        // The expedition screen shows neither the countdown nor the done state in its own drawer.
        if (this instanceof ExpeditionActivity) {
            return;
        }
        navigationViewPresenter.startExpeditionCountdown(userDrawer, remainingTime);
    }

    @Override public void hideRemainingTime() {
        if (this instanceof ExpeditionActivity) {
            return;
        }
        navigationViewPresenter.showExpeditionDone(userDrawer);
    }

    /**
     * Raw map from boxed view id to View, created on first use.
     */
    public HashMap viewCache;

    // Looks up a view by id once and caches the result
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // A lookup that found no view stores null, which reads as a miss, so that id is searched
        // again on every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    public View _$_findCachedViewById(int id) {
        return findCachedView(id);
    }

    /**
     * Closes every open drawer in the layout, not only the start one.
     */
    public void closeDrawer() {
        ((DrawerLayout) findCachedView(ViewIds.drawer_layout)).closeDrawers();
    }
}
