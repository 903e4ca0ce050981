/*
 * Presenter for a crafting screen: it lists weapon and armor item types, crafts one or several
 * items from a resource, and reports each outcome to an attached view. attachView stores the view,
 * loads the item types and listens for new-resource signals; detachView cancels the subscriptions
 * in disposables and drops the view, so later callbacks skip it. Work is subscribed on ioScheduler
 * and results observed on uiScheduler. The busy flag makes useResource ignore calls while a craft
 * is in progress; craft callbacks, the early exits in useResource, and release clear it.
 */
package app.obrivan.presentation;

import app.item.response.ItemMultiCraftResponse;
import app.item.response.UnitsItemTypesResponse;
import app.item.service.ItemService;
import app.item.service.ItemTypesService;
import app.resource.update.ResourceUpdater;
import app.lifecycle.LifeCycleEvent;
import app.data.UserDataManager;
import app.item.box.ItemBox;
import app.inventory.item.InventoryItem;
import app.inventory.item.ItemCategory;
import app.inventory.item.ItemType;
import app.resource.Resource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public final class ObriVanPresenterImpl implements ObriVanPresenter {
  /**
   * Holds the load, craft and new-resource subscriptions so detachView can cancel them together;
   * the resource update subscriptions started after a craft are not added to it.
   */
  public final CompositeDisposable disposables;
  public final ItemTypesService unitItemService;
  public final UserDataManager userBox;
  public final ItemBox itemBox;
  public final ItemService itemService;
  public final ResourceUpdater resourceService;
  public final Subject<Resource> resourceUpdateSubject;
  public final Subject<LifeCycleEvent> obriVanLifeCycleSubject;
  public final Observable<Boolean> newResourceUpdateObservable;
  public final Scheduler uiScheduler;
  public final Scheduler ioScheduler;

  /**
   * Null until attachView and again after detachView; every callback checks it before use.
   */
  public ObriVanView view;
  /**
   * True from the start of an accepted useResource until the craft succeeds or fails or an early
   * exit clears it; while true, useResource returns without doing anything.
   */
  public boolean busy;

  @Override
  public void loadItems() {
    // Item types are fetched on ioScheduler and handled on uiScheduler; the subscription joins
    // disposables so detachView cancels it.
    Disposable disposable = this.unitItemService.getItemTypes()
        .subscribeOn(this.ioScheduler)
        .observeOn(this.uiScheduler)
        .subscribe(new Consumer<UnitsItemTypesResponse>() {
          @Override
          public void accept(UnitsItemTypesResponse response) {
            ObriVanView view = ObriVanPresenterImpl.this.view;
            if (view != null) {
              view.showLoading();
            }
            Collection itemTypes = response.getItemTypes();
            // A null or empty list ends here after showLoading, with no lists shown.
            if (itemTypes == null || itemTypes.isEmpty()) {
              return;
            }
            ObriVanView view2 = ObriVanPresenterImpl.this.view;
            if (view2 != null) {
              Iterable<ItemType> itemTypes2 = response.getItemTypes();
              if (itemTypes2 == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              // Keeps only types whose class equals the weapon category value; e.g. types of class
              // weapon, armor and something else give one entry here, one in the armor list, and
              // the third type appears in neither.
              List<ItemType> weapons = new ArrayList<>();
              for (ItemType element : itemTypes2) {
                if (element.getItemClass() == ItemCategory.WEAPON.value) {
                  weapons.add(element);
                }
              }
              view2.showWeapons(weapons);

            }
            ObriVanView view3 = ObriVanPresenterImpl.this.view;
            if (view3 != null) {
              Iterable<ItemType> itemTypes3 = response.getItemTypes();
              if (itemTypes3 == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              List<ItemType> armor = new ArrayList<>();
              for (ItemType element : itemTypes3) {
                if (element.getItemClass() == ItemCategory.ARMOR.value) {
                  armor.add(element);
                }
              }
              view3.showArmor(armor);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            // A failed load only shows the error; loading is not hidden here.
            ObriVanView view = ObriVanPresenterImpl.this.view;
            if (view != null) {
              view.showError();
            }
          }
        });
    disposables.add(disposable);
  }

  @Override
  public void release(){
    // Clears busy without touching subscriptions, then asks the user data manager to refresh its
    // items.
    this.busy = false;
    this.userBox.refreshItems();
  }

  @Override
  public void detachView() {
    // clear, unlike dispose, leaves the composite usable, so a later attachView can add new
    // subscriptions. busy is not reset here, so a craft cancelled by this keeps it set until
    // release.
    this.disposables.clear();
    this.view = null;
  }

  @Override
  public void attachView(ObriVanView view) {
    if (view == null) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      throw null;
    }
    // The view is stored before loadItems so the load callbacks can reach it.
    this.view = view;
    this.loadItems();
    // Each signal from the new-resource stream, whatever its value, is delivered on uiScheduler
    // and tells the view new resources are available.
    Disposable disposable = this.newResourceUpdateObservable.observeOn(uiScheduler).subscribe(
            new NewResourceUpdateConsumer(this));
    this.disposables.add(disposable);
  }

  @Override
  public void useResource(final Resource resource, final ItemType itemType, final int amount) {
    if (resource == null) {
      Intrinsics.checkParameterIsNotNull(resource, "resource");
      throw null;
    }
    if (itemType == null) {
      Intrinsics.checkParameterIsNotNull(itemType, "itemType");
      throw null;
    }
    // A call while busy is dropped silently; no view method is called.
    if(!this.busy) {
      this.busy = true;
      // A full item box is reported as a full inventory. The call ends with busy cleared.
      if(this.itemBox.isFull()){
        ObriVanView view = this.view;
        if (view != null) {
          view.showInventoryFull();
        }
        this.busy = false;
        return;
      }
      // Example: with cost 10, a current amount of 9 shows not enough resources and clears busy;
      // 10 or more proceeds.
      if (resource.getCurrentAmount() >= itemType.getItemResourceCost()) {
        ObriVanView view = this.view;
        if (view != null) {
          view.showEnoughResources();
        }
        // Several items are crafted only when at least twice the cost is available and amount is
        // not -1; with cost 10, a current amount of 25 goes multi and 15 goes single, and -1
        // always forces a single craft.
        if(resource.getCurrentAmount() >= itemType.getItemResourceCost()*2 && amount != -1){
          this.useMultipleResources(resource, itemType, amount);
        } else {
          // Single craft: map the response to its item and add that item to the box, deduct
          // and store the cost, then report the outcome.
          Disposable disposable = this.itemService.craft(resource, itemType)
                  .map(new ItemFromResultMapper(this))
                  .subscribeOn(ioScheduler)
                  .observeOn(uiScheduler)
                  .doOnSuccess(new ResourceSpendConsumer(this, resource, itemType))
                  .subscribe(new LoadSuccessConsumer(this, resource), new LoadErrorConsumer(this));
          // Kept in disposables so detachView cancels an unfinished craft.
          this.disposables.add(disposable);
        }
      } else {
        ObriVanView view = this.view;
        if (view != null) {
          view.showNotEnoughResources();
        }
        this.busy = false;
      }
    }
  }

  /**
   * Crafts up to amount items in one call, passing the current resource amount to the service, in
   * the same order as a single craft: add the returned item to the box, deduct and store the cost,
   * then notify the view and clear busy. It neither checks nor sets busy; useResource sets it
   * before calling here.
   */
  public void useMultipleResources(final Resource resource, final ItemType itemType, int amount) {
    if (resource == null) {
      Intrinsics.checkParameterIsNotNull(resource, "resource");
      throw null;
    }
    if (itemType == null) {
      Intrinsics.checkParameterIsNotNull(itemType, "itemType");
      throw null;
    }

    Disposable disposable = this.itemService.multiCraft(resource, itemType, amount, resource.getCurrentAmount())
            .map(new io.reactivex.functions.Function<ItemMultiCraftResponse, ItemMultiCraftResponse>() {
              @Override
              public ItemMultiCraftResponse apply(ItemMultiCraftResponse it) {
                if (it == null) {
                  Intrinsics.checkParameterIsNotNull(it, "it");
                  throw null;
                }
                InventoryItem item = it.getItem();
                // Only the response's single item, if any, is added to the box; the whole response
                // is passed on for showCraftResult.
                if (item != null) {
                  ObriVanPresenterImpl.getItemBox(ObriVanPresenterImpl.this).addItem(item);
                }
                return it;
              }
            })
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .doOnSuccess(new Consumer<ItemMultiCraftResponse>() {
              @Override public void accept(ItemMultiCraftResponse response) {
                int currentAmount = resource.getCurrentAmount();
                int cost = itemType.getItemResourceCost();
                if(response == null) {
                  Intrinsics.throwNpe();
                  throw null;
                }
                // The cost is charged per item the service reports as crafted, not per item
                // requested; e.g. 25 available, cost 10 and 2 crafted leaves 5.
                resource.setCurrentAmount(currentAmount - (cost * response.getItemsCrafted()));
                // The new amount is stored for the current user on ioScheduler; this subscription
                // is not kept, so detachView does not cancel it, and its completion and errors are
                // discarded.
                ObriVanPresenterImpl.getResourceService(ObriVanPresenterImpl.this)
                        .update(resource.getResourceId(), resource.getCurrentAmount(),
                                ObriVanPresenterImpl.getUserBox(ObriVanPresenterImpl.this).getUser().getId())
                        .subscribeOn(ObriVanPresenterImpl.getIoScheduler(ObriVanPresenterImpl.this))
                        .subscribe(EmptyCompletionAction.INSTANCE, IgnoringErrorConsumer.INSTANCE);
              }
            })
            .subscribe(new Consumer<ItemMultiCraftResponse>() {
              @Override
              public void accept(ItemMultiCraftResponse response) {
                // Publishes the changed resource and a RESUME lifecycle event before updating the
                // view.
                ObriVanPresenterImpl.getResourceUpdateSubject(ObriVanPresenterImpl.this).onNext(resource);
                ObriVanPresenterImpl.getObriVanLifeCycleSubject(ObriVanPresenterImpl.this).onNext(LifeCycleEvent.RESUME);
                ObriVanView view = ObriVanPresenterImpl.this.view;
                if (view != null) {
                  view.hideLoading();
                }
                ObriVanPresenterImpl presenter = ObriVanPresenterImpl.this;
                presenter.busy = false;
                ObriVanView view2 = presenter.view;
                if (view2 != null) {
                  view2.showCraftResult(response);
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) {
                // On failure loading is hidden and busy cleared, but no error is shown and this
                // method leaves the resource amount unchanged.
                ObriVanView view = ObriVanPresenterImpl.this.view;
                if (view != null) {
                  view.hideLoading();
                }
                ObriVanPresenterImpl.this.busy = false;
              }
            });
    this.disposables.add(disposable);
  }

  @Inject
  public ObriVanPresenterImpl(
      ItemTypesService unitItemService,
      UserDataManager userBox,
      ItemBox itemBox,
      ItemService itemService,
      ResourceUpdater resourceService,
      Subject<Resource> resourceUpdateSubject,
      Subject<LifeCycleEvent> obriVanLifeCycleSubject,
      Observable<Boolean> newResourceUpdateObservable,
      Scheduler uiScheduler,
      Scheduler ioScheduler) {
    // Every dependency is required; a null argument throws before any field is set.
    if (unitItemService == null) {
      Intrinsics.checkParameterIsNotNull(unitItemService, "unitItemService");
      throw null;
    }
    if (userBox == null) {
      Intrinsics.checkParameterIsNotNull(userBox, "userBox");
      throw null;
    }
    if (itemBox == null) {
      Intrinsics.checkParameterIsNotNull(itemBox, "itemBox");
      throw null;
    }
    if (itemService == null) {
      Intrinsics.checkParameterIsNotNull(itemService, "itemService");
      throw null;
    }
    if (resourceService == null) {
      Intrinsics.checkParameterIsNotNull(resourceService, "service");
      throw null;
    }
    if (resourceUpdateSubject == null) {
      Intrinsics.checkParameterIsNotNull(resourceUpdateSubject, "resourceUpdateSubject");
      throw null;
    }
    if (obriVanLifeCycleSubject == null) {
      Intrinsics.checkParameterIsNotNull(obriVanLifeCycleSubject, "obriVanLifeCycleSubject");
      throw null;
    }
    if (newResourceUpdateObservable == null) {
      Intrinsics.checkParameterIsNotNull(newResourceUpdateObservable, "newResourceUpdateObservable");
      throw null;
    }
    if (uiScheduler == null) {
      Intrinsics.checkParameterIsNotNull(uiScheduler, "uiScheduler");
      throw null;
    }
    if (ioScheduler == null) {
      Intrinsics.checkParameterIsNotNull(ioScheduler, "ioScheduler");
      throw null;
    }
    this.unitItemService = unitItemService;
    this.userBox = userBox;
    this.itemBox = itemBox;
    this.itemService = itemService;
    this.resourceService = resourceService;
    this.resourceUpdateSubject = resourceUpdateSubject;
    this.obriVanLifeCycleSubject = obriVanLifeCycleSubject;
    this.newResourceUpdateObservable = newResourceUpdateObservable;
    this.uiScheduler = uiScheduler;
    this.ioScheduler = ioScheduler;
    // A fresh composite per presenter, shared by all its kept subscriptions.
    this.disposables = new CompositeDisposable();
  }

  /**
   * Static accessors that the consumer classes and anonymous callbacks use to reach the
   * presenter's collaborators.
   */
  public static final Scheduler getIoScheduler(ObriVanPresenterImpl $this) {
    return $this.ioScheduler;
  }

  public static final ItemBox getItemBox(ObriVanPresenterImpl $this) {
    return $this.itemBox;
  }

  public static final Subject getObriVanLifeCycleSubject(ObriVanPresenterImpl $this) {
    return $this.obriVanLifeCycleSubject;
  }

  public static final Subject getResourceUpdateSubject(ObriVanPresenterImpl $this) {
    return $this.resourceUpdateSubject;
  }

  public static final ResourceUpdater getResourceService(ObriVanPresenterImpl $this) {
    return $this.resourceService;
  }

  public static final UserDataManager getUserBox(ObriVanPresenterImpl $this) {
    return $this.userBox;
  }
}
