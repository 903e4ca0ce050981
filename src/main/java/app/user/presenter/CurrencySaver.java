/*
 * Turns a currencies response into a map from each currency type to the first currency entry whose
 * currency type equals it, stores that map in the manager's currency store, and returns the
 * response unchanged so it can continue down an RxJava chain. The work runs in two passes: first
 * every type is grouped with all of its matching entries, then each group is cut down to its first
 * entry.
 */
package app.user.presenter;

import app.currency.response.CurrenciesResponse;
import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
* Pairs each currency type with its first matching currency entry
* */
public final class CurrencySaver<T, R> implements Function<T, R> {

  public final UserSyncManager owner;

  @Override
  public Object apply(Object obj) {
    CurrenciesResponse it = (CurrenciesResponse) obj;

    Iterable currencyTypes = it.getCurrencyTypes();
    Iterable currencies = it.getCurrencies();
    // collectionSizeOrDefault gives the exact size when the types are a Collection and 10
    // otherwise, and is used only as the list's starting capacity.
    Collection typesWithPurchases = new ArrayList(CollectionsKt.collectionSizeOrDefault(currencyTypes, 10));
    Iterator typeIterator = currencyTypes.iterator();

    while (typeIterator.hasNext()) {
      Object type = typeIterator.next();
      ShopItemInfo itemTypeInfo = (ShopItemInfo) type;
      Collection matchingPurchases = new ArrayList();
      // The entries are rescanned from the start for every type, so the cost grows as types times
      // entries.
      Iterator purchaseIterator = currencies.iterator();

      while (purchaseIterator.hasNext()) {
        Object element = purchaseIterator.next();
        CurrencyPurchase purchase = (CurrencyPurchase) element;
        if (itemTypeInfo.getTypeOfItem() == purchase.getTypeOfCurrency()) {
          matchingPurchases.add(element);
        }
      }

      Pair typeWithPurchases = new Pair(type, matchingPurchases);
      typesWithPurchases.add(typeWithPurchases);
    }

    Iterable pairs = (Iterable) typesWithPurchases;
    Collection currencyPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(pairs, 10));
    Iterator pairIterator = pairs.iterator();

    while (pairIterator.hasNext()) {
      Pair pair = (Pair) pairIterator.next();
      Object type = pair.getFirst();
      // A type with no matching entry is kept and maps to null rather than being dropped.
      Object firstPurchase = !((Collection) pair.getSecond()).isEmpty() ? ((List) pair.getSecond())
          .get(0) : null;

      Pair currencyPair = new Pair(type, (CurrencyPurchase) firstPurchase);
      currencyPairs.add(currencyPair);
    }

    // If two types are equal as map keys, toMap keeps the later one's entry.
    Map currencyEntries = MapsKt.toMutableMap(MapsKt.toMap(currencyPairs));
    owner.currencyBox.setCurrencies(currencyEntries);
    return it;
  }

  public CurrencySaver(UserSyncManager owner) {
    this.owner = owner;
  }
}
