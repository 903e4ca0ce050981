/*
 * Routes taps on the user drawer's menu items to screens. Each id is matched in one switch. If the
 * hosting activity is not already the target screen, the activity's navigator opens the target and
 * the host finishes. If it already is the target, the host re-runs setupLayout. The dungeons,
 * expedition, beldelix, PvP and leaderboard entries first ask the drawer presenter for a level
 * check; when that fails, they re-run setupLayout and show a restriction dialog instead of
 * navigating. The invite entry starts an external view intent.
 */
package app.drawer.nav;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import app.logout.ImageLoader;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.userdraweractivity.UserDrawerActivity;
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
import com.google.android.material.navigation.NavigationView;

import org.jetbrains.annotations.NotNull;

/**
 * Registered on a NavigationView. It keeps the activity it belongs to and uses that activity three
 * ways: as the navigation source, as the context for the intent, and as the builder context for
 * dialogs.
 */
public final class DrawerNavigationListener implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The host activity. Its runtime type is tested against each target screen class to choose
     * between opening a new screen and refreshing the current one.
     */
    public final UserDrawerActivity userDrawerActivity;

    public DrawerNavigationListener(UserDrawerActivity userDrawerActivity) {
        this.userDrawerActivity = userDrawerActivity;
    }

    /**
     * Ids that match no case fall out of the switch with nothing opened, refreshed or shown.
     */
    @Override
    public final boolean onNavigationItemSelected(@NotNull MenuItem it) {
        switch (it.getItemId()) {
            case R.id.drawer_blacksmith:
                // The host finishes right after the new screen opens, so tapping through the
                // drawer keeps one drawer screen in the back stack instead of stacking one per
                // tap. Tapping the screen already shown opens nothing and only re-runs
                // setupLayout.
                if (!(this.userDrawerActivity instanceof BlacksmithActivity)) {
                    this.userDrawerActivity.getAndroidNavigator().openBlacksmith(this.userDrawerActivity);
                    this.userDrawerActivity.finish();
                } else {
                    this.userDrawerActivity.setupLayout();
                }
                break;
            case R.id.drawer_character:
                if (!(this.userDrawerActivity instanceof CharacterActivity)) {
                    this.userDrawerActivity.getAndroidNavigator().openCharacter(this.userDrawerActivity);
                    this.userDrawerActivity.finish();
                } else {
                    this.userDrawerActivity.setupLayout();
                }
                break;
            // The invite link goes to whatever app handles ACTION_VIEW. The host is not finished
            // here, unlike every in-app target, so Back returns to the drawer screen.
            case R.id.drawer_discord_invite:
                this.userDrawerActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://discord.gg/example")));
                break;
            case R.id.drawer_dungeons:
                // Dungeons are gated by canAccessDungeons, which needs user level 5 or above. A
                // level 4 user fails the check and takes the else branch.
                if (this.userDrawerActivity.getUserDrawerPresenter().canAccessDungeons()) {
                    if (!(this.userDrawerActivity instanceof DungeonsActivity)) {
                        this.userDrawerActivity.getAndroidNavigator().openDungeons(this.userDrawerActivity);
                        this.userDrawerActivity.finish();
                    } else {
                        this.userDrawerActivity.setupLayout();
                    }
                } else {
                    // On a failed check nothing opens and the host stays. setupLayout runs first,
                    // then the restriction dialog is built on an AlertDialog.Builder tied to the
                    // host and shown.
                    this.userDrawerActivity.setupLayout();
                    ImageLoader.buildDialog(
                            new AlertDialog.Builder(this.userDrawerActivity), R.string.exploration_level_restriction, null, null, 6
                    ).show();
                }
                break;
            case R.id.drawer_expedition:
                // Expedition reuses the dungeon gate, so both entries unlock together at level 5
                // and show the same exploration restriction message.
                if (this.userDrawerActivity.getUserDrawerPresenter().canAccessDungeons()) {
                    if (!(this.userDrawerActivity instanceof ExpeditionActivity)) {
                        this.userDrawerActivity.getAndroidNavigator().openExpedition(this.userDrawerActivity);
                        this.userDrawerActivity.finish();
                    } else {
                        this.userDrawerActivity.setupLayout();
                    }
                } else {
                    this.userDrawerActivity.setupLayout();
                    ImageLoader.buildDialog(
                            new AlertDialog.Builder(this.userDrawerActivity), R.string.exploration_level_restriction, null, null, 6
                    ).show();
                }
                break;
            case R.id.drawer_inbox:
                // Inbox, inventory, premium, quests, settings and shop have no level gate. They
                // only follow the open-or-refresh rule on the host's type.
                if (!(this.userDrawerActivity instanceof InboxActivity)) {
                    this.userDrawerActivity.getAndroidNavigator().openInbox(this.userDrawerActivity);
                    this.userDrawerActivity.finish();
                } else {
                    this.userDrawerActivity.setupLayout();
                }
                break;
            case R.id.drawer_inventory:
                if (!(this.userDrawerActivity instanceof InventoryActivity)) {
                    this.userDrawerActivity.getAndroidNavigator().openInventory(this.userDrawerActivity);
                    this.userDrawerActivity.finish();
                } else {
                    this.userDrawerActivity.setupLayout();
                }
                break;
            case R.id.drawer_beldelix:
                // The beldelix uses its own level check and its own restriction message.
                if (this.userDrawerActivity.getUserDrawerPresenter().canAccessBeldelix()) {
                    if (!(this.userDrawerActivity instanceof BeldelixActivity)) {
                        this.userDrawerActivity.getAndroidNavigator().openBeldelix(this.userDrawerActivity);
                        this.userDrawerActivity.finish();
                    } else {
                        this.userDrawerActivity.setupLayout();
                    }
                } else {
                    // A user below level 5 sees the beldelix restriction string here rather than
                    // the exploration one, even though the threshold equals the dungeon gate.
                    this.userDrawerActivity.setupLayout();
                    ImageLoader.buildDialog(
                            new AlertDialog.Builder(this.userDrawerActivity), R.string.beldelix_level_restriction, null, null, 6
                    ).show();
                }
                break;
            case R.id.drawer_premium:
                if (!(this.userDrawerActivity instanceof PremiumActivity)) {
                    this.userDrawerActivity.getAndroidNavigator().openPremium(this.userDrawerActivity);
                    this.userDrawerActivity.finish();
                } else {
                    this.userDrawerActivity.setupLayout();
                }
                break;
            case R.id.drawer_pvp:
                // PvP opens from level 3, lower than the exploration gate. A level 3 user passes
                // here while dungeons and expedition are still refused.
                if (this.userDrawerActivity.getUserDrawerPresenter().canAccessPvp()) {
                    if (!(this.userDrawerActivity instanceof PvpActivity)) {
                        this.userDrawerActivity.getAndroidNavigator().openPvp(this.userDrawerActivity);
                        this.userDrawerActivity.finish();
                    } else {
                        this.userDrawerActivity.setupLayout();
                    }
                } else {
                    this.userDrawerActivity.setupLayout();
                    ImageLoader.buildDialog(
                            new AlertDialog.Builder(this.userDrawerActivity), R.string.pvp_level_restriction, null, null, 6
                    ).show();
                }
                break;
            case R.id.drawer_pvp_leader_board:
                // The leaderboard reuses the PvP gate and the PvP message, so it unlocks at the
                // same level 3 threshold.
                if (this.userDrawerActivity.getUserDrawerPresenter().canAccessPvp()) {
                    if (!(this.userDrawerActivity instanceof LeaderBoardActivity)) {
                        this.userDrawerActivity.getAndroidNavigator().openLeaderBoard(this.userDrawerActivity);
                        this.userDrawerActivity.finish();
                    } else {
                        this.userDrawerActivity.setupLayout();
                    }
                } else {
                    this.userDrawerActivity.setupLayout();
                    ImageLoader.buildDialog(
                            new AlertDialog.Builder(this.userDrawerActivity), R.string.pvp_level_restriction, null, null, 6
                    ).show();
                }
                break;
            case R.id.drawer_quests:
                if (!(this.userDrawerActivity instanceof QuestsActivity)) {
                    this.userDrawerActivity.getAndroidNavigator().openQuests(this.userDrawerActivity);
                    this.userDrawerActivity.finish();
                } else {
                    this.userDrawerActivity.setupLayout();
                }
                break;
            // The settings entry is matched against PreferenceActivity and opened through
            // openPreferences.
            case R.id.drawer_settings:
                if (!(this.userDrawerActivity instanceof PreferenceActivity)) {
                    this.userDrawerActivity.getAndroidNavigator().openPreferences(this.userDrawerActivity);
                    this.userDrawerActivity.finish();
                } else {
                    this.userDrawerActivity.setupLayout();
                }
                break;
            // This is the last case, so it needs no break; a case added after it would need one
            // between them.
            case R.id.drawer_shop:
                if (!(this.userDrawerActivity instanceof ShopActivity)) {
                    this.userDrawerActivity.getAndroidNavigator().openShop(this.userDrawerActivity);
                    this.userDrawerActivity.finish();
                } else {
                    this.userDrawerActivity.setupLayout();
                }
        }

        // Returning false tells NavigationView not to mark the tapped item as selected, so the
        // drawer highlight stays where it was whatever happened above.
        return false;
    }
}
