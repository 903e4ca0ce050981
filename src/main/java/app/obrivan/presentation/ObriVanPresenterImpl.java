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

import h.b.a0.a_2;
import h.b.a0.b;
import h.b.c0.f_2;
import h.b.j0.d;
import h.b.n;
import h.b.v;
import i.p.c.h_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads item types split into weapons and armor, and crafts items from a resource. The busy flag
 * allows only one craft request at a time.
 */
public final class ObriVanPresenterImpl implements ObriVanPresenter {
  public final a_2 disposables;
  public final ItemTypesService unitItemService;
  public final UserDataManager userBox;
  public final ItemBox itemBox;
  public final ItemService itemService;
  public final ResourceUpdater resourceService;
  public final d<Resource> resourceUpdateSubject;
  public final d<LifeCycleEvent> obriVanLifeCycleSubject;
  public final n<Boolean> newResourceUpdateObservable;
  public final v uiScheduler;
  public final v ioScheduler;

  /**
   * Null while detached. Every view call checks it first, because results can arrive after
   * detachView.
   */
  public ObriVanView view;
  /**
   * True while a craft is in flight. useResource ignores calls until a success, an error or
   * release clears it.
   */
  public boolean busy;

  @Override
  public void loadItems() {
    b disposable = this.unitItemService.getItemTypes()
        .b(this.ioScheduler)
        .a(this.uiScheduler)
        .a(new f_2<UnitsItemTypesResponse>() {
          @Override
          public void accept(UnitsItemTypesResponse unitsItemTypesResponse) {
            ObriVanView view = ObriVanPresenterImpl.this.view;
            if (view != null) {
              view.showLoading();
            }
            UnitsItemTypesResponse response = unitsItemTypesResponse;
            Collection itemTypes = response.getItemTypes();
            // A null or empty list returns here, so neither weapons nor armor are shown.
            if (itemTypes == null || itemTypes.isEmpty()) {
              return;
            }
            ObriVanView view2 = ObriVanPresenterImpl.this.view;
            if (view2 != null) {
              Iterable<ItemType> itemTypes2 = response.getItemTypes();
              if (itemTypes2 == null) {
                h_2.b();
                throw null;
              }
              ArrayList destination1 = new ArrayList();
              for (ItemType element : itemTypes2) {
                ItemType it = element;
                // Types whose class matches neither WEAPON nor ARMOR appear in neither list.
                if (it.getItemClass() == ItemCategory.WEAPON.value) {
                  destination1.add(element);
                }
              }
              view2.showWeapons((List<ItemType>) destination1);

            }
            ObriVanView view3 = ObriVanPresenterImpl.this.view;
            if (view3 != null) {
              Iterable<ItemType> itemTypes3 = response.getItemTypes();
              if (itemTypes3 == null) {
                h_2.b();
                throw null;
              }
              ArrayList destination2 = new ArrayList();
              for (ItemType element : itemTypes3) {
                ItemType it = element;
                if (it.getItemClass() == ItemCategory.ARMOR.value) {
                  destination2.add(element);
                }
              }
              view3.showArmor((List<ItemType>) destination2);
            }
          }
        }, new f_2<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            ObriVanView view = ObriVanPresenterImpl.this.view;
            if (view != null) {
              view.showError();
            }
          }
        });
    disposables.c(disposable);
  }

  @Override
  public void release(){
    // Clears busy whatever its state, then refreshes the user's items.
    this.busy = false;
    this.userBox.refreshItems();
  }

  @Override
  public void detachView() {
    this.disposables.a();
    // Results that arrive after this find no view and skip all UI calls.
    this.view = null;
  }

  @Override
  public void attachView(ObriVanView view) {
    if (view == null) {
      h_2.a("view");
      throw null;
    }
    // The view is set before loadItems, so the load callbacks can reach it.
    this.view = view;
    this.loadItems();
    b disposable = this.newResourceUpdateObservable.observeOn(uiScheduler).subscribe(
            new NewResourceUpdateConsumer(this));
    this.disposables.c(disposable);
  }

  @Override
  public void useResource(final Resource resource, final ItemType itemType, final int amount) {
    if (resource == null) {
      h_2.a("resource");
      throw null;
    }
    if (itemType == null) {
      h_2.a("itemType");
      throw null;
    }
    // Calls made while busy are dropped without any view feedback.
    if(!this.busy) {
      this.busy = true;
      // An empty item box is reported as a full inventory. The call ends with busy cleared.
      if(this.itemBox.isEmpty()){
        ObriVanView view = this.view;
        if (view != null) {
          view.showInventoryFull();
        }
        this.busy = false;
        return;
      }
      // At least one item's cost must be available. For example, a cost of 5 needs 5 or more.
      if (resource.getCurrentAmount() >= itemType.getItemResourceCost()) {
        ObriVanView view = this.view;
        if (view != null) {
          view.showEnoughResources();
        }
        // Multi-craft runs only when two items are affordable and amount is not -1. For example, a
        // cost of 5 needs 10. An amount of -1 always forces a single craft.
        if(resource.getCurrentAmount() >= itemType.getItemResourceCost()*2 && amount != -1){
          this.useMultipleResources(resource, itemType, amount);
        } else {
          // Single craft: map the response to its item and delete that item from the box, deduct
          // and store the cost, then report the outcome.
          b disposable = this.itemService.craft(resource, itemType)
                  .b(new ItemFromResultMapper(this))
                  .b(ioScheduler)
                  .a(uiScheduler)
                  .b(new ResourceSpendConsumer(this, resource, itemType))
                  .a(new LoadSuccessConsumer(this, resource), new LoadErrorConsumer(this));
          this.disposables.c(disposable);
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
   * Crafts up to amount items in one request and sends along the current resource amount.
   * useResource has already set busy, and both the success and error callbacks clear it.
   */
  public void useMultipleResources(final Resource resource, final ItemType itemType, int amount) {
    if (resource == null) {
      h_2.a("resource");
      throw null;
    }
    if (itemType == null) {
      h_2.a("itemType");
      throw null;
    }

    b disposable = this.itemService.multiCraft(resource, itemType, amount, resource.getCurrentAmount())
            .b(new h.b.c0.n<ItemMultiCraftResponse, ItemMultiCraftResponse>() {
              @Override
              public ItemMultiCraftResponse apply(ItemMultiCraftResponse it) {
                if (it == null) {
                  h_2.a("it");
                  throw null;
                }
                InventoryItem item = it.getItem();
                if (item != null) {
                  ObriVanPresenterImpl.getItemBox(ObriVanPresenterImpl.this).deleteItem(item);
                }
                // Returns the whole response, unlike the single-craft mapper, so getItemsCrafted
                // stays available.
                return it;
              }
            })
            .b(ioScheduler)
            .a(uiScheduler)
            .b(new f_2<ItemMultiCraftResponse>() {
              @Override public void accept(ItemMultiCraftResponse response) {
                int currentAmount = resource.getCurrentAmount();
                int cost = itemType.getItemResourceCost();
                // A null response raises NullPointerException and skips the deduction.
                if(response == null) {
                  h_2.b();
                  throw null;
                }
                // Deducts the cost only for the items actually crafted. For example, 20 minus 4 ×
                // 3 crafted leaves 8.
                resource.setCurrentAmount(currentAmount - (cost * response.getItemsCrafted()));
                ObriVanPresenterImpl.getResourceService(ObriVanPresenterImpl.this)
                        .update(resource.getResourceId(), resource.getCurrentAmount(),
                                ObriVanPresenterImpl.getUserBox(ObriVanPresenterImpl.this).getUser().getId())
                        .b(ObriVanPresenterImpl.getIoScheduler(ObriVanPresenterImpl.this))
                        .a(EmptyCompletionAction.INSTANCE, IgnoringErrorConsumer.INSTANCE);
              }
            })
            .a(new f_2<ItemMultiCraftResponse>() {
              @Override
              public void accept(ItemMultiCraftResponse response) {
                ObriVanPresenterImpl.getResourceUpdateSubject(ObriVanPresenterImpl.this).onNext(resource);
                ObriVanPresenterImpl.getObriVanLifeCycleSubject(ObriVanPresenterImpl.this).onNext(LifeCycleEvent.RESUME);
                ObriVanView view = ObriVanPresenterImpl.this.view;
                if (view != null) {
                  view.hideLoading();
                }
                ObriVanPresenterImpl presenter = ObriVanPresenterImpl.this;
                // Busy is cleared before the result is shown, and also when no view is attached.
                presenter.busy = false;
                ObriVanView view2 = presenter.view;
                if (view2 != null) {
                  view2.showCraftResult(response);
                }
              }
            }, new f_2<Throwable>() {
              @Override
              public void accept(Throwable throwable) {
                ObriVanView view = ObriVanPresenterImpl.this.view;
                if (view != null) {
                  view.hideLoading();
                }
                // A failure hides loading and clears busy, but shows no error and leaves the
                // amount unchanged.
                ObriVanPresenterImpl.this.busy = false;
              }
            });
    this.disposables.c(disposable);
  }

  @Inject
  public ObriVanPresenterImpl(
      ItemTypesService unitItemService,
      UserDataManager userBox,
      ItemBox itemBox,
      ItemService itemService,
      ResourceUpdater resourceService,
      d<Resource> resourceUpdateSubject,
      d<LifeCycleEvent> obriVanLifeCycleSubject,
      n<Boolean> newResourceUpdateObservable,
      v uiScheduler,
      v ioScheduler) {
    // Every dependency is null-checked, and throw null guarantees an exception. The
    // resourceService check reports the name "service".
    if (unitItemService == null) {
      h_2.a("unitItemService");
      throw null;
    }
    if (userBox == null) {
      h_2.a("userBox");
      throw null;
    }
    if (itemBox == null) {
      h_2.a("itemBox");
      throw null;
    }
    if (itemService == null) {
      h_2.a("itemService");
      throw null;
    }
    if (resourceService == null) {
      h_2.a("service");
      throw null;
    }
    if (resourceUpdateSubject == null) {
      h_2.a("resourceUpdateSubject");
      throw null;
    }
    if (obriVanLifeCycleSubject == null) {
      h_2.a("obriVanLifeCycleSubject");
      throw null;
    }
    if (newResourceUpdateObservable == null) {
      h_2.a("newResourceUpdateObservable");
      throw null;
    }
    if (uiScheduler == null) {
      h_2.a("uiScheduler");
      throw null;
    }
    if (ioScheduler == null) {
      h_2.a("ioScheduler");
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
    // The disposables container is created here rather than injected.
    this.disposables = new a_2();
  }

  /**
   * Static accessors used by the separate consumer and mapper classes.
   */
  public static final v getIoScheduler(ObriVanPresenterImpl $this) {
    return $this.ioScheduler;
  }

  public static final ItemBox getItemBox(ObriVanPresenterImpl $this) {
    return $this.itemBox;
  }

  public static final d getObriVanLifeCycleSubject(ObriVanPresenterImpl $this) {
    return $this.obriVanLifeCycleSubject;
  }

  public static final d getResourceUpdateSubject(ObriVanPresenterImpl $this) {
    return $this.resourceUpdateSubject;
  }

  public static final ResourceUpdater getResourceService(ObriVanPresenterImpl $this) {
    return $this.resourceService;
  }

  public static final UserDataManager getUserBox(ObriVanPresenterImpl $this) {
    return $this.userBox;
  }
}
