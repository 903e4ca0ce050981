/*
 * Base for screens that carry the resource drawer. It pauses and resumes the drawer's item rows
 * together with the activity, wires the mine icon to a click listener on each resume, and
 * registers a destination listener when a navigation controller can be found. Back presses and the
 * toolbar home button collapse the drawer, and views come from a per-activity lookup cache.
 */
package com.ixritro.craftandfight.baseactivities.obrivan.presentation;

import app.core.ViewIds;
import app.obrivan.view.ObriVanClickListener;
import app.obrivan.view.ObriVanDestinationListener;
import app.obrivan.view.ObriVanViewContract;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.navigation.ActivityKt;

import com.ixritro.craftandfight.baseactivities.obrivan.presentation.drawerlayout.ObriVanLayout;
import com.ixritro.craftandfight.baseactivities.userdraweractivity.UserDrawerActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Subclass layouts must contain a ObriVanLayout with id resource_drawer and a
 * drawer_mine_icon view, and must supply a navigation graph id.
 */
public abstract class ObriVanActivity extends UserDrawerActivity {
    @Inject
    public ObriVanViewContract presenter2;
    public ObriVanViewContract obriVanPresenter;
    public ObriVanViewContract obriVanView;
    public HashMap viewCache2;


    @Override
    public void onPause() {
        super.onPause();
        ((ObriVanLayout) this.findCachedView(ViewIds.resource_drawer)).pauseChildren();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fails with a clear message instead of a later NullPointerException when the layout has
        // no resource_drawer.
        if ((ObriVanLayout) this.findCachedView(ViewIds.resource_drawer) == null) {
            throw new IllegalStateException("There is no resource layout inside your XML layout file!");
        }
        ((ObriVanLayout) this.findCachedView(ViewIds.resource_drawer)).resumeChildren();
        ((ImageView) this.findCachedView(ViewIds.drawer_mine_icon)).setOnClickListener(new ObriVanClickListener(this));

        // findNavController throws when no view with that id holds a navigation controller, as
        // with the default -1; the exception is swallowed so such screens still resume.
        try {
            ActivityKt.findNavController(this, this.getNavGraphId()).addOnDestinationChangedListener(new ObriVanDestinationListener(this));
        } catch (Exception ignored) {
            // No navigation controller is available for this activity.
        }

    }

    /**
     * Subclasses override this or getNavHostId; by default both give -1.
     */
    public int getNavGraphId() {
        return getNavHostId();
    }

    /**
     * -1 for screens without a nav host.
     */
    public int getNavHostId() {
        return -1;
    }

    @Override
    public void setupLayout() {
        closeDrawer();
    }

    @Override
    public void onBackPressed() {
        // The drawer is collapsed after the default back handling has run.
        super.onBackPressed();
        ((ObriVanLayout) this.findCachedView(ViewIds.resource_drawer)).collapseDrawer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            throw null;
        }

        boolean selected;
        // Only the home button collapses the drawer; every item still goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            ((ObriVanLayout) this.findCachedView(ViewIds.resource_drawer)).collapseDrawer();
            selected = super.onOptionsItemSelected(item);
        } else {
            selected = super.onOptionsItemSelected(item);
        }

        return selected;
    }

    // Looks views up by id once and keeps them for later calls.
    @Override
    public View findCachedView(int id) {
        // The map is created on first use. An id that finds no view is stored as null, which reads
        // back as a miss, so it is searched again on the next call.
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }

        View view = (View) this.viewCache2.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache2.put(id, view);
        }

        return view;
    }
}
