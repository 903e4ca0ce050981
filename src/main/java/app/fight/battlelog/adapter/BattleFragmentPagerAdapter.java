/*
 * Supplies a two-page pager for one finished fight. Page 0 is a quick summary built from the
 * fight's end-of-fight move, and page 1 is the full battle log built from the whole move list. The
 * fight id and move list given at construction are kept and handed to each fragment when the pager
 * asks for it, and the page titles follow the same positions.
 */
package app.fight.battlelog.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.pvp.model.BattleEventType;
import app.pvp.model.BattleLogMove;

import com.ixritro.craftandfight.pvpactivity.presentation.fightfragment.adapterview.BattleLogFragment;
import com.ixritro.craftandfight.pvpactivity.presentation.fightfragment.adapterview.QuickSummaryFragment;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class BattleFragmentPagerAdapter extends FragmentStatePagerAdapter {
  /**
   * Fixed at 2, so the pager only asks for positions 0 and 1, and the default branches in getItem
   * and getPageTitle serve no page.
   */
  public final int pageCount;
  public final List<BattleLogMove> list;
  public final long fightId;

  public BattleFragmentPagerAdapter(FragmentManager fragmentManager, long fightId, List<BattleLogMove> list) {
    super(fragmentManager, 1);
    this.fightId = fightId;
    this.list = list;
    this.pageCount = 2;
  }

  @Override
  public int getCount() {
    return this.pageCount;
  }

  @Override
  public int getItemPosition(Object object) {
    // Reporting every page as gone makes the pager rebuild its fragments after
    // notifyDataSetChanged instead of keeping the old ones.
    return POSITION_NONE;
  }

  @Override
  public Fragment getItem(int position) {
    switch(position) {
    case 0:
      QuickSummaryFragment summaryFragment = new QuickSummaryFragment();
      long id = this.fightId;
      // Scans in list order and keeps the first move whose event type code equals END_OF_FIGHT's
      // code; later matches are ignored.
      Iterator<BattleLogMove> iterator = this.list.iterator();

      // the quick summary shows the end-of-fight move
      BattleLogMove found;
      while(true) {
        if (iterator.hasNext()) {
          BattleLogMove move = iterator.next();
          if (move.getEvent().getTypeCode() != BattleEventType.END_OF_FIGHT.code) {
            continue;
          }

          found = move;
          break;
        }

        found = null;
        break;
      }

      BattleLogMove endOfFightMove = found;
      if (endOfFightMove != null) {
        summaryFragment.setBattleLogMove(id, endOfFightMove);
        return summaryFragment;
      }

      // An empty list, or one with no end-of-fight move, makes the summary page throw here instead
      // of returning a fragment.
      throw new NoSuchElementException("Collection contains no element matching the predicate.");
    case 1:
      BattleLogFragment battleLogFragment = new BattleLogFragment();
      battleLogFragment.addBattleLogs(this.fightId, this.list);
      return battleLogFragment;
    default:
      return new QuickSummaryFragment();
    }
  }

  @Override
  public CharSequence getPageTitle(int position) {
    switch(position) {
    case 0:
      return "quick summary";
    case 1:
      return "battle log";
    default:
      return "quick summary";
    }
  }
}
