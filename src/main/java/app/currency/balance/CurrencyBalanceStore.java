/*
 * Declares the currency balance operations: reading, replacing and observing the map from
 * ShopItemInfo to CurrencyPurchase, and reading or changing amounts selected by a ShopItemInfo, a
 * CurrencyType or a raw integer type code.
 */
package app.currency.balance;

import app.model.currency.CurrencyPurchase;
import app.model.currency.CurrencyType;
import app.model.currency.ShopItemInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <p>Interface of Currency Store.</p>
 *
 * Example of usage: </br>
 *     1. currencyBalanceStore.updateCurrency(CurrencyPurchase)
 */
public interface CurrencyBalanceStore {
  Observable<Map<ShopItemInfo, CurrencyPurchase>> observeCurrencies();

  void withdraw(ShopItemInfo currencyType, int amount);

  void updateCurrency(CurrencyPurchase currency);

  void deposit(CurrencyType currency, int amount);

  void setCurrencies(Map<ShopItemInfo, CurrencyPurchase> currencyList);

  int getAmountByCode(int code);

  Map<ShopItemInfo, CurrencyPurchase> getCurrencies();

  void withdrawByCode(int code, int amount);

  /**
   * Maps an integer type code back to its ShopItemInfo key.
   */
  ShopItemInfo findType(int code);

  int getBalance(ShopItemInfo shopItemDescriptor);
}
