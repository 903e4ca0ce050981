/*
 * Creates, deletes and looks up the user through the remote user source; after a create or a get,
 * it stores the returned user and then fetches and stores the user's resources, items, equipped
 * items, currencies and ad limits. Each remote call sends the Google token and device id read from
 * the preference store. The fetch helpers attach one of the saver functions as a map step, and
 * each saver writes into a local store held in this class's fields, so those stores are the state
 * shared between the manager and the savers.
 */
package app.user.presenter;

import app.ads.data.AdsRepository;
import app.ads.request.AdsLimitsRequest;
import app.ads.response.AdsLimitsResponse;
import app.data.UserDataManager;
import app.ad.limit.AdLimiter;
import app.currency.balance.CurrencyBalanceStore;
import app.item.box.ItemBox;
import app.resource.store.ResourceStore;
import app.common.PreferenceStore;
import app.currency.data.CurrencyRemoteRepository;
import app.currency.request.UserCurrencyRequest;
import app.currency.response.CurrenciesResponse;
import app.items.repository.ItemRepository;
import app.items.body.ItemsEquippedForUserBody;
import app.items.body.ItemsForUserBody;
import app.item.response.ItemEquippedForUserResponse;
import app.item.response.ItemsForUserResponse;
import app.model.user.User;
import app.resource.network.ResourceService;
import app.resource.body.ResourcesForUserBody;
import app.resource.response.ResourcesResponse;
import user.data.UserDataSource;
import app.user.request.UserCreateBody;
import app.user.request.UserDeleteBody;
import app.user.request.UserGetBody;
import app.user.response.UserResponse;
import app.util.ext.Extensions;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Calls the external API and saves the results locally.
 */
public final class UserSyncManager implements UserSync {

  /**
   * The five feed fields are remote sources and the five box fields are local stores; the savers
   * reach the stores through these public fields.
   */
  public final UserDataSource userFeed;
  public final ResourceService resourceFeed;
  public final ItemRepository itemsFeed;
  public final CurrencyRemoteRepository currencyFeed;
  public final AdsRepository adsLimitsFeed;
  public final PreferenceStore sharedPrefs;
  public final UserDataManager userBox;
  public final ResourceStore resourceBox;
  public final ItemBox itemBox;
  public final CurrencyBalanceStore currencyBox;
  public final AdLimiter adsBox;

  @Inject
  public UserSyncManager(UserDataSource userFeed, ResourceService resourceFeed,
      ItemRepository itemsFeed, CurrencyRemoteRepository currencyFeed,
      AdsRepository adsLimitsFeed, PreferenceStore sharedPrefs,
      UserDataManager userBox, ResourceStore resourceBox,
      ItemBox itemBox, CurrencyBalanceStore currencyBox, AdLimiter adsBox) {
    this.userFeed = userFeed;
    this.resourceFeed = resourceFeed;
    this.itemsFeed = itemsFeed;
    this.currencyFeed = currencyFeed;
    this.adsLimitsFeed = adsLimitsFeed;
    this.sharedPrefs = sharedPrefs;
    this.userBox = userBox;
    this.resourceBox = resourceBox;
    this.itemBox = itemBox;
    this.currencyBox = currencyBox;
    this.adsBox = adsBox;
  }

  /**
   * Static accessor used by UserSaver to reach the user store.
   */
  public static UserDataManager getUserBox(UserSyncManager manager) {
    return manager.userBox;
  }

  /*
  * Fetch resources from API and save them
  * */
  public static Single<ResourcesResponse> fetchResources(UserSyncManager manager, User user) {
    // The token and device id are read and null-checked by requireNonNull when this method is
    // called, so a missing value throws at once instead of failing the returned Single.
    return manager.resourceFeed.getResourcesForUser(Objects.requireNonNull(manager.sharedPrefs.getGoogleToken()),
        Objects.requireNonNull(manager.sharedPrefs.getDeviceUuid()),
        new ResourcesForUserBody(user.getUserId()))
        .map(new ResourcesSaver(manager));
  }

  /*
  * Fetch ad limits from API and save them
  * */
  public static Single<AdsLimitsResponse> fetchAdsLimits(UserSyncManager manager, User user) {
    return manager.adsLimitsFeed.getAdsLimits(Objects.requireNonNull(manager.sharedPrefs.getGoogleToken()),
        Objects.requireNonNull(manager.sharedPrefs.getDeviceUuid()),
        new AdsLimitsRequest(user.getUserId()))
        .map(new AdsLimitsSaver(manager));
  }

  /*
  * Fetch user currencies from API and save them
  * */
  public static Single<CurrenciesResponse> fetchCurrency(UserSyncManager manager, User user) {
    return manager.currencyFeed.fetchUserCurrency(Objects.requireNonNull(manager.sharedPrefs.getGoogleToken()),
        Objects.requireNonNull(manager.sharedPrefs.getDeviceUuid()),
        new UserCurrencyRequest(user.getUserId())).map(new CurrencySaver(manager));
  }

  /*
  * Fetch equipped items info from API and save them
  * */
  public static Single<ItemEquippedForUserResponse> fetchEquippedItems(UserSyncManager manager, User user) {
    // Equipped items and owned items both write to the item box, but through different setters:
    // slots here, capacity and items in fetchItems.
    return manager.itemsFeed.getUserEquippedItems(Objects.requireNonNull(manager.sharedPrefs.getGoogleToken()),
        Objects.requireNonNull(manager.sharedPrefs.getDeviceUuid()),
        new ItemsEquippedForUserBody(user.getUserId())).map(new EquippedItemsSaver(manager));
  }

  /*
  * Fetch user items from API and save them
  * */
  public static Single<ItemsForUserResponse> fetchItems(UserSyncManager manager, User user) {
    return manager.itemsFeed.getUserItems(Objects.requireNonNull(manager.sharedPrefs.getGoogleToken()),
        Objects.requireNonNull(manager.sharedPrefs.getDeviceUuid()),
        new ItemsForUserBody(user.getUserId())).map(new ItemsSaver(manager));
  }

  @Override
  public Completable createUser(UserCreateBody body) {
    // UserSaver runs before flatMap, so the user is stored and checked non-null before any of the
    // five follow-up fetches is built; ignoreElement then drops the combined result, and the
    // Completable completes once the whole chain succeeds.
    return userFeed.createUser(Objects.requireNonNull(sharedPrefs.getGoogleToken()),
        Objects.requireNonNull(sharedPrefs.getDeviceUuid()), body)
        .map(new UserSaver(this)).flatMap(new Function<UserResponse, Single>() {
          @Override
          public Single apply(UserResponse it) {
            // The fetches are built inside flatMap, so a null token or device id at this point
            // comes out as an error of the returned Completable rather than as a thrown exception.
            // The user was already checked non-null by UserSaver in the earlier map step, which is
            // why the last three calls pass it without requireNonNull.
            return Extensions.combine(Extensions.combine(Extensions.combine(Extensions.combine(
                fetchResources(UserSyncManager.this, Objects.requireNonNull(it.getUser())),
                fetchItems(UserSyncManager.this, Objects.requireNonNull(it.getUser()))),
                fetchEquippedItems(UserSyncManager.this, it.getUser())),
                fetchCurrency(UserSyncManager.this, it.getUser())),
                fetchAdsLimits(UserSyncManager.this, it.getUser()));
          }
        }).ignoreElement();
  }

  @Override
  public Completable deleteUser(UserDeleteBody body) {
    // Only the remote delete is made; none of the local stores are cleared here.
    return userFeed.deleteUser(Objects.requireNonNull(sharedPrefs.getGoogleToken()),
        Objects.requireNonNull(sharedPrefs.getDeviceUuid()), body);
  }

  @Override
  public Completable getUser(UserGetBody body) {
    // Same chain as createUser and differs only in the first remote call, so any change to the
    // follow-up fetches has to be made in both methods.
    return userFeed.getUser(Objects.requireNonNull(sharedPrefs.getGoogleToken()),
        Objects.requireNonNull(sharedPrefs.getDeviceUuid()), body)
        .map(new UserSaver(this)).flatMap(new Function<UserResponse, Single>() {
          @Override
          public Single apply(UserResponse it) {
            return Extensions.combine(Extensions.combine(Extensions.combine(Extensions.combine(
                fetchResources(UserSyncManager.this, Objects.requireNonNull(it.getUser())),
                fetchItems(UserSyncManager.this, Objects.requireNonNull(it.getUser()))),
                fetchEquippedItems(UserSyncManager.this, it.getUser())),
                fetchCurrency(UserSyncManager.this, it.getUser())),
                fetchAdsLimits(UserSyncManager.this, it.getUser()));
          }
        }).ignoreElement();
  }
}
