/*
 * Toggles the activity's resource drawer, found by id through the activity's view cache. The
 * clicked view is ignored, so every view using this listener toggles the same drawer, and a
 * non-ObriVanLayout at that id fails the cast.
 */
package app.obrivan.view;

import app.core.ViewIds;

import android.view.View;

import com.ixritro.craftandfight.baseactivities.obrivan.presentation.ObriVanActivity;
import com.ixritro.craftandfight.baseactivities.obrivan.presentation.drawerlayout.ObriVanLayout;

public final class ObriVanClickListener implements View.OnClickListener {
    public final ObriVanActivity activity;

    @Override
    public final void onClick(View it) {
        ((ObriVanLayout) this.activity.findCachedView(ViewIds.resource_drawer)).toggleDrawer();
    }

    public ObriVanClickListener(ObriVanActivity obriVanActivity) {
        this.activity = obriVanActivity;
    }
}
