/*
 * Keeps the signed-in user and three lists of advanced stats in memory and pushes each local
 * change to the server. Stat and experience changes edit the held User, then refreshItems sends it
 * through UserUpdater on the IO scheduler; the reply replaces the user, updates the item lists and
 * resource store, and signals listeners through the injected subjects. setUser must run before any
 * member that reads the user, since those throw while it is unset; getUser is the exception and
 * falls back to a default user. Pending requests live in one CompositeDisposable that dispose
 * clears.
 */
package app.data;

import app.base.ResettableBase;
import app.common.AnalyticsTracker;
import app.inventory.item.AdvancedStat;
import app.inventory.item.BaseStatKind;
import app.logout.ImageLoader;
import app.model.user.User;
import app.model.user.UserBasicStats;
import app.resource.ResourcePngImages;
import app.resource.Resource;
import app.resource.store.ResourceStore;
import app.user.presenter.UserUpdater;
import app.user.request.UserUpdateBody;
import app.user.response.UserUpdateResponse;

import io.reactivex.subjects.Subject;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class UserDataManagerImpl extends ResettableBase
    implements UserDataManager {
  /**
   * Null until setUser or a successful refresh reply assigns it.
   */
  private User user;

  private final UserUpdater userService;

  private final ResourceStore resourceBox;

  private final AnalyticsTracker analyticsEvent;

  private final Scheduler schedulerIO;

  private final Subject<Boolean> userUpdateSubject;

  private final Subject<Boolean> logOutSubject;

  /**
   * The three lists start empty and are only ever replaced by non-null lists, so their getters
   * never return null.
   */
  private List<AdvancedStat> craftItems;

  private List<AdvancedStat> purchaseItems;

  private List<AdvancedStat> sellItems;

  /**
   * Level seen at the last setUser or level-up; a reply whose level exceeds it counts as a
   * level-up.
   */
  private int lastLevel;

  private final Subject<Boolean> resourceUpdateSubject;

  private final Subject<Boolean> statPointsSubject;

  /**
   * Holds the subscription of every refreshItems call until dispose clears it.
   */
  private final CompositeDisposable disposables;

  @Override public void setUser(User user) {
    Intrinsics.checkParameterIsNotNull(user, "user");
    this.user = user;
    this.lastLevel = user.getUserLevel();
  }

  @Override public boolean isPremium() {
    User current = this.user;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("user");
    }
    return current.getPremium();
  }

  @Override public void dispose() {
    disposables.clear();
  }

  @Override public void addExperience(int experience) {
    User current = this.user;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("user");
    }
    // Adds the amount as given, so a negative argument lowers experience; the change is then sent
    // to the server.
    current.setExperience(current.getExperience() + experience);
    this.refreshItems();
  }

  @Override public void increaseDexterity() {
    User current = this.user;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("user");
    }
    UserBasicStats stats = current.getBasicStats();
    stats.setDexterity(stats.getDexterity() + 1);
    this.consumeStatPoint();
  }

  @Override public void increaseIntelligence() {
    User current = this.user;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("user");
    }
    UserBasicStats stats = current.getBasicStats();
    stats.setIntelligence(stats.getIntelligence() + 1);
    this.consumeStatPoint();
  }

  @Override public void increaseExploration() {
    User current = this.user;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("user");
    }
    UserBasicStats stats = current.getBasicStats();
    stats.setExploration(stats.getExploration() + 1);
    this.consumeStatPoint();
  }

  @Override public void increaseStrength() {
    User current = this.user;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("user");
    }
    UserBasicStats stats = current.getBasicStats();
    stats.setStrength(stats.getStrength() + 1);
    this.consumeStatPoint();
  }

  /**
   * Shared tail of the four increase methods: it takes one stat point, sends the user, and emits
   * true on statPointsSubject right away, before the server has replied.
   */
  private void consumeStatPoint() {
    User current = this.user;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("user");
    }
    current.setStatPoints(current.getStatPoints() - 1);
    this.refreshItems();
    this.statPointsSubject.onNext(true);
  }

  public final Subject<Boolean> getResourceUpdateSubject() {
    return resourceUpdateSubject;
  }

  public final Subject<Boolean> getUserUpdateSubject() {
    return userUpdateSubject;
  }

  @Override public List<AdvancedStat> getCraftItems() {
    return this.craftItems;
  }

  @Override public List<AdvancedStat> getSellItems() {
    return this.sellItems;
  }

  @Override public List<AdvancedStat> getPurchaseItems() {
    return this.purchaseItems;
  }

  /**
   * Takes the value of the first purchase-list entry whose stat type equals BaseStatKind.HP. With
   * no such entry, hpStats.get(0) throws; the catch then emits true on logOutSubject and returns
   * 0, and any other exception in the loop takes the same path.
   */
  @Override public int getHpAmount() {
    try {
      Iterable<AdvancedStat> stats = this.purchaseItems;
      List<AdvancedStat> hpStats = new ArrayList<>();

      for (AdvancedStat stat : stats) {
        if (stat.getStatType().getStatType() == BaseStatKind.HP.value) {
          hpStats.add(stat);
        }
      }

      AdvancedStat advancedStat = hpStats.get(0);
      return advancedStat.getValue();
    } catch (Exception e) {
      this.logOutSubject.onNext(true);
      return 0;
    }
  }

  /**
   * A null argument leaves the matching list unchanged, so a reply lacking one group keeps the
   * previous contents.
   */
  @Override public void setItems(List<AdvancedStat> craftItem, List<AdvancedStat>
      purchaseItem, List<AdvancedStat> sellItem) {
    if (craftItem != null) {
      this.craftItems = craftItem;
    }
    if (purchaseItem != null) {
      this.purchaseItems = purchaseItem;
    }
    if (sellItem != null) {
      this.sellItems = sellItem;
    }
  }

  /**
   * Sends the whole current user and returns at once. Each call opens its own request, so several
   * can be in flight, and each reply overwrites the user and lists in the order the replies
   * arrive.
   */
  public void refreshItems() {
    User body = this.user;
    if (body == null) {
      Intrinsics.throwUninitializedPropertyAccessException("user");
    }
    // subscribeOn moves the request onto schedulerIO; no observeOn follows, so both consumers run
    // on the thread the UserUpdater stream emits on.
    Disposable disposable = userService.updateUser(new UserUpdateBody(body))
        .subscribeOn(schedulerIO)
        .subscribe(new Consumer<UserUpdateResponse>() {
              public final void accept(UserUpdateResponse response) {
                User updatedUser = response.getUser();
                if (updatedUser == null) {
                  Intrinsics.throwNpe();
                }

                user = updatedUser;
                int previousLevel = lastLevel;
                User responseUser = response.getUser();
                if (responseUser == null) {
                  Intrinsics.throwNpe();
                }

                // Example: with lastLevel 4 and a reply level of 6, lastLevel becomes 6 and one
                // level-up is tracked with 6; an equal or lower level changes nothing.
                if (previousLevel < responseUser.getUserLevel()) {
                  // level up detected
                  lastLevel = response.getUser().getUserLevel();
                  analyticsEvent.trackLevelUp(lastLevel);
                }

                // The reply groups map by position: offensive stats become the craft list,
                // defensive stats the purchase list, and util stats the sell list.
                setItems(response.getOffensiveAdvancedStats(), response.getDefensiveAdvancedStats(), response.getUtilAdvancedStats());

                List<Resource> updatedResources = response.getUpdatedResources();
                // Resources are merged only when the reply carries at least one. If the image list
                // is then missing, the NPE below is thrown and nothing is merged.
                if (updatedResources != null && !updatedResources.isEmpty()) {
                  ResourceStore store = resourceBox;
                  List<ResourcePngImages> images = response.getResourcesImages();
                  Map<ResourcePngImages, Resource> mergedResources;
                  if (images != null) {
                    mergedResources = ImageLoader.zipResources(images, updatedResources);
                  } else {
                    mergedResources = null;
                  }
                  if (mergedResources == null) {
                    Intrinsics.throwNpe();
                  }
                  store.mergeResources(mergedResources);
                  getResourceUpdateSubject().onNext(true);
                }

                // Emitted after every handled reply, even without resource changes; false is
                // emitted instead when the request fails.
                getUserUpdateSubject().onNext(true);
              }
            }, new Consumer<Throwable>() {
              public final void accept(Throwable error) {
                getUserUpdateSubject().onNext(false);
              }
            });

    disposables.add(disposable);
  }

  /**
   * An unset user does not propagate here as it does in the other accessors: the thrown exception
   * is caught, true goes to logOutSubject, and a fresh User from User.CREATOR is returned.
   */
  public User getUser() {
    try {
      User current = user;
      if (current == null) {
        Intrinsics.throwUninitializedPropertyAccessException("user");
      }

      return current;
    } catch (Exception e) {
      logOutSubject.onNext(true);
      return User.CREATOR.create();
    }
  }

  @Inject
  public UserDataManagerImpl(UserUpdater userService,
      ResourceStore resourceBox,
      AnalyticsTracker analyticsEvent,
      Scheduler schedulerIO,
      Subject<Boolean> userUpdateObserver,
      Subject<Boolean> logOutSubject,
      Subject<Boolean> resourceUpdateObserver,
      Subject<Boolean> userStatPointsUpdateObserver) {
    super();
    Intrinsics.checkParameterIsNotNull(userService, "userService");
    Intrinsics.checkParameterIsNotNull(resourceBox, "resourceBox");
    Intrinsics.checkParameterIsNotNull(analyticsEvent, "analyticsEvent");
    Intrinsics.checkParameterIsNotNull(schedulerIO, "schedulerIO");
    Intrinsics.checkParameterIsNotNull(userUpdateObserver, "userUpdateObserver");
    Intrinsics.checkParameterIsNotNull(logOutSubject, "logOutSubject");
    Intrinsics.checkParameterIsNotNull(resourceUpdateObserver, "resourceUpdateObserver");
    Intrinsics.checkParameterIsNotNull(userStatPointsUpdateObserver, "userStatPointsUpdateObserver");
    this.userService = userService;
    this.resourceBox = resourceBox;
    this.analyticsEvent = analyticsEvent;
    this.schedulerIO = schedulerIO;
    this.userUpdateSubject = userUpdateObserver;
    this.logOutSubject = logOutSubject;
    this.resourceUpdateSubject = resourceUpdateObserver;
    this.statPointsSubject = userStatPointsUpdateObserver;
    // Starting with empty lists lets the getters and getHpAmount run before the first reply.
    this.craftItems = new ArrayList<>();
    this.purchaseItems = new ArrayList<>();
    this.sellItems = new ArrayList<>();
    this.disposables = new CompositeDisposable();
  }

  /**
   * Assigns new empty lists instead of clearing the current ones, so a list already returned by a
   * getter keeps its old contents.
   */
  @Override
  public void clearItems() {
      craftItems = new ArrayList<>();
      purchaseItems = new ArrayList<>();
      sellItems = new ArrayList<>();
  }
}
