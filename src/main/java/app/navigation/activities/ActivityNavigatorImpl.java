/*
 * Implements ActivityNavigator by forwarding each call to the start function on the target
 * activity's Kotlin companion object, passing the Context through unchanged. The class keeps no
 * state, and its empty @Inject constructor lets Dagger build it for the binding in
 * AppBindingsModule. How each screen is launched, including any intent extras or flags, lives in
 * those start functions, so changing a target means changing only one line here.
 */
package app.navigation.activities;

import android.content.Context;

import com.ixritro.craftandfight.blacksmithactivity.presentation.BlacksmithActivity;
import com.ixritro.craftandfight.characteractivity.CharacterActivity;
import com.ixritro.craftandfight.exploration.dungeons.presentation.DungeonsActivity;
import com.ixritro.craftandfight.exploration.expedition.presentation.ExpeditionActivity;
import com.ixritro.craftandfight.inbox.presentation.InboxActivity;
import com.ixritro.craftandfight.inventory.InventoryActivity;
import com.ixritro.craftandfight.beldelix.presentation.BeldelixActivity;
import com.ixritro.craftandfight.prefference.PreferenceActivity;
import com.ixritro.craftandfight.premium.PremiumActivity;
import com.ixritro.craftandfight.pvpactivity.presentation.PvpActivity;
import com.ixritro.craftandfight.pvpleaderboardactivity.presentation.LeaderBoardActivity;
import com.ixritro.craftandfight.quests.presentation.QuestsActivity;
import com.ixritro.craftandfight.shop.presentation.ShopActivity;

import javax.inject.Inject;

public final class ActivityNavigatorImpl implements ActivityNavigator {

  @Inject
  public ActivityNavigatorImpl() {}

  @Override
  public void openDungeons(Context context) {
    // Java reaches a Kotlin companion's function through the Companion field.
    DungeonsActivity.Companion.start(context);
  }

  @Override
  public void openCharacter(Context context) {
    CharacterActivity.Companion.start(context);
  }

  @Override
  public void openInventory(Context context) {
    InventoryActivity.Companion.start(context);
  }

  @Override
  public void openBlacksmith(Context context) {
    BlacksmithActivity.Companion.start(context);
  }

  @Override
  public void openPremium(Context context) {
    PremiumActivity.Companion.start(context);
  }

  @Override
  public void openExpedition(Context context) {
    ExpeditionActivity.Companion.start(context);
  }

  @Override
  public void openLeaderBoard(Context context) {
    LeaderBoardActivity.Companion.start(context);
  }

  @Override
  public void openInbox(Context context) {
    InboxActivity.Companion.start(context);
  }

  @Override
  public void openQuests(Context context) {
    QuestsActivity.Companion.start(context);
  }

  @Override
  public void openShop(Context context) {
    ShopActivity.Companion.start(context);
  }

  @Override
  public void openBeldelix(Context context) {
    BeldelixActivity.Companion.start(context);
  }

  @Override
  public void openPvp(Context context) {
    PvpActivity.Companion.start(context);
  }

  /**
   * The target is the PreferenceActivity in the prefference package, not Android's own preference
   * classes.
   */
  @Override
  public void openPreferences(Context context) {
    PreferenceActivity.Companion.start(context);
  }
}
