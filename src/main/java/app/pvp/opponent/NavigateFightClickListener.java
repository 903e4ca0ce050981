/*
 * Click handler that looks up the given opponent fragment's navigation controller on each click
 * and moves it to the fight destination.
 */
package app.pvp.opponent;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.pvpactivity.presentation.opponentfragment.presentation.OpponentFragment;

public final class NavigateFightClickListener implements View.OnClickListener {

  private final OpponentFragment fragment;

  public NavigateFightClickListener(OpponentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    FragmentKt.findNavController(fragment).navigate(R.id.navigation_fight);
  }

}
