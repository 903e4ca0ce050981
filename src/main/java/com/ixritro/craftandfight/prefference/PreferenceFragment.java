/*
 * Shows the settings list and wires its actions. onCreatePreferences inflates the preference XML
 * and builds a PreferencePresenterImpl by hand from the app component, with a UserSyncManager, a
 * BoxResetter and two schedulers. onStart attaches the fragment to that presenter and sets click
 * listeners that call back into it through PreferenceClickListener. onCleared, called after boxes
 * are cleared, sends the user to LoginActivity. The presenter must be built before onStart runs.
 */
package com.ixritro.craftandfight.prefference;

import app.core.AppComponent;
import app.core.AppComponentImpl;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.ads.data.AdsLimitsRemoteRepository;
import app.currency.data.CurrencyRemoteRepository;
import app.device.response.NotLoggedDeviceResponse;
import app.items.repository.ItemRepositoryImpl;
import app.resource.network.ResourceServiceImpl;
import user.data.UserRemoteDataSource;
import app.user.presenter.UserSyncManager;
import app.settings.preference.ClearCallback;
import app.settings.preference.PreferencePresenter;
import app.settings.preference.PreferencePresenterImpl;
import app.injection.boxes.BoxResetter;
import app.common.SharedPreferencesStore;
import game.app.core.screens.logout.ModuleProviders;
import app.data.UserDataManager;
import app.ad.limit.AdLimiter;
import app.currency.balance.CurrencyBalanceStore;
import app.item.box.ItemBox;
import app.resource.store.ResourceStore;

import android.app.Activity;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.ixritro.craftandfight.App;
import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.loginactivity.presentation.LoginActivity;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public final class PreferenceFragment extends PreferenceFragmentCompat implements ClearCallback {
    @Inject
    public PreferencePresenter presenter;

    /**
     * Throws UninitializedPropertyAccessException instead of returning null, so click handlers
     * fail at once if the presenter was never built.
     */
    public final PreferencePresenter getPresenter() {
        PreferencePresenter current = this.presenter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        return current;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The XML must load first because onStart looks up the change_server, delete_user,
        // privacy_policy and version_name entries in it.
        this.setPreferencesFromResource(R.xml.preference, rootKey);
        AppComponent appComponent = App.Companion.getComponent();
        // If there is no app component, the presenter is left unset and the next onStart throws.
        if (appComponent != null) {
            // Build the presenter's dependency graph by hand from the app component.
            AppComponentImpl.FeatureComponentImpl component = (AppComponentImpl.FeatureComponentImpl) ((AppComponentImpl) appComponent).featureComponent();
            AppComponentImpl appComponentImpl = component.this$0;
            // Each remote source below gets its client and its not-logged-device subject from
            // separate provider calls.
            OkHttpClient userClient = appComponentImpl.clientProvider.get();
            io.reactivex.subjects.Subject<NotLoggedDeviceResponse> userSubject = NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(appComponentImpl.subjectsModule);
            UserRemoteDataSource userRemoteDataSource = new UserRemoteDataSource(userClient, userSubject);
            OkHttpClient resourceClient = component.this$0.clientProvider.get();
            io.reactivex.subjects.Subject<NotLoggedDeviceResponse> resourceSubject = NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.this$0.subjectsModule);
            ResourceServiceImpl resourceService = new ResourceServiceImpl(resourceClient, resourceSubject);
            OkHttpClient itemClient = component.this$0.clientProvider.get();
            io.reactivex.subjects.Subject<NotLoggedDeviceResponse> itemSubject = NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.this$0.subjectsModule);
            ItemRepositoryImpl itemRepository = new ItemRepositoryImpl(itemClient, itemSubject);
            OkHttpClient currencyClient = component.this$0.clientProvider.get();
            io.reactivex.subjects.Subject<NotLoggedDeviceResponse> currencySubject = NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.this$0.subjectsModule);
            CurrencyRemoteRepository currencyRemoteRepository = new CurrencyRemoteRepository(currencyClient, currencySubject);
            OkHttpClient adsClient = component.this$0.clientProvider.get();
            io.reactivex.subjects.Subject<NotLoggedDeviceResponse> adsSubject = NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.this$0.subjectsModule);
            AdsLimitsRemoteRepository adsLimitsRemoteRepository = new AdsLimitsRemoteRepository(adsClient, adsSubject);
            SharedPreferencesStore sharedPreferencesStore = component.this$0.sharedPreferencesStore();
            UserDataManager userDataManager = component.this$0.userDataManagerProvider.get();
            ResourceStore resourceStore = component.this$0.resourceStoreProvider.get();
            ItemBox itemBox = component.this$0.itemBoxProvider.get();
            CurrencyBalanceStore currencyBalanceStore = component.this$0.currencyBalanceStoreProvider.get();
            AdLimiter adLimiter = component.this$0.adLimiterProvider.get();
            // UserSyncManager combines the five remote sources with the preferences store and the
            // local user, resource, item, currency and ad-limit stores.
            UserSyncManager userSyncManager = new UserSyncManager(userRemoteDataSource, resourceService, itemRepository, currencyRemoteRepository, adsLimitsRemoteRepository, sharedPreferencesStore, userDataManager, resourceStore, itemBox, currencyBalanceStore, adLimiter);
            UserDataManager presenterUserDataManager = component.this$0.userDataManagerProvider.get();
            CurrencyBalanceStore resetCurrencyBalanceStore = component.this$0.currencyBalanceStoreProvider.get();
            ItemBox resetItemBox = component.this$0.itemBoxProvider.get();
            ResourceStore resetResourceStore = component.this$0.resourceStoreProvider.get();
            UserDataManager resetUserDataManager = component.this$0.userDataManagerProvider.get();
            // BoxResetter receives the currency, item, resource and user-data stores from fresh
            // provider calls, separate from the calls made for UserSyncManager.
            BoxResetter boxResetter = new BoxResetter(resetCurrencyBalanceStore, resetItemBox, resetResourceStore, resetUserDataManager);
            // Both schedulers come from the same schedulers module: one from the I/O factory and a
            // second from ModuleProviders. Both are passed to the presenter.
            Scheduler ioScheduler = IoSchedulerFactory.proxyProvideIoScheduler(component.this$0.schedulersModule);
            Scheduler resultScheduler = ModuleProviders.provide(component.this$0.schedulersModule);
            presenter = new PreferencePresenterImpl(userSyncManager, presenterUserDataManager, boxResetter, ioScheduler, resultScheduler);
        }
    }

    @Override
    public void onStart() {
        // Runs on every start, so the view is attached and the listeners are set again each time.
        // A missing presenter throws here.
        super.onStart();
        PreferencePresenter current = this.presenter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        current.attachView(this);
        // Each entry is optional in the XML, and a missing key simply gets no listener.
        Preference preference = this.findPreference("change_server");
        PreferenceClickListener listener;
        if (preference != null) {
            // Index 0 makes a change_server click clear the boxes and then call onCleared.
            listener = new PreferenceClickListener(0, this);
            preference.setOnPreferenceClickListener(listener);
        }

        preference = this.findPreference("delete_user");
        if (preference != null) {
            // Index 1 makes delete_user ask the presenter to clear user data, and the listener
            // does no navigation of its own.
            listener = new PreferenceClickListener(1, this);
            preference.setOnPreferenceClickListener(listener);
        }

        preference = this.findPreference("privacy_policy");
        if (preference != null) {
            // Index 2 makes privacy_policy open the policy page.
            listener = new PreferenceClickListener(2, this);
            preference.setOnPreferenceClickListener(listener);
        }

        preference = this.findPreference("version_name");
        if (preference != null) {
            // The summary is the fixed version string in lower case, giving 1.0.1-beta.
            // toLowerCase with no argument follows the device's default locale.
            String summary = "1.0.1-BETA".toLowerCase();
            Intrinsics.checkExpressionValueIsNotNull(summary, "(this as java.lang.String).toLowerCase()");
            preference.setSummary(summary);
        }

    }

    /**
     * Required by ClearCallback. Opens LoginActivity and finishes the host activity so the
     * settings screen does not stay on the back stack. Does nothing if the fragment is detached.
     */
    @Override
    public void onCleared() {
        Activity activity = this.getActivity();
        if (activity != null) {
            LoginActivity.Starter starter = LoginActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull(activity, "it");
            starter.start(activity);
            activity.finish();
        }

    }

    /**
     * Empties the view cache once the fragment's views are destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }


    public HashMap viewCache;
}
