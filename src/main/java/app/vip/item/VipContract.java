/*
 * VipPresenter implements it, pushing the user's VIP level and experience to an attached VipView.
 */
package app.vip.item;

public interface VipContract {
    void attachView(VipView vipView);

    void detachView();
}
