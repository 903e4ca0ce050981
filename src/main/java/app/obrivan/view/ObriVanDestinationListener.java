/*
 * Collapses the activity's resource drawer on every navigation destination change, so the drawer
 * does not stay open over the new destination.
 */
package app.obrivan.view;

import app.core.ViewIds;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.ixritro.craftandfight.baseactivities.obrivan.presentation.ObriVanActivity;
import com.ixritro.craftandfight.baseactivities.obrivan.presentation.drawerlayout.ObriVanLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ObriVanDestinationListener implements NavController.OnDestinationChangedListener {
    public final ObriVanActivity activity;

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        // The controller and destination must be non-null and throw otherwise; the arguments
        // bundle may be null and is not read.
        if (navController == null) {
            Intrinsics.checkParameterIsNotNull(navController, "<anonymous parameter 0>");
            throw null;
        } else if (navDestination == null) {
            Intrinsics.checkParameterIsNotNull(navDestination, "<anonymous parameter 1>");
            throw null;
        } else {
            ((ObriVanLayout) this.activity.findCachedView(ViewIds.resource_drawer)).collapseDrawer();
        }
    }

    public ObriVanDestinationListener(ObriVanActivity obriVanActivity) {
        this.activity = obriVanActivity;
    }
}
