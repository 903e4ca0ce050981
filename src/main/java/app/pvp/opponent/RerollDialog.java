/*
 * Non-cancelable dialog offering cancel, a diamond reroll and, when free rerolls remain, an ad
 * reroll. Each button gets a ButtonClickListener tagged with its index. That listener reports the
 * choice through the public callback field and then dismisses the dialog. If callback is unset
 * when a button is pressed, the choice is dropped.
 */
package app.pvp.opponent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.core.ViewIds;

import com.ixritro.craftandfight.R;

import kotlin.jvm.internal.Intrinsics;

public final class RerollDialog extends AlertDialog {

  /**
   * Reroll count passed in by the caller; any value above zero shows the ad button and the ad
   * wording.
   */
  public final int freeRerolls;

  /**
   * Assigned by the caller after construction; while it is null, the buttons only dismiss.
   */
  public RerollCallback callback;

  public RerollDialog(Context context, int freeRerolls) {
    super(context);
    if (context == null) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      throw null;
    }
    this.freeRerolls = freeRerolls;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_re_roll);
    // Back presses and outside taps cannot close the dialog, so one of the three buttons must.
    setCancelable(false);

    ((TextView) findViewById(ViewIds.button_cancel)).setOnClickListener(
        new ButtonClickListener(0, this));
    ((TextView) findViewById(ViewIds.button_reroll)).setOnClickListener(
        new ButtonClickListener(1, this));
    ((TextView) findViewById(ViewIds.button_watchad)).setOnClickListener(
        new ButtonClickListener(2, this));

    if (freeRerolls > 0) {
      TextView buttonWatchAd = (TextView) findViewById(ViewIds.button_watchad);
      Intrinsics.checkExpressionValueIsNotNull(buttonWatchAd, "buttonWatchAd");
      buttonWatchAd.setVisibility(View.VISIBLE);

      TextView message = (TextView) findViewById(ViewIds.message);
      Intrinsics.checkExpressionValueIsNotNull(message, "message");
      message.setText(getContext().getString(R.string.re_roll_diamonds_or_ad));
    } else {
      TextView buttonWatchAd = (TextView) findViewById(ViewIds.button_watchad);
      Intrinsics.checkExpressionValueIsNotNull(buttonWatchAd, "buttonWatchAd");
      // INVISIBLE keeps the ad button's space in the layout, unlike GONE.
      buttonWatchAd.setVisibility(View.INVISIBLE);

      TextView message = (TextView) findViewById(ViewIds.message);
      Intrinsics.checkExpressionValueIsNotNull(message, "message");
      message.setText(getContext().getString(R.string.re_roll_diamonds));
    }

  }

  /**
   * One listener class serves all three buttons and picks its action by index: 0 cancels, 1
   * reports a diamond reroll, 2 reports an ad reroll.
   */
  private static final class ButtonClickListener implements View.OnClickListener {

    private final int which;

    private final Object dialog;

    ButtonClickListener(int which, Object dialog) {
      this.which = which;
      this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
      switch (which) {
        case 0:
          ((RerollDialog) dialog).dismiss();
          return;
        case 1:
          RerollCallback callback2 = ((RerollDialog) dialog).callback;
          // The callback runs before dismiss, so the caller acts while the dialog is still
          // showing.
          if (callback2 != null) {
            callback2.onResult(false);
          }
          ((RerollDialog) dialog).dismiss();
          return;
        case 2:
          RerollCallback callback = ((RerollDialog) dialog).callback;
          if (callback != null) {
            callback.onResult(true);
          }
          ((RerollDialog) dialog).dismiss();
          return;
        default:
          throw null;
      }
    }
  }

  public interface RerollCallback {
    void onResult(boolean isFromAd);
  }
}
