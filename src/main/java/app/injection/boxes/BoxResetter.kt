/*
 * Empties the currency balance, item, resource and user data stores in one call. It casts each
 * injected dependency to BoxBase and calls clearItems on each, in that fixed order.
 */
package app.injection.boxes

import app.base.BoxBase
import app.currency.balance.CurrencyBalanceStore
import app.data.UserDataManager
import app.item.box.ItemBox
import app.resource.store.ResourceStore
import javax.inject.Inject

class BoxResetter @Inject constructor(
    private val currencyBox: CurrencyBalanceStore,
    private val itemBox: ItemBox,
    private val resourceBox: ResourceStore,
    private val userBox: UserDataManager
) : ClearBoxesInteractor {

    override fun clearBoxes() {
        (currencyBox as BoxBase).clearItems()
        (itemBox as BoxBase).clearItems()
        (resourceBox as BoxBase).clearItems()
        (userBox as BoxBase).clearItems()
    }

}
