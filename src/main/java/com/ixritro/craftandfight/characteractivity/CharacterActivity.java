/*
 * Builds its presenters by hand from the app component in onCreate, binds the bottom navigation to
 * the nav host in container, and acts as the UserStatsView. The user stats presenter is attached
 * in onResume and detached in onPause. While attached, it calls the setters here to fill the
 * header with name, level, free stat points, HP, points and the experience bar. showOwnUser and
 * showOtherUser switch the name colour between the selected colour and the colours captured at
 * creation.
 */
package com.ixritro.craftandfight.characteractivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.ActivityKt;
import androidx.navigation.ui.BottomNavigationViewKt;

import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.drawer.badge.DrawerBadgeUpdaterImpl;
import app.drawer.nav.UserDrawerPresenterImpl;
import app.exploration.started.network.StartedExplorationRemote;
import app.exploration.started.repository.StartedExplorationRepositoryImpl;
import app.feed.FeedRepositoryImpl;
import app.inbox.api.InboxApiImpl;
import app.logout.LogOutPresenterImpl;
import app.navigation.activities.ActivityNavigatorImpl;
import app.obrivan.lifecycle.LifeCycleHandlerImpl;
import app.obrivan.view.ObriVanViewImpl;
import app.stats.di.StatSubcomponent;
import app.user.stats.UserStatsPresenter;
import app.user.stats.UserStatsPresenterImpl;
import app.user.stats.UserStatsView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.obrivan.presentation.ObriVanActivity;

import javax.inject.Inject;

/**
 * The character screen, where the player lands after login: a header with the user's stats over
 * the stat points and advanced stats tabs.
 */
public final class CharacterActivity extends ObriVanActivity implements UserStatsView {
    public static final Companion Companion = new Companion();

    @Inject
    public UserStatsPresenter userStatsPresenter;
    public ColorStateList userNameColors;

    public static final class Companion {
        public final void start(Context context) {
            context.startActivity(new Intent(context, CharacterActivity.class));
        }
    }

    /**
     * The stat subcomponent the character fragments build their presenters from.
     */
    public final StatSubcomponent getComponent() {
        // onCreate casts this result to its concrete type to reach the app component.
        return getAppComponent().getStatComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_character);
        // The cast ties onCreate to that concrete implementation; any other StatSubcomponent would
        // fail here with ClassCastException.
        AppComponentImpl appComponent = ((AppComponentImpl.FeatureComponentImpl.TextFactoryImpl) getComponent()).featureComponent.appComponent;
        // These base activity fields are all assigned before onResume can run.
        logOutPresenter = new LogOutPresenterImpl(appComponent.pageMapper.provideLogOutEvents(),
                appComponent.networkClient.provideNotLoggedDeviceEvents(),
                appComponent.preferences.provideMainThreadScheduler());
        lifeCycleHandler = new LifeCycleHandlerImpl(appComponent.executor.provideResourceLifeCycleUpdatesSubject());
        activityNavigator = new ActivityNavigatorImpl();
        userDrawerPresenter = new UserDrawerPresenterImpl(appComponent.pageLoaderProviderTwo.get(),
                new StartedExplorationRepositoryImpl(new StartedExplorationRemote(appComponent.okHttpProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(appComponent.networkClient)),
                        appComponent.createDataSource()),
                new FeedRepositoryImpl(new InboxApiImpl(appComponent.okHttpProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(appComponent.networkClient)),
                        appComponent.createDataSource()),
                appComponent.dispatcher.provideNotificationActions(),
                IoSchedulerFactory.proxyProvideIoScheduler(appComponent.preferences),
                appComponent.preferences.provideMainThreadScheduler());
        drawerBadgeUpdater = new DrawerBadgeUpdaterImpl();
        obriVanPresenter = new ObriVanViewImpl(appComponent.executor.provideResourceLifeCycleUpdatesSubject());
        // Built from the stat point and user event streams with the main thread and IO schedulers;
        // it receives this view only through attachView.
        userStatsPresenter = new UserStatsPresenterImpl(appComponent.pageLoaderProviderTwo.get(),
                appComponent.appSettings.provideUserStatPointsEvents(),
                appComponent.appSettings.provideUserEvents(),
                appComponent.preferences.provideMainThreadScheduler(),
                IoSchedulerFactory.proxyProvideIoScheduler(appComponent.preferences));
        // Captured after setContentView and before any colour change, so showOtherUser can restore
        // the layout's original colours.
        userNameColors = ((TextView) findCachedView(ViewIds.user_name)).getTextColors();
        // The bottom bar drives the nav controller of the container host, the same id
        // getNavGraphId returns.
        BottomNavigationViewKt.setupWithNavController((BottomNavigationView) findCachedView(ViewIds.bottom_navigation),
                ActivityKt.findNavController(this, R.id.container));
    }

    @Override
    public void onResume() {
        super.onResume();
        userStatsPresenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching on every pause stops the presenter from updating the header while the screen
        // is hidden.
        userStatsPresenter.detachView();
    }

    @Override
    public int getSelectedMenuId() {
        return R.id.drawer_character;
    }

    @Override
    public int getNavGraphId() {
        return R.id.container;
    }

    @Override
    public void setUserName(String userName) {
        ((TextView) findCachedView(ViewIds.user_name)).setText(userName);
    }

    /**
     * The level fills the placeholder of the level string resource, as the other header setters do
     * with their own strings.
     */
    @Override
    public void setUserLevel(int level) {
        ((TextView) findCachedView(ViewIds.user_level)).setText(getString(R.string.level, level));
    }

    @Override
    public void setUserFreeStatPoints(int statPoints) {
        ((TextView) findCachedView(R.id.user_stat_points)).setText(getString(R.string.character_stat_points, statPoints));
    }

    @Override
    public void setUserHp(String hp) {
        ((TextView) findCachedView(ViewIds.user_hp)).setText(getString(R.string.character_hp, hp));
    }

    @Override
    public void setUserPoints(int userPoints) {
        ((TextView) findCachedView(ViewIds.user_points)).setText(getString(R.string.character_vip_points, userPoints));
    }

    @Override
    public void setUserExperience(long userExperience, long nextLevelExperience) {
        // The bar's maximum is the next level's experience and its progress the current
        // experience, so 250 of 1000 fills a quarter; both longs are narrowed to int.
        ProgressBar experience = (ProgressBar) findCachedView(R.id.user_experience);
        // The max is set before the progress, because ProgressBar clamps progress to the current
        // max.
        experience.setMax((int) nextLevelExperience);
        experience.setProgress((int) userExperience);
    }

    /**
     * A single colour replaces the state list captured in onCreate until showOtherUser puts it
     * back.
     */
    @Override
    public void showOwnUser() {
        ((TextView) findCachedView(ViewIds.user_name)).setTextColor(ContextCompat.getColor(this, R.color.selected_color));
    }

    @Override
    public void showOtherUser() {
        ((TextView) findCachedView(ViewIds.user_name)).setTextColor(userNameColors);
    }
}
