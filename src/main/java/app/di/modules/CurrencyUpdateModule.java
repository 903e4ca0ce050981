/*
 * Holds one PublishSubject of currency purchases and hands it out twice: writers get the Subject
 * to push purchases, readers get a hidden Observable over that same subject.
 */
package app.di.modules;

import app.model.currency.CurrencyPurchase;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

@Module
public final class CurrencyUpdateModule {

  /**
   * A PublishSubject replays nothing, so a subscriber sees only purchases emitted after it
   * subscribes.
   */
  public final Subject<CurrencyPurchase> currencyUpdates = PublishSubject.create();

  @Provides public final Observable<CurrencyPurchase> provideCurrencyUpdates() { return currencyUpdates.hide(); }

  @Provides public final Subject<CurrencyPurchase> provideCurrencyUpdatesSubject() { return currencyUpdates; }
}
