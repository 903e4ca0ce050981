/*
 * Drawer view that expands and collapses, holding a first row followed by one item row per
 * resource the presenter sends through showResource. Both constructors call init, which inflates
 * the layout, builds the presenter from the app component's providers, adds the first row,
 * attaches itself to the presenter and wires the dim background. The background fades to half
 * opacity when the expansion listener sees state 3 and drops to zero when the drawer collapses
 * through this class. pauseChildren and resumeChildren pass the activity's lifecycle on to item
 * rows, and leaving the window detaches the presenter.
 */
package com.ixritro.craftandfight.baseactivities.obrivan.presentation.drawerlayout;

import app.core.AppComponent;
import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.resource.Resource;
import app.resource.ResourcePngImages;
import app.logout.ImageLoader;
import app.drawer.resource.ObriVanItemView;
import app.obrivan.ObriVanPresenter;
import app.obrivan.ObriVanPresenterImpl;
import app.obrivan.ObriVanView;
import app.obtetia.ObteTiaLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;

import com.ixritro.craftandfight.App;
import com.ixritro.craftandfight.R;
import com.ixritro.expandablelayout.ExpandableLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

/**
 * Expandable drawer. Its main_layout holds a currency bar first, then one ObriVanItemView
 * per shown resource. A background view collapses it when tapped.
 */
public final class ObriVanLayout extends ExpandableLayout implements ObriVanView {
    @Inject
    public ObriVanPresenter presenter;
    public HashMap viewCache;

    /**
     * Removing every child and adding a fresh first row leaves the layout as init left it, so
     * showResource can append rows again below it.
     */
    @Override
    public void clearResources() {
        ((LinearLayout) this.findCachedView(ViewIds.main_layout)).removeAllViews();
        ((LinearLayout) this.findCachedView(ViewIds.main_layout)).invalidate();
        ((LinearLayout) this.findCachedView(ViewIds.main_layout)).addView((View) (new ObteTiaLayout(this.getContext())));
    }

    public final void collapseDrawer() {
        // Does nothing when already collapsed, so repeated taps or back presses have no effect.
        if (((ExpandableLayout) this).isExpanded()) {
            View backgroundView = this.findCachedView(ViewIds.background_view);
            Intrinsics.checkExpressionValueIsNotNull(backgroundView, "backgroundView");
            // Alpha is set to zero at once so the background vanishes without waiting for the
            // collapse animation; the expansion listener fades it back in next time.
            backgroundView.setAlpha(0.0F);
            ((ExpandableLayout) this).collapse();
        }

    }

    public final void init() {
        inflate(this.getContext(), R.layout.resource_drawer_layout, this);
        AppComponent component = App.componentProvider.getComponent();
        // When the app component has not been built yet, the presenter stays unset and the check
        // below throws.
        if (component != null) {
            AppComponentImpl appComponent = (AppComponentImpl) component;
            // The presenter is built from the providers and modules of the component that creates the cache factory.
            appComponent.createCacheFactory();
            this.presenter = new ObriVanPresenterImpl(
                    appComponent.resourceRepositoryProvider.get(),
                    ImageLoader.provide(appComponent.resourcesModule),
                    appComponent.resourcesModule.provideNewResourceUpdates(),
                    ImageLoader.provide(appComponent.schedulersModule));
        }

        ((LinearLayout) this.findCachedView(ViewIds.main_layout)).addView((View) (new ObteTiaLayout(this.getContext())));
        ObriVanPresenter drawerPresenter = this.presenter;
        if (drawerPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        drawerPresenter.attachView(this);
        this.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public final void onExpansionUpdate(float fraction, int state) {
                // Only state 3 fades the background, to 0.5 over 150 ms; every other state leaves
                // its alpha as it is.
                if (state == 3) {
                    View backgroundView = ObriVanLayout.this.findCachedView(ViewIds.background_view);
                    Intrinsics.checkExpressionValueIsNotNull(backgroundView, "backgroundView");
                    ImageLoader.fadeTo(backgroundView, 0.5F, Long.valueOf(150L), null, null, false, 28).subscribe();
                }

            }
        });
        this.findCachedView(ViewIds.background_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ObriVanLayout.this.collapseDrawer();
            }
        });
    }

    /**
     * Collapsing hides the background at once, as collapseDrawer does; expanding leaves the fade
     * to the expansion listener.
     */
    public final void toggleDrawer() {
        if (((ExpandableLayout) this).isExpanded()) {
            View backgroundView = this.findCachedView(ViewIds.background_view);
            Intrinsics.checkExpressionValueIsNotNull(backgroundView, "backgroundView");
            backgroundView.setAlpha(0.0F);
            ((ExpandableLayout) this).collapse();
        } else {
            ((ExpandableLayout) this).expand();
        }

    }

    public final ObriVanPresenter getPresenter() {
        ObriVanPresenter drawerPresenter = this.presenter;
        // Throws if init could not build a presenter and none was set through setPresenter.
        if (drawerPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return drawerPresenter;
    }

    public final void pauseChildren() {
        LinearLayout mainLayout = (LinearLayout) this.findCachedView(ViewIds.main_layout);
        // Throws here if the inflated layout has no main_layout.
        Intrinsics.checkExpressionValueIsNotNull(mainLayout, "mainLayout");
        // Only ObriVanItemView children are paused. Any other child, such as the currency
        // bar, is skipped.
        Iterator iterator = SequencesKt.filterIsInstance(ViewGroupKt.getChildren(mainLayout), ObriVanItemView.class).iterator();

        while (iterator.hasNext()) {
            ObriVanItemView itemView = (ObriVanItemView) iterator.next();
            itemView.pause();
        }

    }

    public final void resumeChildren() {
        LinearLayout mainLayout = (LinearLayout) this.findCachedView(ViewIds.main_layout);
        // Throws here if the inflated layout has no main_layout.
        Intrinsics.checkExpressionValueIsNotNull(mainLayout, "mainLayout");
        // Mirrors pauseChildren: only ObriVanItemView children are resumed.
        Iterator iterator = SequencesKt.filterIsInstance(ViewGroupKt.getChildren(mainLayout), ObriVanItemView.class).iterator();

        while (iterator.hasNext()) {
            ObriVanItemView itemView = (ObriVanItemView) iterator.next();
            itemView.resume();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        // attachView runs only in init, which only the constructors call, so a layout added to a
        // window again after this is not re-attached to the presenter.
        ObriVanPresenter drawerPresenter = this.presenter;
        if (drawerPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        drawerPresenter.detach();
        super.onDetachedFromWindow();
    }

    public final void setPresenter(ObriVanPresenter presenter) {
        // Null is rejected with an exception before the field is touched.
        if (presenter == null) {
            Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
            throw null;
        }

        this.presenter = presenter;
    }

    public ObriVanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ObriVanLayout(Context context) {
        super(context);
        init();
    }

    @Override
    public void showResource(Resource resource, ResourcePngImages resourcePngImages) {
        if (resourcePngImages == null) {
            Intrinsics.checkParameterIsNotNull(resourcePngImages, "resourcePngImages");
            throw null;
        }

        LinearLayout mainLayout = (LinearLayout) this.findCachedView(ViewIds.main_layout);
        ObriVanItemView resourceItem = new ObriVanItemView(this.getContext());
        // A null resource throws here, after the row view was created but before it is added, so
        // nothing is appended.
        if (resource == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        resourceItem.bindResource(resource, resourcePngImages);
        // Each call appends one row that fills the width and wraps its height; nothing checks for
        // repeats, so showing the same resource twice adds two rows.
        mainLayout.addView((View) resourceItem, new FrameLayout.LayoutParams(-1, -2));
    }

    // Looks views up by id once and keeps them for later calls.
    public View findCachedView(int id) {
        // Separate from the activity's cache. A missing id is stored as null, which reads back as
        // a miss, so it is searched again on each call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
