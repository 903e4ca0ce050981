package app.ralteren.presentation;

import app.ad.limit.AdLimiter;
import app.currency.balance.CurrencyBalanceStore;
import app.currency.request.RewardedCommercialWatchRequest;
import app.currency.reward.CommercialRewardGateway;
import app.data.UserDataManager;
import app.model.currency.CurrencyType;
import app.model.currency.ShopItemInfo;
import app.shop.ad.ShopAdType;

import h.b.v;

import javax.inject.Inject;

public final class RalteRenPresenterImpl implements RalteRenPresenter {

    public RalteRenView view;
    public final CurrencyBalanceStore currencyBox;
    public final UserDataManager userBox;
    public final AdLimiter adsBox;
    public final CommercialRewardGateway currencyService;
    public final v uiScheduler;
    public final v ioScheduler;
    public final h.b.a0.a_2 disposables;

    @Inject
    public RalteRenPresenterImpl(CurrencyBalanceStore currencyBox,
                                    UserDataManager userBox,
                                    AdLimiter adsBox,
                                    CommercialRewardGateway currencyService,
                                    v uiScheduler,
                                    v ioScheduler) {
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
        disposables = new h.b.a0.a_2();
    }

    @Override
    public void attachView(RalteRenView ralteRenFragment) {
        view = ralteRenFragment;
        refreshView();
    }

    @Override
    public void collectDiamonds() {
        h.b.a0.b disposable = currencyService.addCommercialReward(new RewardedCommercialWatchRequest(userBox.getUser().getId(),
                adsBox.getRemaining(ShopAdType.SHOP_DIAMONDS_AD.key),
                getRewardAmount(),
                ShopAdType.SHOP_DIAMONDS_AD.key))
                .b(ioScheduler)
                .a(uiScheduler)
                .a((h.b.c0.a_2)(new h.b.c0.a_2() {
                    @Override
                    public final void run() {
                        currencyBox.deposit(CurrencyType.lookup.fromId(adsBox.getRemaining(ShopAdType.SHOP_DIAMONDS_AD.key)), getRewardAmount());
                        adsBox.decrement(ShopAdType.SHOP_DIAMONDS_AD.key);
                    }
                }), (h.b.c0.f_2)(LoadAdErrorConsumer.instance));
        disposables.c(disposable);
    }

    @Override
    public int getRewardAmount() {
        return adsBox.getLimit(ShopAdType.SHOP_DIAMONDS_AD.key);
    }

    @Override
    public void collectDiamondsAndRefresh() {
        h.b.a0.b disposable = currencyService.addCommercialReward(new RewardedCommercialWatchRequest(
                userBox.getUser().getId(),
                adsBox.getRemaining(ShopAdType.SHOP_DIAMONDS_AD.key),
                getRewardAmount(),
                ShopAdType.SHOP_DIAMONDS_AD.key)).b(ioScheduler).a(uiScheduler)
                .a((h.b.c0.a_2)(new h.b.c0.a_2() {
                    @Override
                    public final void run() {
                        currencyBox.deposit(CurrencyType.lookup.fromId(adsBox.getRemaining(ShopAdType.SHOP_DIAMONDS_AD.key)), getRewardAmount());
                        adsBox.decrement(ShopAdType.SHOP_DIAMONDS_AD.key);
                        refreshView();
                    }
                }), (h.b.c0.f_2)(ShowAdErrorConsumer.instance));
        disposables.c(disposable);
    }

    @Override
    public ShopItemInfo getCurrencyType() {
        return currencyBox.findType(adsBox.getRemaining(ShopAdType.SHOP_DIAMONDS_AD.key));
    }

    @Override
    public void refreshView() {
        if(adsBox.getMaxLimit(ShopAdType.SHOP_DIAMONDS_AD.key) > 0) {
            if(view != null) view.showAdAvailability(userBox.isPremium(), adsBox.getMaxLimit(ShopAdType.SHOP_DIAMONDS_AD.key));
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
        disposables.a();
        view = null;
    }

}
