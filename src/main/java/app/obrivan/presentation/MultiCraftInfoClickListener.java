/*
 * On click, builds and shows an info dialog about multi-crafting: it inflates the info layout,
 * fills its title and message from string resources, and passes the dialog and its view to
 * ImageLoader.setupDialog before showing it.
 */
package app.obrivan.presentation;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.core.ViewIds;
import app.logout.ImageLoader;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.blacksmithactivity.presentation.MultiCrafting;

import kotlin.jvm.internal.Intrinsics;

public final class MultiCraftInfoClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View view) {
    // The builder uses the context of the given MultiCrafting, and the later inflater and resource
    // lookups use the builder's context.
    AlertDialog.Builder alert = new AlertDialog.Builder(this.activity.getContext());
    Integer title = R.string.multi_craft;
    LayoutInflater inflater = LayoutInflater.from(alert.getContext());
    // Inflated with no parent, so the layout is attached only through setView.
    final View dialogView = inflater.inflate(R.layout.dialog_info, null);

    // title
    if (title != null) {
      // title holds a string resource id, so the title TextView is set from that resource.
      int resId = title.intValue();
      Intrinsics.checkExpressionValueIsNotNull((Object)dialogView, "view");
      TextView textView = (TextView)dialogView.findViewById(ViewIds.title);
      textView.setText(resId);
    }

    // message
    Intrinsics.checkExpressionValueIsNotNull(dialogView, "view");
    TextView message = (TextView)dialogView.findViewById(ViewIds.message);
    Intrinsics.checkExpressionValueIsNotNull((Object)message, "view.message");

    Context context = alert.getContext();
    Intrinsics.checkExpressionValueIsNotNull((Object)context, "this.context");
    String infoText = context.getResources().getString(R.string.multi_craft_info);
    message.setText(infoText);

    // content
    alert.setView(dialogView);

    // create
    final AlertDialog dialog = alert.create();
    Intrinsics.checkExpressionValueIsNotNull((Object)dialog, "this.create()");

    ImageLoader.setupDialog(dialog, dialogView);
    // A new dialog is built and shown on every click.
    dialog.show();
  }

  public MultiCraftInfoClickListener(MultiCrafting activity) {
    this.activity = activity;
  }

  public final MultiCrafting activity;
}
