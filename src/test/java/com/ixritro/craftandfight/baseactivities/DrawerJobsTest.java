package com.ixritro.craftandfight.baseactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.data.AdsLimitsRemoteRepository;
import app.common.SharedPreferencesStore;
import app.core.AppComponentImpl;
import app.currency.data.CurrencyRemoteRepository;
import app.data.UserDataManager;
import app.device.response.NotLoggedDeviceResponse;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.drawer.resource.ObriVanItemView;
import app.drawer.resource.ResourcePresenterImpl;
import app.items.repository.ItemRepositoryImpl;
import app.network.api.RetrofitServiceBase;
import app.obtetia.ObteTiaLayout;
import app.resource.Resource;
import app.resource.body.ResourcesForUserBody;
import app.resource.network.ResourceServiceImpl;
import app.user.presenter.UserSyncManager;
import app.user.request.UserCreateBody;
import app.user.request.UserGetBody;

import com.ixritro.craftandfight.App;
import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.userdraweractivity.view.CustomBadgeView;
import com.ixritro.craftandfight.inbox.presentation.InboxActivity;
import com.ixritro.craftandfight.loginactivity.presentation.LoginActivity;
import com.ixritro.craftandfight.premium.PremiumActivity;

import expedition.remote.ExpeditionRemoteSourceImpl;
import expedition.remote.body.StartExpeditionBody;

import gameserver.GameServer;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import user.data.UserRemoteDataSource;

/** The user drawer, the resource drawer and the session guards, on a drawer screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {

    private GameServer server;
    private AppComponentImpl component;
    private SharedPreferencesStore prefs;
    private UserDataManager userBox;

    @Before
    public void logIn() throws Exception {
        server = GameServer.start(0);
        RetrofitServiceBase.serverUrl = server.url();
        component = (AppComponentImpl) App.appComponent;
        prefs = component.createDataSource();
        prefs.setGoogleToken("drawer-token");
        prefs.ensureDeviceUuid();
        userBox = component.pageLoaderProviderTwo.get();
        new UserSyncManager(
                new UserRemoteDataSource(component.okHttpProvider.get(), subject()),
                new ResourceServiceImpl(component.okHttpProvider.get(), subject()),
                new ItemRepositoryImpl(component.okHttpProvider.get(), subject()),
                new CurrencyRemoteRepository(component.okHttpProvider.get(), subject()),
                new AdsLimitsRemoteRepository(component.okHttpProvider.get(), subject()),
                prefs, userBox, component.pageLoaderProvider.get(), component.imageLoaderProvider.get(),
                component.analyticsProvider.get(), component.searchProvider.get())
                .createUser(new UserCreateBody(1, "push")).blockingAwait();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void drawerCountsDownTheExpeditionGatesLockedScreensAndNavigates() {
        new ExpeditionRemoteSourceImpl(component.okHttpProvider.get(), subject())
                .startExpedition(prefs.getGoogleToken(), prefs.getDeviceUuid(), new StartExpeditionBody(0, userId()))
                .blockingGet();
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        TextView expedition = ((CustomBadgeView) activity.userDrawer.getMenu().findItem(R.id.drawer_expedition)
                .getActionView()).findViewById(R.id.text);
        await(() -> expedition.getText().toString().matches("\\d\\d:\\d\\d"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(activity.getString(R.string.done), expedition.getText().toString());

        // a level 1 character may not enter PvP: the restriction dialog shows and no screen opens
        activity.userDrawer.getMenu().performIdentifierAction(R.id.drawer_pvp, 0);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.userDrawer.getMenu().performIdentifierAction(R.id.drawer_inbox, 0);
        assertEquals(InboxActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity.userDrawer.getMenu().performIdentifierAction(R.id.drawer_discord_invite, 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void mineTimerAddsToTheResourceAndSendsTheNewAmount() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        LinearLayout rows = activity.findViewById(R.id.resource_drawer).findViewById(R.id.main_layout);
        ObriVanItemView row = null;
        Resource resource = null;
        for (int i = 0; i < rows.getChildCount() && row == null; i++) {
            if (rows.getChildAt(i) instanceof ObriVanItemView) {
                ObriVanItemView candidate = (ObriVanItemView) rows.getChildAt(i);
                resource = ((ResourcePresenterImpl) candidate.getPresenter()).getResource();
                row = resource.getBlocked() ? null : candidate;
            }
        }
        assertNotNull(row);
        // the currency bar heads the drawer
        RecyclerView currencies = ((ObteTiaLayout) rows.getChildAt(0)).findViewById(R.id.list);
        assertTrue(currencies.getAdapter().getItemCount() > 0);
        Resource mined = resource;
        int amount = mined.getCurrentAmount();
        long experience = userBox.getUser().getExperience();

        row.findViewById(R.id.resource_info_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(mined.getTimeToMine() + 1));
        assertEquals(amount + mined.getAmountToMine(), mined.getCurrentAmount());
        assertEquals(experience + mined.getExpForMine(), userBox.getUser().getExperience());
        await(() -> serverAmount(mined.getResourceType()) == amount + mined.getAmountToMine());
    }

    @Test
    public void sessionGuardsReturnToLoginAndLostNetworkBlocksTheScreen() {
        ActivityController<PremiumActivity> controller = Robolectric.buildActivity(PremiumActivity.class).setup();
        PremiumActivity activity = controller.get();
        idle();

        activity.getNetworkCallback().onAvailable(ShadowNetwork.newInstance(1));
        activity.getNetworkCallback().onLost(ShadowNetwork.newInstance(1));
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertEquals(activity.getString(R.string.error_no_internet_connection_message),
                ((TextView) offline.findViewById(R.id.message)).getText().toString());
        activity.getNetworkCallback().onAvailable(ShadowNetwork.newInstance(2));
        assertFalse(offline.isShowing());

        // another device logs in to the character: the next call from this one is refused
        new UserRemoteDataSource(component.okHttpProvider.get(), PublishSubject.create())
                .getUser(prefs.getGoogleToken(), "another-device", new UserGetBody(userId(), "")).blockingGet();
        controller.pause().resume();
        await(() -> ShadowDialog.getLatestDialog() != offline && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        PremiumActivity other = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        component.pageMapper.provideLogOutSubject().onNext(true);
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }

    private long userId() {
        return userBox.getUser().getUserId();
    }

    private int serverAmount(int resourceType) {
        for (Resource r : new ResourceServiceImpl(component.okHttpProvider.get(), subject())
                .getResourcesForUser(prefs.getGoogleToken(), prefs.getDeviceUuid(), new ResourcesForUserBody(userId()))
                .blockingGet().getResources()) {
            if (r.getResourceType() == resourceType) {
                return r.getCurrentAmount();
            }
        }
        return -1;
    }

    private Subject<NotLoggedDeviceResponse> subject() {
        return NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.networkClient);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        assertTrue(condition.getAsBoolean());
    }
}
