/*
 * Implements AppComponent by wiring providers by hand. The builder fills in any missing modules
 * with defaults and checks that a Context and a Locale were given. The constructor then creates
 * factories in dependency order and wraps the OkHttpClient, ResourceStore, UserDataManager,
 * ItemBox, CurrencyBalanceStore and AdLimiter providers in DoubleCheck, so each yields one object
 * per component. Many public fields are second names for the same module or provider, copied once
 * in the constructor. FeatureComponentImpl and its nested classes hand out new objects on every
 * call, and they read the outer component's providers. As a result, cached objects are shared
 * everywhere, while SharedPreferencesStore objects and repositories are rebuilt on each call.
 */
package app.core;

import app.bottombar.di.CurrencyBottomBarSubcomponent;
import app.unit.di.UnitSubcomponent;
import app.common.FirebaseAnalyticsTracker;
import app.common.FirebaseAnalyticsTrackerFactory;
import app.common.SharedPreferencesStore;
import app.common.SharedPreferencesStoreFactory;
import expedition.remote.ExpeditionRemoteSourceImpl;
import expedition.repository.ExpeditionRepositoryImpl;
import app.firebase.api.FirebaseApiImpl;
import app.firebase.repository.FeedRepositoryImpl;
import app.inbox.api.InboxApiImpl;
import app.items.repository.ItemRepositoryImpl;
import app.network.NetworkModule;
import app.network.OkHttpClientProvider;
import user.data.UserRemoteDataSourceFactory;
import app.user.presenter.UserUpdaterFactory;
import app.dungeon.injection.DungeonSubcomponent;
import app.expedition.injection.ExpeditionSubcomponent;
import app.melmeren.injection.MelmeRenSubcomponent;
import app.timer.injection.TimerSubcomponent;
import app.valsato.injection.ValsaToSubcomponent;
import expedition.progress.di.ExpeditionProgressSubcomponent;
import app.di.feature.FeatureSubcomponent;
import inbox.di.InboxSubcomponent;
import app.currency.di.CurrencyItemSubcomponent;
import app.item.dialog.di.DialogSubcomponent;
import app.item.dialog.equip.di.EquipSubcomponent;
import app.item.dialog.discard.di.ExtractSubcomponent;
import app.pvp.component.LeaderBoardSubcomponent;
import app.di.modules.CurrencyUpdateModule;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.LogOutModule;
import app.di.modules.LogOutSubjectFactory;
import app.di.modules.NewResourceUpdateFactory;
import app.di.modules.NotLoggedDeviceModule;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.di.modules.NotificationActionModule;
import app.di.modules.ResourceUpdateModule;
import app.di.modules.SchedulerModule;
import app.di.modules.ServerSelectModule;
import app.di.modules.UserStatModule;
import app.di.modules.UserStatPointsUpdateFactory;
import app.di.modules.UserUpdateFactory;
import app.obrivan.presentation.di.ObriVanSubcomponent;
import app.di.screen.ScreenSubcomponent;
import app.fight.di.FightSubcomponent;
import com.app.core.screen.fight.legacy.di.LegacyFightSubcomponent;
import app.ralteren.di.ShopComponent;
import app.ralteren.injection.RalteRenSubcomponent;
import app.shop.di.ShopSubcomponent;
import app.stats.di.StatSubcomponent;
import app.stats.ui.bonus.di.BonusSubcomponent;
import app.stats.ui.character.di.StatPresenterSubcomponent;
import app.data.UserDataManager;
import app.data.UserDataManagerFactory;
import app.ad.limit.AdLimiter;
import app.ad.limit.AdLimitStoreProvider;
import app.currency.balance.CurrencyBalanceStore;
import app.currency.balance.CurrencyBalanceStoreProvider;
import app.item.box.ItemBox;
import app.item.box.ItemBoxFactory;
import app.resource.store.ResourceStore;
import app.resource.store.ResourceStoreFactory;
import app.navigation.di.NavigationSubcomponent;
import app.vip.di.VipSubcomponent;
import app.premium.di.PremiumSubcomponent;
import app.pvp.di.StatsSubcomponent;

import android.content.Context;

import com.ixritro.craftandfight.firebase.CAFFirebaseMessagingService;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Every public field is mutable, and the constructor copies references into alias fields only
 * once. Reassigning a field later therefore leaves its aliases pointing at the old object.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * The builder's Context. createDataSource and createHttpClient read this field directly on
     * every call rather than going through appContextProvider.
     */
    public Context context;
    /**
     * The builder's SchedulerModule. ioSchedulerFactory is built from it, and createRepository
     * asks it for the IO scheduler.
     */
    public SchedulerModule preferences;
    /**
     * The builder's NotificationActionModule, which inject asks for the notification action
     * subject.
     */
    public NotificationActionModule dispatcher;
    /**
     * The builder's NotLoggedDeviceModule. Every item, expedition and inbox repository built below
     * takes its not-logged-device subject from this module through the static helper.
     */
    public NotLoggedDeviceModule networkClient;
    /**
     * A factory over that same NotLoggedDeviceModule, handed to userRemoteDataSourceFactory.
     */
    public NotLoggedDeviceSubjectFactory requestInterceptor;
    /**
     * Returns the builder's Context on every get(). The SharedPreferencesStore and
     * FirebaseAnalyticsTracker factories read the context through it.
     */
    public Provider<Context> appContextProvider;
    public SharedPreferencesStoreFactory sharedPreferencesStoreFactory;
    /**
     * Built from the builder's SchedulerModule and handed to userDataManagerFactory.
     */
    public IoSchedulerFactory ioSchedulerFactory;
    /**
     * Built from the builder's UserStatModule, the same module userUpdateFactory takes.
     */
    public UserStatPointsUpdateFactory userStatPointsUpdateFactory;
    public NewResourceUpdateFactory newResourceUpdateFactory;
    /**
     * Takes appContextProvider. createHttpClient builds its tracker without going through this
     * factory.
     */
    public FirebaseAnalyticsTrackerFactory firebaseAnalyticsTrackerFactory;
    public UserUpdateFactory userUpdateFactory;
    /**
     * Built from the builder's LogOutModule. Both resourceStoreFactory and userDataManagerFactory
     * take it, so it must be assigned before either of them.
     */
    public LogOutSubjectFactory logOutSubjectFactory;
    /**
     * Built from logOutSubjectFactory and sharedPreferencesStoreFactory. It is read only through
     * the pageLoaderProvider wrapper.
     */
    public ResourceStoreFactory resourceStoreFactory;

    // Modules got from parameters
    public LogOutModule pageMapper;
    /**
     * Refers to the same ResourceUpdateModule that newResourceUpdateFactory was built from.
     */
    public ResourceUpdateModule executor;
    public UserStatModule appSettings;
    /**
     * The builder's CurrencyUpdateModule, returned by the static getSettings.
     */
    public CurrencyUpdateModule settings;
    /**
     * The builder's ServerSelectModule, and the field that both getLoginModule and getConfig
     * return.
     */
    public ServerSelectModule config;

    /**
     * Takes the cached OkHttpClient provider and requestInterceptor, and feeds userUpdaterFactory.
     */
    public UserRemoteDataSourceFactory userRemoteDataSourceFactory;
    /**
     * Every repository built in this class calls get() here. After the first call, each get()
     * returns the same OkHttpClient, so all of them share one client.
     */
    public Provider<OkHttpClient> okHttpProvider;
    /**
     * Combines userRemoteDataSourceFactory and sharedPreferencesStoreFactory, and feeds
     * userDataManagerFactory.
     */
    public UserUpdaterFactory userUpdaterFactory;
    /**
     * This cached wrapper of resourceStoreFactory, rather than resourceStoreFactory itself, is handed to userDataManagerFactory, so
     * the user data manager and any other reader see one ResourceStore.
     */
    public Provider<ResourceStore> pageLoaderProvider;
    /**
     * Receives the cached pageLoaderProvider, but takes its other seven inputs as the plain
     * factories above.
     */
    public UserDataManagerFactory userDataManagerFactory;
    /**
     * Gives one UserDataManager per component. The first get() runs userDataManagerFactory, and
     * later calls return that object. userStoreProvider, userRepositoryProvider,
     * currencyRepositoryProvider and userDataManagerProvider all point at this same provider.
     */
    public Provider<UserDataManager> pageLoaderProviderTwo;
    /**
     * The cached ItemBox, which the equip and extract presenters both receive.
     */
    public Provider<ItemBox> imageLoaderProvider;
    /**
     * The cached CurrencyBalanceStore, also reachable as inboxCounterProvider and
     * currencyBalanceStoreProvider.
     */
    public Provider<CurrencyBalanceStore> analyticsProvider;
    /**
     * The cached AdLimiter, also reachable as adLimiterProvider.
     */
    public Provider<AdLimiter> searchProvider;

    /**
     * Reads modules from a builder whose build() has already replaced null modules with defaults
     * and checked for a Context and a Locale. The order of the statements matters because each
     * factory captures fields assigned above it. A field read before it is assigned would still be
     * null.
     */
    public AppComponentImpl(ComponentBuilderImpl builder) {
        this.config = builder.appModule;
        NetworkModule dataModule = builder.dataModule;
        // Must come before userRemoteDataSourceFactory, which takes this provider.
        this.okHttpProvider = DoubleCheck.provider(new OkHttpClientProvider(dataModule));
        // The same Context that appContextProvider wraps below, kept here as a plain reference for
        // the methods that build objects directly.
        this.context = ComponentBuilderImpl.getContext(builder);
        this.preferences = ComponentBuilderImpl.getPrefs(builder);
        this.dispatcher = builder.dispatcherModule;
        this.networkClient = ComponentBuilderImpl.getNetworkModule(builder);
        // Wraps the same NotLoggedDeviceModule object as networkClient, since both calls read
        // builder.networkModule.
        this.requestInterceptor = new NotLoggedDeviceSubjectFactory(ComponentBuilderImpl.getNetworkModule(builder));
        this.userRemoteDataSourceFactory = new UserRemoteDataSourceFactory(okHttpProvider , requestInterceptor);
        Context builderContext = ComponentBuilderImpl.getContext(builder);
        // Throws NullPointerException with this message if the builder's context is null, because
        // InstanceFactory needs a non-null instance.
        Preconditions.checkNotNull(builderContext, "instance cannot be null");
        this.appContextProvider = InstanceFactory.create(builderContext);
        // Must follow appContextProvider. The tracker factory further down takes this same
        // provider.
        this.sharedPreferencesStoreFactory = new SharedPreferencesStoreFactory(appContextProvider);
        this.userUpdaterFactory = new UserUpdaterFactory(userRemoteDataSourceFactory, sharedPreferencesStoreFactory);
        this.logOutSubjectFactory = new LogOutSubjectFactory(ComponentBuilderImpl.getExecutorModule(builder));
        this.resourceStoreFactory = new ResourceStoreFactory(logOutSubjectFactory , sharedPreferencesStoreFactory);
        // Without this wrapper each get() on resourceStoreFactory would build a new ResourceStore; with it
        // there is one per component.
        this.pageLoaderProvider = DoubleCheck.provider(resourceStoreFactory);
        this.firebaseAnalyticsTrackerFactory = new FirebaseAnalyticsTrackerFactory(appContextProvider);
        // Takes the same SchedulerModule that createRepository later passes to the static
        // proxyProvideIoScheduler.
        this.ioSchedulerFactory = new IoSchedulerFactory(ComponentBuilderImpl.getPrefs(builder));
        this.userUpdateFactory = new UserUpdateFactory(builder.pageModule);
        this.newResourceUpdateFactory = new NewResourceUpdateFactory(ComponentBuilderImpl.getStorageModule(builder));
        this.userStatPointsUpdateFactory = new UserStatPointsUpdateFactory(builder.pageModule);
        // Every argument must already be assigned at this point, which is why the cached
        // pageLoaderProvider is created above.
        this.userDataManagerFactory = new UserDataManagerFactory(userUpdaterFactory, pageLoaderProvider, firebaseAnalyticsTrackerFactory, ioSchedulerFactory, userUpdateFactory, logOutSubjectFactory , newResourceUpdateFactory, userStatPointsUpdateFactory);
        // For example, userStoreProvider.get() and userDataManagerProvider.get() return the same
        // UserDataManager, because both alias this one DoubleCheck.
        this.pageLoaderProviderTwo = DoubleCheck.provider(userDataManagerFactory);
        // These factories are singletons, yet the DoubleCheck wrapper still fixes the object each
        // provider returns from its first get() onward.
        this.imageLoaderProvider = DoubleCheck.provider(ItemBoxFactory.INSTANCE);
        this.analyticsProvider = DoubleCheck.provider(CurrencyBalanceStoreProvider.INSTANCE);
        this.searchProvider = DoubleCheck.provider(AdLimitStoreProvider.INSTANCE);
        // The same LogOutModule already given to logOutSubjectFactory.
        this.pageMapper = ComponentBuilderImpl.getExecutorModule(builder);
        this.executor = ComponentBuilderImpl.getStorageModule(builder);
        // The same UserStatModule that userUpdateFactory and userStatPointsUpdateFactory were built from.
        this.appSettings = builder.pageModule;
        this.settings = builder.settingsModule;
        // This alias block copies references, so it has to run after every original field above is
        // set. Moving it earlier would copy nulls.
        this.logOutModule = pageMapper;
        this.subjectsModule = networkClient;
        this.schedulersModule = preferences;
        this.resourcesModule = executor;
        this.drawerModule = dispatcher;
        this.userStoreProvider = pageLoaderProviderTwo;
        this.okHttpClientProvider = okHttpProvider;
        this.userModule = pageMapper;
        this.networkModule = networkClient;
        this.schedulerModule = preferences;
        this.navigationModule = dispatcher;
        this.userRepositoryProvider = pageLoaderProviderTwo;
        this.currencyRepositoryProvider = pageLoaderProviderTwo;
        // retrofitProvider and questsServiceProvider hand out the same OkHttpClient as
        // okHttpProvider, not a separately configured client.
        this.retrofitProvider = okHttpProvider;
        this.questsServiceProvider = okHttpProvider;
        this.inboxCounterProvider = analyticsProvider;
        this.obriVanModule = executor;
        this.notLoggedDeviceModule = networkClient;
        this.httpClientProvider = okHttpProvider;
        this.userDataManagerProvider = pageLoaderProviderTwo;
        this.resourceRepositoryProvider = pageLoaderProvider;
        this.currencyBalanceStoreProvider = analyticsProvider;
        this.clientProvider = okHttpProvider;
        this.resourceStoreProvider = pageLoaderProvider;
        this.itemBoxProvider = imageLoaderProvider;
        this.adLimiterProvider = searchProvider;
        this.contextModule = executor;
        this.dataModule = dispatcher;
    }

    /** The same under the names the login and settings screens use. */
    public Provider<OkHttpClient> clientProvider;
    /**
     * The same DoubleCheck as pageLoaderProvider, so it yields the component's single
     * ResourceStore.
     */
    public Provider<ResourceStore> resourceStoreProvider;
    public Provider<ItemBox> itemBoxProvider;
    public Provider<AdLimiter> adLimiterProvider;
    /**
     * The same ResourceUpdateModule as executor.
     */
    public ResourceUpdateModule contextModule;
    /**
     * The same NotificationActionModule as dispatcher, which inject reads.
     */
    public NotificationActionModule dataModule;

    /**
     * Delegates to createDataSource, so each call returns a new SharedPreferencesStore. Nothing
     * caches it.
     */
    public SharedPreferencesStore sharedPreferencesStore() {
        return createDataSource();
    }

    /**
     * Each call builds a new FeatureComponentImpl. Separate instances still share this component's
     * cached providers.
     */
    public NavigationSubcomponent featureComponent() {
        return getNavigationComponent();
    }

    /**
     * Static accessor for config, returning the same module as getConfig.
     */
    public static ServerSelectModule getLoginModule(AppComponentImpl component) {
        return component.config;
    }

    /** The same under the names the resource drawer and the currency bar use. */
    public ResourceUpdateModule obriVanModule;
    public NotLoggedDeviceModule notLoggedDeviceModule;
    public Provider<OkHttpClient> httpClientProvider;
    /**
     * The same provider as pageLoaderProviderTwo.
     */
    public Provider<UserDataManager> userDataManagerProvider;
    /**
     * The same provider as pageLoaderProvider.
     */
    public Provider<ResourceStore> resourceRepositoryProvider;
    public Provider<CurrencyBalanceStore> currencyBalanceStoreProvider;

    /**
     * Another entry to createDataSource, with the same new-store-per-call result.
     */
    public SharedPreferencesStore getSharedPreferencesStore() {
        return createDataSource();
    }

    /**
     * Builds a new CacheFactoryImpl on each call, typed by its concrete class. getCacheFactory
     * returns the same kind of object typed by its interface.
     */
    public CacheFactoryImpl createCacheFactory() {
        return new CacheFactoryImpl();
    }

    /** The modules and providers above under the names the inventory and jeweller screens use. */
    public LogOutModule logOutModule;
    public NotLoggedDeviceModule subjectsModule;
    public SchedulerModule schedulersModule;
    public ResourceUpdateModule resourcesModule;
    public NotificationActionModule drawerModule;
    /**
     * The same provider as pageLoaderProviderTwo.
     */
    public Provider<UserDataManager> userStoreProvider;
    public Provider<OkHttpClient> okHttpClientProvider;

    /** The same under the names the expedition, inbox and quests screens use. */
    public LogOutModule userModule;
    public NotLoggedDeviceModule networkModule;
    public SchedulerModule schedulerModule;
    public NotificationActionModule navigationModule;
    public Provider<UserDataManager> userRepositoryProvider;
    public Provider<UserDataManager> currencyRepositoryProvider;
    public Provider<OkHttpClient> retrofitProvider;
    public Provider<OkHttpClient> questsServiceProvider;
    public Provider<CurrencyBalanceStore> inboxCounterProvider;

    /**
     * Like the other store accessors, this returns a fresh store, so two calls give two objects
     * over the same context.
     */
    public SharedPreferencesStore provideCache() {
        return createDataSource();
    }

    public SharedPreferencesStore getErrorHandler() {
        return createDataSource();
    }

    public SharedPreferencesStore questsCache() {
        return createDataSource();
    }

    public static ServerSelectModule getConfig(AppComponentImpl component) {
        return component.config;
    }

    /**
     * Static accessor for the builder's CurrencyUpdateModule.
     */
    public static CurrencyUpdateModule getSettings(AppComponentImpl component) {
        return component.settings;
    }

    /**
     * Builds a new FirebaseAnalyticsTracker from the component's plain context on each call,
     * without firebaseAnalyticsTrackerFactory.
     */
    public static FirebaseAnalyticsTracker createHttpClient(AppComponentImpl component) {
        return new FirebaseAnalyticsTracker(component.context);
    }

    /**
     * The shared body behind featureComponent and createFeatureComponent.
     */
    public NavigationSubcomponent getNavigationComponent() {
        return new FeatureComponentImpl();
    }

    /**
     * Returns the app.obrivan.di ObriVanSubcomponent type. It is a different type from the
     * presentation-package ObriVanSubcomponent that FeatureComponentImpl.getCacheComponent
     * returns.
     */
    public app.obrivan.di.ObriVanSubcomponent getCacheFactory() {
        return new CacheFactoryImpl();
    }

    public NavigationSubcomponent createFeatureComponent() {
        return getNavigationComponent();
    }

    /**
     * Returns the SchedulerModule stored as preferences.
     */
    public SchedulerModule getAppModule() {
        return preferences;
    }

    public SharedPreferencesStore getDatabase() {
        return createDataSource();
    }

    /**
     * Builds the store directly from context rather than through sharedPreferencesStoreFactory.
     * Because the method is final, every accessor that delegates here keeps this behaviour.
     */
    public final SharedPreferencesStore createDataSource() {
        return new SharedPreferencesStore(this.context);
    }

    /**
     * Each call assembles a new repository from three parts: a new FirebaseApiImpl over the shared
     * OkHttpClient, a new preferences store, and the IO scheduler that the static helper takes
     * from the SchedulerModule.
     */
    public final FeedRepositoryImpl createRepository() {
        return new FeedRepositoryImpl(
                new FirebaseApiImpl(okHttpProvider.get()),
                createDataSource(),
                IoSchedulerFactory.proxyProvideIoScheduler(preferences)
        );
    }

    @Override
    public void inject(CAFFirebaseMessagingService service) {
        // The service ends up with two distinct SharedPreferencesStore objects, one inside the
        // repository and one set on the next line, because each createDataSource call makes a new
        // one.
        service.setFirebaseService(createRepository());
        service.setSharedPrefs(createDataSource());
        // The subject comes straight from the module on each inject, not from a cached provider.
        service.setNotificationActionSubject(dispatcher.provideNotificationActionSubject());
    }

    /**
     * Holds nine module fields plus the two bound instances. Only Context and Locale have setters,
     * and build() fills in any module that is still null.
     */
    public static final class ComponentBuilderImpl implements ComponentBuilder {
        public ServerSelectModule appModule;
        public NetworkModule dataModule;
        public SchedulerModule prefsModule;
        public NotificationActionModule dispatcherModule;
        public NotLoggedDeviceModule networkModule;
        public LogOutModule executorModule;
        public UserStatModule pageModule;
        public ResourceUpdateModule storageModule;
        public CurrencyUpdateModule settingsModule;
        public Context context;
        public Locale locale;

        /**
         * Rejects null at once, so build() reports a missing context only when this setter was
         * never called.
         */
        @Override
        public ComponentBuilderImpl setContext(Context context) {
            if (context == null) {
                throw new NullPointerException();
            }

            this.context = context;
            return this;
        }

        @Override
        public ComponentBuilderImpl setLocale(Locale locale) {
            if (locale == null) {
                throw new NullPointerException();
            }

            this.locale = locale;
            return this;
        }

        @Override
        public AppComponent build() {
            if (this.appModule == null) {
                this.appModule = new ServerSelectModule();
            }

            if (this.dataModule == null) {
                this.dataModule = new NetworkModule();
            }

            if (this.prefsModule == null) {
                this.prefsModule = new SchedulerModule();
            }

            if (this.dispatcherModule == null) {
                this.dispatcherModule = new NotificationActionModule();
            }

            if (this.networkModule == null) {
                this.networkModule = new NotLoggedDeviceModule();
            }

            if (this.executorModule == null) {
                this.executorModule = new LogOutModule();
            }

            if (this.pageModule == null) {
                this.pageModule = new UserStatModule();
            }

            if (this.storageModule == null) {
                this.storageModule = new ResourceUpdateModule();
            }

            if (this.settingsModule == null) {
                this.settingsModule = new CurrencyUpdateModule();
            }

            if (this.context == null) {
                throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
            } else if (this.locale == null) {
                throw new IllegalStateException(Locale.class.getCanonicalName() + " must be set");
            }

            // Passes the builder itself. The component constructor reads modules through its
            // fields and through the static getters below.
            return new AppComponentImpl(this);
        }

        /**
         * Used by the AppComponentImpl constructor. These getters return fields as they are,
         * without null checks.
         */
        public static Context getContext(ComponentBuilderImpl builder) {
            return builder.context;
        }

        public static SchedulerModule getPrefs(ComponentBuilderImpl builder) {
            return builder.prefsModule;
        }

        public static NotLoggedDeviceModule getNetworkModule(ComponentBuilderImpl builder) {
            return builder.networkModule;
        }

        public static LogOutModule getExecutorModule(ComponentBuilderImpl builder) {
            return builder.executorModule;
        }

        public static ResourceUpdateModule getStorageModule(ComponentBuilderImpl builder) {
            return builder.storageModule;
        }
    }

    /**
     * An inner instance bound to one AppComponentImpl. Each subcomponent it hands out reads that
     * outer component's providers, and each getter returns a new object on every call.
     */
    public final class FeatureComponentImpl implements NavigationSubcomponent {
        /**
         * appComponent and this$0 both hold the enclosing component.
         */
        public final AppComponentImpl appComponent = AppComponentImpl.this;
        public final AppComponentImpl this$0 = AppComponentImpl.this;

        public FeatureComponentImpl() {

        }

        /** The item dialog component's outer components, as the inventory screen reaches them. */
        public DialogSubcomponentImpl getSubcomponent() {
            return new DialogSubcomponentImpl(this);
        }

        /** The bottom bar component's outer components, as the jeweller screen reaches them. */
        public CurrencyBottomBarSubcomponentImpl getBottomBarSubcomponent() {
            return new CurrencyBottomBarSubcomponentImpl(this);
        }

        /**
         * A static nested class, so it reaches the feature component only through the explicit
         * this$1 field.
         */
        public static final class DialogSubcomponentImpl {
            public final FeatureComponentImpl this$1;

            public DialogSubcomponentImpl(FeatureComponentImpl featureComponent) {
                this.this$1 = featureComponent;
            }
        }

        /**
         * Also static, and it delegates to a fresh ReportFactoryImpl from its feature component.
         */
        public static final class CurrencyBottomBarSubcomponentImpl implements CurrencyBottomBarSubcomponent {
            public final FeatureComponentImpl this$1;

            public CurrencyBottomBarSubcomponentImpl(FeatureComponentImpl featureComponent) {
                this.this$1 = featureComponent;
            }

            @Override
            public UnitSubcomponent createUnitComponent() {
                // Traced: getCurrencyBottomBarComponent builds a new ReportFactoryImpl, and that
                // object's createUnitComponent builds a new UnitSubcomponentImpl. That makes two
                // objects per call, and the first is dropped.
                return this$1.getCurrencyBottomBarComponent().createUnitComponent();
            }
        }

        @Override
        public StatSubcomponent getStatComponent() {
            // TextFactoryImpl, which supplies the bonus and stat presenter components.
            return new TextFactoryImpl();
        }

        @Override
        public InboxSubcomponent getInboxComponent() {
            return new ThumbnailFactoryImpl();
        }

        @Override
        public DialogSubcomponent getItemDialogComponent() {
            // SearchFactoryImpl, whose equip and extract subcomponents inject presenters into the
            // inventory fragments.
            return new SearchFactoryImpl();
        }

        @Override
        public ShopComponent getShopComponent() {
            // StorageFactoryImpl, which supplies the RalteRen and shop components.
            return new StorageFactoryImpl();
        }

        @Override
        public DungeonSubcomponent getAdventureComponent() {
            return new ImageFactoryImpl();
        }

        @Override
        public VipSubcomponent getVipComponent() {
            return new NetworkFactoryImpl();
        }

        @Override
        public LeaderBoardSubcomponent getLeaderBoardComponent() {
            return new LoggerFactoryImpl();
        }

        @Override
        public ScreenSubcomponent getScreenComponent() {
            return new SyncFactoryImpl();
        }

        @Override
        public CurrencyBottomBarSubcomponent getCurrencyBottomBarComponent() {
            // ReportFactoryImpl, also reached indirectly through
            // CurrencyBottomBarSubcomponentImpl.
            return new ReportFactoryImpl();
        }

        @Override
        public ObriVanSubcomponent getCacheComponent() {
            // The presentation-package ObriVanSubcomponent, not the type CacheFactoryImpl
            // implements.
            return new ObriVanSubcomponentImpl();
        }

        @Override
        public FeatureSubcomponent getFeatureComponent() {
            return new AnalyticsFactoryImpl();
        }

        /** The dungeon and expedition subcomponent as the expedition and dungeon screens reach it. */
        public DungeonSubcomponent createImageFactory() {
            // createImageFactory and getExpeditionComponent both end in getAdventureComponent, so
            // each returns a new ImageFactoryImpl.
            return getAdventureComponent();
        }

        public DungeonSubcomponent getExpeditionComponent() {
            return getAdventureComponent();
        }

        /** The inbox subcomponent as the inbox screen reaches it. */
        public InboxSubcomponent createThumbnailFactory() {
            // Ends in getInboxComponent, so each call returns a new ThumbnailFactoryImpl.
            return getInboxComponent();
        }

        public final class ObriVanSubcomponentImpl implements ObriVanSubcomponent {
            public final FeatureComponentImpl featureComponent = FeatureComponentImpl.this;

            public ObriVanSubcomponentImpl() {

            }

            /**
             * Each call gives a new repository over the shared OkHttpClient and the
             * not-logged-device subject that the static helper takes from networkClient. Both
             * fields resolve to the outermost AppComponentImpl.
             */
            public final ItemRepositoryImpl createItemRepository() {
                return new ItemRepositoryImpl(
                        okHttpProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(networkClient)
                );
            }
        }

        public final class LoggerFactoryImpl implements LeaderBoardSubcomponent {
            public final FeatureComponentImpl featureComponent = FeatureComponentImpl.this;

            public LoggerFactoryImpl() {

            }
        }

        public final class TextFactoryImpl implements StatSubcomponent {
            public final FeatureComponentImpl featureComponent = FeatureComponentImpl.this;

            public TextFactoryImpl() {

            }

            @Override
            public BonusSubcomponent createBonusComponent() {
                return new BonusSubcomponentImpl();
            }

            @Override
            public StatPresenterSubcomponent createStatPresenterComponent() {
                return new StatPresenterSubcomponentImpl();
            }

            public final class BonusSubcomponentImpl implements BonusSubcomponent {
                public BonusSubcomponentImpl() {

                }
            }

            public final class StatPresenterSubcomponentImpl implements StatPresenterSubcomponent {
                public final TextFactoryImpl textFactory = TextFactoryImpl.this;

                public StatPresenterSubcomponentImpl() {

                }
            }
        }

        /**
         * Its nested ImageLoaderImpl and ExpeditionSubcomponentImpl are inner classes, so creating
         * either one needs an ImageFactoryImpl instance.
         */
        public final class ImageFactoryImpl implements DungeonSubcomponent {
            public final FeatureComponentImpl featureComponent = FeatureComponentImpl.this;
            public final FeatureComponentImpl this$1 = FeatureComponentImpl.this;

            public ImageFactoryImpl() {

            }

            public final class ImageLoaderImpl implements TimerSubcomponent {
                public final ImageFactoryImpl expeditionComponent = ImageFactoryImpl.this;
                public final ImageFactoryImpl this$2 = ImageFactoryImpl.this;

                public ImageLoaderImpl() {

                }

                /**
                 * Delegates to createExpeditionRepository, so each call returns a new repository.
                 */
                public final ExpeditionRepositoryImpl expeditionRepository() {
                    return createExpeditionRepository();
                }

                @Override
                public ValsaToSubcomponent createValsaToComponent() {
                    return new ValsaToSubcomponentImpl();
                }

                @Override
                public ExpeditionProgressSubcomponent createAdventureProgressComponentFactory() {
                    return new ExpeditionProgressSubcomponentImpl();
                }

                /**
                 * Wraps a new remote source over the shared client and subject, plus a fresh
                 * preferences store. Nothing is cached across calls.
                 */
                public final ExpeditionRepositoryImpl createExpeditionRepository() {
                    return new ExpeditionRepositoryImpl(
                            new ExpeditionRemoteSourceImpl(
                                    okHttpProvider.get(),
                                    NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(networkClient)
                            ),
                            createDataSource()
                    );
                }

                public final class ExpeditionProgressSubcomponentImpl implements ExpeditionProgressSubcomponent {
                    public ExpeditionProgressSubcomponentImpl() {

                    }
                }

                public final class ValsaToSubcomponentImpl implements ValsaToSubcomponent {
                    public final ImageLoaderImpl activityComponent = ImageLoaderImpl.this;

                    public ValsaToSubcomponentImpl() {

                    }
                }
            }

            public final class ExpeditionSubcomponentImpl implements ExpeditionSubcomponent {
                public final ImageFactoryImpl expeditionComponent = ImageFactoryImpl.this;

                public ExpeditionSubcomponentImpl() {

                }

                @Override
                public MelmeRenSubcomponent createMelmeRenComponent() {
                    return new MelmeRenSubcomponentImpl();
                }

                /**
                 * Another name for createMelmeRenComponent, returning a new object on each call.
                 */
                public MelmeRenSubcomponent melmeRenComponent() {
                    return createMelmeRenComponent();
                }

                public final class MelmeRenSubcomponentImpl implements MelmeRenSubcomponent {
                    /**
                     * Reaches the outermost AppComponentImpl directly through the chain of
                     * enclosing instances.
                     */
                    public final AppComponentImpl appComponent = AppComponentImpl.this;

                    public MelmeRenSubcomponentImpl() {

                    }
                }
            }
        }

        public final class ReportFactoryImpl implements CurrencyBottomBarSubcomponent {
            public final FeatureComponentImpl featureComponent = FeatureComponentImpl.this;

            public ReportFactoryImpl() {

            }

            @Override
            public UnitSubcomponent createUnitComponent() {
                return new UnitSubcomponentImpl();
            }

            public final class UnitSubcomponentImpl implements UnitSubcomponent {
                public final ReportFactoryImpl reportFactory = ReportFactoryImpl.this;

                public UnitSubcomponentImpl() {

                }

                /**
                 * Wired the same way as ObriVanSubcomponentImpl.createItemRepository. Two
                 * repositories built here share the OkHttpClient but are separate objects.
                 */
                public final ItemRepositoryImpl createItemRepository() {
                    return new ItemRepositoryImpl(
                            okHttpProvider.get(),
                            NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(networkClient)
                    );
                }
            }
        }

        public final class SyncFactoryImpl implements ScreenSubcomponent {
            public final FeatureComponentImpl featureComponent = FeatureComponentImpl.this;

            public SyncFactoryImpl() {

            }

            @Override
            public FightSubcomponent createFightComponent() {
                return new FightSubcomponentImpl();
            }

            @Override
            public LegacyFightSubcomponent getLegacyFightComponent() {
                return new FightDiSubcomponentImpl();
            }

            public final class FightDiSubcomponentImpl implements LegacyFightSubcomponent {
                public FightDiSubcomponentImpl() {

                }
            }

            public final class FightSubcomponentImpl implements FightSubcomponent {
                public final SyncFactoryImpl syncFactory = SyncFactoryImpl.this;

                public FightSubcomponentImpl() {

                }
            }
        }

        public final class NetworkFactoryImpl implements VipSubcomponent {
            public final FeatureComponentImpl featureComponent = FeatureComponentImpl.this;

            public NetworkFactoryImpl() {

            }

            @Override
            public PremiumSubcomponent createPremiumComponent() {
                return new PremiumSubcomponentImpl();
            }

            @Override
            public StatsSubcomponent createStatsComponent() {
                return new StatsSubcomponentImpl();
            }

            public final class PremiumSubcomponentImpl implements PremiumSubcomponent {
                public PremiumSubcomponentImpl() {

                }
            }

            public final class StatsSubcomponentImpl implements StatsSubcomponent {
                public StatsSubcomponentImpl() {

                }
            }
        }

        public final class SearchFactoryImpl implements DialogSubcomponent {
            public final FeatureComponentImpl featureComponent = FeatureComponentImpl.this;

            public SearchFactoryImpl() {

            }

            @Override
            public EquipSubcomponent createEquipItemComponent() {
                return new EquipSubcomponentImpl();
            }

            @Override
            public ExtractSubcomponent createExtractItemComponent() {
                return new ExtractSubcomponentImpl();
            }

            @Override
            public CurrencyItemSubcomponent createCurrencyItemComponent() {
                return new CurrencyItemSubcomponentImpl();
            }

            public final class CurrencyItemSubcomponentImpl implements CurrencyItemSubcomponent {
                public final SearchFactoryImpl searchFactory = SearchFactoryImpl.this;

                public CurrencyItemSubcomponentImpl() {

                }
            }

            public final class EquipSubcomponentImpl implements EquipSubcomponent {
                public EquipSubcomponentImpl() {

                }

                @Override
                public void inject(com.ixritro.craftandfight.inventory.equipped.EquippedFragment fragment) {
                    // Each injection creates a new presenter, but the ItemBox it wraps is the
                    // component's single cached one.
                    fragment.setPresenter(new app.item.dialog.equip.EquipPresenterImpl(imageLoaderProvider.get()));
                }
            }

            public final class ExtractSubcomponentImpl implements ExtractSubcomponent {
                public ExtractSubcomponentImpl() {

                }

                @Override
                public void inject(com.ixritro.craftandfight.inventory.inventory.InventoryFragment fragment) {
                    // Gets the same cached ItemBox as the equip presenter plus the component's one
                    // UserDataManager, so both presenters hold the same ItemBox instance.
                    fragment.setPresenter(new app.item.dialog.discard.ExtractPresenterImpl(
                            imageLoaderProvider.get(), pageLoaderProviderTwo.get()));
                }
            }
        }

        public final class StorageFactoryImpl implements ShopComponent {
            public final FeatureComponentImpl featureComponent = FeatureComponentImpl.this;

            public StorageFactoryImpl() {

            }

            @Override
            public RalteRenSubcomponent createRalteRenComponent() {
                return new RalteRenSubcomponentImpl();
            }

            @Override
            public ShopSubcomponent createShopComponent() {
                return new ShopSubcomponentImpl();
            }

            public final class RalteRenSubcomponentImpl implements RalteRenSubcomponent {
                public final StorageFactoryImpl storageFactory = StorageFactoryImpl.this;

                public RalteRenSubcomponentImpl() {

                }
            }

            public final class ShopSubcomponentImpl implements ShopSubcomponent {
                public ShopSubcomponentImpl() {

                }
            }
        }

        public final class ThumbnailFactoryImpl implements InboxSubcomponent {
            public final FeatureComponentImpl this$1 = FeatureComponentImpl.this;

            public ThumbnailFactoryImpl() {

            }

            /**
             * This app.feed.FeedRepositoryImpl is a different class from the
             * app.firebase.repository.FeedRepositoryImpl that createRepository builds.
             */
            public final app.feed.FeedRepositoryImpl inboxRepository() {
                return createFeedRepository();
            }

            /**
             * Builds a new InboxApiImpl over the shared client and not-logged-device subject, plus
             * a fresh preferences store, on every call.
             */
            public final app.feed.FeedRepositoryImpl createFeedRepository() {
                return new app.feed.FeedRepositoryImpl(
                        new InboxApiImpl(
                                okHttpProvider.get(),
                                NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(networkClient)
                        ),
                        createDataSource()
                );
            }
        }

        /**
         * Holds only the enclosing feature component.
         */
        public final class AnalyticsFactoryImpl implements FeatureSubcomponent {
            public final FeatureComponentImpl this$1 = FeatureComponentImpl.this;

            public AnalyticsFactoryImpl() {

            }
        }
    }

    /**
     * Implements app.obrivan.di.ObriVanSubcomponent and holds only the enclosing component.
     * createCacheFactory and getCacheFactory each build a new one.
     */
    public final class CacheFactoryImpl implements app.obrivan.di.ObriVanSubcomponent {
        public final AppComponentImpl this$0 = AppComponentImpl.this;

        public CacheFactoryImpl() {

        }
    }
}
