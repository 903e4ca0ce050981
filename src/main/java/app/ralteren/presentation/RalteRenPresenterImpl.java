/*
 * Grants the reward of the shop diamonds ad. Both collect methods send the server a
 * RewardedCommercialWatchRequest for the current user, with the reward type and amount read from
 * the AdLimiter under the SHOP_DIAMONDS_AD key. Only after that call completes do they deposit the
 * amount into the local balance and decrement the ad count. collectDiamondsAndRefresh then also
 * refreshes the view. Requests run on the IO scheduler and results on the UI scheduler, and all
 * subscriptions sit in one CompositeDisposable that detachView clears.
 */
package app.ralteren.presentation;

import app.ad.limit.AdLimiter;
import app.currency.balance.CurrencyBalanceStore;
import app.currency.request.RewardedCommercialWatchRequest;
import app.currency.reward.CommercialRewardGateway;
import app.data.UserDataManager;
import app.model.currency.CurrencyType;
import app.model.currency.ShopItemInfo;
import app.shop.ad.ShopAdType;

import io.reactivex.Scheduler;

import javax.inject.Inject;

public final class RalteRenPresenterImpl implements RalteRenPresenter {

    /**
     * Null until attachView and after detachView; refreshView checks it before use.
     */
    public RalteRenView view;
    public final CurrencyBalanceStore currencyBox;
    public final UserDataManager userBox;
    public final AdLimiter adsBox;
    public final CommercialRewardGateway currencyService;
    public final Scheduler uiScheduler;
    public final Scheduler ioScheduler;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    @Inject
    public RalteRenPresenterImpl(CurrencyBalanceStore currencyBox,
                                    UserDataManager userBox,
                                    AdLimiter adsBox,
                                    CommercialRewardGateway currencyService,
                                    Scheduler uiScheduler,
                                    Scheduler ioScheduler) {
        if(currencyBox == null) throw new NullPointerException("currencyBox");
        if(userBox == null) throw new NullPointerException("userBox");
        if(adsBox == null) throw new NullPointerException("adsBox");
        if(currencyService == null) throw new NullPointerException("currencyService");
        if(uiScheduler == null) throw new NullPointerException("uiScheduler");
        if(ioScheduler == null) throw new NullPointerException("ioScheduler");

        this.currencyBox = currencyBox;
        this.userBox = userBox;
        this.adsBox = adsBox;
        this.currencyService = currencyService;
        this.uiScheduler = uiScheduler;
        this.ioScheduler = ioScheduler;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void attachView(RalteRenView ralteRenFragment) {
        // Unlike the quest presenter, this does not check for null. A null view is stored, and
        // refreshView then skips it.
        view = ralteRenFragment;
        refreshView();
    }

    @Override
    public void collectDiamonds() {
        // The user id, reward type, amount and ad key are read when the request is built. The
        // success callback reads the amount and type again, so the deposit uses whatever the
        // limiter returns at that moment.
        io.reactivex.disposables.Disposable disposable = currencyService.addCommercialReward(new RewardedCommercialWatchRequest(userBox.getUser().getUserId(),
                adsBox.getCurrencyRewardType(ShopAdType.SHOP_DIAMONDS_AD.key),
                getRewardAmount(),
                ShopAdType.SHOP_DIAMONDS_AD.key))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe((io.reactivex.functions.Action)(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        // Deposit and decrement run only on success. For example, with a reward
                        // amount of 10, the local balance of the currency looked up from the
                        // reward type grows by 10, and the count for the diamonds ad key is
                        // decremented.
                        currencyBox.deposit(CurrencyType.lookup.fromValue(adsBox.getCurrencyRewardType(ShopAdType.SHOP_DIAMONDS_AD.key)), getRewardAmount());
                        adsBox.decrement(ShopAdType.SHOP_DIAMONDS_AD.key);
                    }
                }), (io.reactivex.functions.Consumer)(LoadAdErrorConsumer.instance));
        disposables.add(disposable);
    }

    @Override
    public int getRewardAmount() {
        // Read from the limiter on every call, never cached.
        return adsBox.getCurrencyRewardAmount(ShopAdType.SHOP_DIAMONDS_AD.key);
    }

    @Override
    public void collectDiamondsAndRefresh() {
        // Sends the same request as collectDiamonds. Only the success path differs, because it
        // refreshes the view. Errors go to ShowAdErrorConsumer, which also discards them.
        io.reactivex.disposables.Disposable disposable = currencyService.addCommercialReward(new RewardedCommercialWatchRequest(
                userBox.getUser().getUserId(),
                adsBox.getCurrencyRewardType(ShopAdType.SHOP_DIAMONDS_AD.key),
                getRewardAmount(),
                ShopAdType.SHOP_DIAMONDS_AD.key)).subscribeOn(ioScheduler).observeOn(uiScheduler)
                .subscribe((io.reactivex.functions.Action)(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        currencyBox.deposit(CurrencyType.lookup.fromValue(adsBox.getCurrencyRewardType(ShopAdType.SHOP_DIAMONDS_AD.key)), getRewardAmount());
                        adsBox.decrement(ShopAdType.SHOP_DIAMONDS_AD.key);
                        refreshView();
                    }
                }), (io.reactivex.functions.Consumer)(ShowAdErrorConsumer.instance));
        disposables.add(disposable);
    }

    @Override
    public ShopItemInfo getCurrencyType() {
        // Resolves the currency description from the balance store, using the reward type
        // configured for the diamonds ad.
        return currencyBox.findType(adsBox.getCurrencyRewardType(ShopAdType.SHOP_DIAMONDS_AD.key));
    }

    @Override
    public void refreshView() {
        // The view is updated only while ads remain. At zero, nothing is called, so the view keeps
        // what it last showed. The count is read a second time for the call itself.
        if(adsBox.getAdCountLeft(ShopAdType.SHOP_DIAMONDS_AD.key) > 0) {
            if(view != null) view.showAdAvailability(userBox.isPremium(), adsBox.getAdCountLeft(ShopAdType.SHOP_DIAMONDS_AD.key));
        }
    }

    public final AdLimiter getAdsBox() {
        return adsBox;
    }

    public final CurrencyBalanceStore getCurrencyBox() {
        return currencyBox;
    }

    @Override
    public void detachView() {
        // Pending collections are disposed first, so their success callbacks, deposits included,
        // no longer run after detach.
        disposables.clear();
        view = null;
    }

}
