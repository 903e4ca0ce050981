/*
 * Holds currency balances as a map from ShopItemInfo to CurrencyPurchase and republishes that map
 * through a BehaviorSubject after changes. Each lookup or mutation filters the map by the integer
 * item type of its keys, compared against a CurrencyType value, another key's type, a purchase's
 * currency type or a raw code. Mutations change amounts in place or replace values, then push the
 * same map instance to subscribers.
 */
package app.currency.balance;

import app.model.currency.CurrencyPurchase;
import app.model.currency.CurrencyType;
import app.model.currency.ShopItemInfo;
import app.base.ResettableBase;

import kotlin.collections.CollectionsKt;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * <p>Implementation of {@link CurrencyBalanceStore}</p>
 *
 * Example of usage: </br>
 *     1. currencyBalanceStore.updateCurrency(CurrencyPurchase)
 */
public final class CurrencyBalanceStoreImpl extends ResettableBase implements CurrencyBalanceStore {
  /**
   * May be any Map passed to setCurrencies and becomes null after clearItems; lookups follow its
   * iteration order.
   */
  public Map<ShopItemInfo, CurrencyPurchase> currencies = new LinkedHashMap<>();

  /**
   * Seeded with the initial empty map, so a new subscriber at once gets the latest map pushed;
   * emissions carry the same mutable instance, and clearItems pushes nothing, so the last map
   * keeps being replayed.
   */
  public final BehaviorSubject<Map<ShopItemInfo, CurrencyPurchase>> currenciesSubject =
      BehaviorSubject.createDefault(currencies);

  @Override public BehaviorSubject<Map<ShopItemInfo, CurrencyPurchase>> observeCurrencies() {
    return currenciesSubject;
  }

  @Override public void setCurrencies(Map<ShopItemInfo, CurrencyPurchase> currencyList) {
    if (currencyList == null) {
      Intrinsics.checkParameterIsNotNull(currencyList, "currencyList");
      throw null;
    }
    currencies = currencyList;
    // Pushes the new map so observers switch to it.
    currenciesSubject.onNext(currencies);
  }

  @Override public Map<ShopItemInfo, CurrencyPurchase> getCurrencies() {
    return currencies;
  }

  /**
   * With the map null, deposit and both withdraw methods do nothing, getBalance and
   * getAmountByCode return 0, getCurrencies returns null and findType throws.
   */
  @Override public void clearItems() {
    currencies = null;
  }

  @Override public void deposit(CurrencyType currencyType, int amount) {
    if (currencyType == null) {
      Intrinsics.checkParameterIsNotNull(currencyType, "currencyType");
      throw null;
    }
    final Map<ShopItemInfo, CurrencyPurchase> fCurrencies = currencies;
    if (fCurrencies != null) {
      final Map<ShopItemInfo, CurrencyPurchase> deposits = new LinkedHashMap<>();
      for (Map.Entry<ShopItemInfo, CurrencyPurchase> filterEntry : fCurrencies.entrySet()) {
        final ShopItemInfo shopItemDescriptor = filterEntry.getKey();
        // Matches keys by comparing their item type with the CurrencyType's value field.
        if (shopItemDescriptor.getTypeOfItem() == currencyType.value) {
          deposits.put(filterEntry.getKey(), filterEntry.getValue());
        }
      }
      // Each matching entry gets the amount and its own emission: with two matching entries
      // holding 10 and 3, depositing 5 leaves 15 and 8 and emits twice; no match means no
      // emission.
      for (Map.Entry<ShopItemInfo, CurrencyPurchase> deposit : deposits.entrySet()) {
        final CurrencyPurchase currCurrency = currencies.get(deposit.getKey());
        if (currCurrency != null) {
          currCurrency.setAmount(currCurrency.getAmount() + amount);
        }
        currenciesSubject.onNext(currencies);
      }
    }
  }

  @Override public void withdraw(ShopItemInfo currencyType, int amount) {
    if (currencyType == null) {
      Intrinsics.checkParameterIsNotNull(currencyType, "currencyType");
      throw null;
    }
    final Map<ShopItemInfo, CurrencyPurchase> fCurrencies = currencies;
    if (fCurrencies != null) {
      final Map<ShopItemInfo, CurrencyPurchase> withdraws = new LinkedHashMap<>();
      for (Map.Entry<ShopItemInfo, CurrencyPurchase> filterEntry : fCurrencies.entrySet()) {
        final ShopItemInfo shopItemDescriptor = filterEntry.getKey();
        // Selects entries by the item type of the given key, not by key equality, so any
        // ShopItemInfo of that type changes every entry of the type.
        if (shopItemDescriptor.getTypeOfItem()
            == currencyType.getTypeOfItem()) {
          withdraws.put(filterEntry.getKey(), filterEntry.getValue());
        }
      }
      for (Map.Entry<ShopItemInfo, CurrencyPurchase> withdraw : withdraws.entrySet()) {
        final CurrencyPurchase currCurrency = currencies.get(withdraw.getKey());
        if (currCurrency != null) {
          // The amount is subtracted as given, so 2 minus 5 stores -3.
          currCurrency.setAmount(currCurrency.getAmount() - amount);
        }
        currenciesSubject.onNext(currencies);
      }
    }
  }

  /**
   * Same steps as withdraw, but keys are matched directly against the integer code.
   */
  @Override public void withdrawByCode(int currencyType, int amount) {
    final Map<ShopItemInfo, CurrencyPurchase> fCurrencies = currencies;
    if (fCurrencies != null) {
      final Map<ShopItemInfo, CurrencyPurchase> withdraws = new LinkedHashMap<>();
      for (Map.Entry<ShopItemInfo, CurrencyPurchase> filterEntry : fCurrencies.entrySet()) {
        final ShopItemInfo shopItemDescriptor = filterEntry.getKey();
        if (shopItemDescriptor.getTypeOfItem() == currencyType) {
          withdraws.put(filterEntry.getKey(), filterEntry.getValue());
        }
      }
      for (Map.Entry<ShopItemInfo, CurrencyPurchase> withdraw : withdraws.entrySet()) {
        final CurrencyPurchase currCurrency = currencies.get(withdraw.getKey());
        if (currCurrency != null) {
          currCurrency.setAmount(currCurrency.getAmount() - amount);
        }
        currenciesSubject.onNext(currencies);
      }
    }
  }

  @Override public int getBalance(ShopItemInfo currencyType) {
    if (currencyType == null) {
      Intrinsics.checkParameterIsNotNull(currencyType, "currencyType");
      throw null;
    }
    final Map<ShopItemInfo, CurrencyPurchase> fCurrencies = currencies;
    int result = 0;
    if (fCurrencies != null) {
      final Map<ShopItemInfo, CurrencyPurchase> withdraws = new LinkedHashMap<>();
      for (Map.Entry<ShopItemInfo, CurrencyPurchase> filterEntry : fCurrencies.entrySet()) {
        final ShopItemInfo shopItemDescriptor = filterEntry.getKey();
        if (shopItemDescriptor.getTypeOfItem()
            == currencyType.getTypeOfItem()) {
          withdraws.put(filterEntry.getKey(), filterEntry.getValue());
        }
      }
      // Takes the amount of the first matching entry with a non-null value in map order and stops;
      // 0 stays when nothing matches or the map is null.
      for (Map.Entry<ShopItemInfo, CurrencyPurchase> withdraw : withdraws.entrySet()) {
        final CurrencyPurchase currCurrency = withdraw.getValue();
        if (currCurrency != null) {
          result = currCurrency.getAmount();
          break;
        }
      }
    }

    return result;
  }

  /**
   * Replaces, rather than adjusts, the value of every key whose item type equals the purchase's
   * currency type, all with the same purchase object.
   */
  @Override public void updateCurrency(CurrencyPurchase currency) {
    if (currency == null) {
      Intrinsics.checkParameterIsNotNull(currency, "currency");
      throw null;
    }
    final Map<ShopItemInfo, CurrencyPurchase> fCurrencies = currencies;
    if (fCurrencies != null) {
      final Map<ShopItemInfo, CurrencyPurchase> updates = new LinkedHashMap<>();
      for (Map.Entry<ShopItemInfo, CurrencyPurchase> filterEntry : fCurrencies.entrySet()) {
        if (filterEntry.getKey().getTypeOfItem() == currency.getTypeOfCurrency()) {
          updates.put(filterEntry.getKey(), filterEntry.getValue());
        }
      }
      // Walking the separate updates map keeps the puts into currencies from altering the map
      // being iterated; one emission follows each replaced entry.
      for (Map.Entry<ShopItemInfo, CurrencyPurchase> update : updates.entrySet()) {
        currencies.put(update.getKey(), currency);
        currenciesSubject.onNext(currencies);
      }
    }
  }

  /**
   * All keys carrying the code are gathered and handed to CollectionsKt.first, whose result is returned.
   */
  @Override public ShopItemInfo findType(int currencyType) {
    final List<ShopItemInfo> matches = new ArrayList<>();
    // A null map is read as empty, so the lookup then fails in first like any unmatched code.
    for (ShopItemInfo currency : currencies == null ? new ArrayList<ShopItemInfo>() : currencies.keySet()) {
      if (currency.getTypeOfItem() == currencyType) {
        matches.add(currency);
      }
    }
    // Throws NoSuchElementException when no key carries the code.
    return (ShopItemInfo) CollectionsKt.first(matches);
  }

  /**
   * Like getBalance but keyed by a raw code: the first matching non-null amount, else 0.
   */
  @Override public int getAmountByCode(int currencyType) {
    final Map<ShopItemInfo, CurrencyPurchase> fCurrencies = currencies;
    if (fCurrencies != null) {
      final Map<ShopItemInfo, CurrencyPurchase> fepCurrencies = new LinkedHashMap<>();
      for (Map.Entry<ShopItemInfo, CurrencyPurchase> filterEntry : fCurrencies.entrySet()) {
        final ShopItemInfo shopItemDescriptor = filterEntry.getKey();
        if (shopItemDescriptor.getTypeOfItem() == currencyType) {
          fepCurrencies.put(filterEntry.getKey(), filterEntry.getValue());
        }
      }
      for (Map.Entry<ShopItemInfo, CurrencyPurchase> fepCurrency : fepCurrencies.entrySet()) {
        final CurrencyPurchase value = fepCurrency.getValue();
        if (value != null) {
          return value.getAmount();
        }
      }
    }
    return 0;
  }

  @Inject public CurrencyBalanceStoreImpl() {
  }
}
