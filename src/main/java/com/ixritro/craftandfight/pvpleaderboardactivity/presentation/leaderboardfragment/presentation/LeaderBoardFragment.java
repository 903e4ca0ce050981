/*
 * Shows the PvP leaderboard as a RecyclerView list that a presenter fills through the
 * LeaderboardView callbacks. onViewCreated builds the presenter from the host
 * LeaderBoardActivity's subcomponent and sets up the list, and the fragment lifecycle runs it
 * before onResume. onResume attaches the fragment to the presenter, and onPause detaches it and
 * empties the rows. The presenter then drives showItems, hideLoading and showError. All view
 * lookups go through an id-keyed cache that onDestroyView empties.
 */
package com.ixritro.craftandfight.pvpleaderboardactivity.presentation.leaderboardfragment.presentation;

import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.logout.ImageLoader;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import pvp.api.PvpRetrofitService;
import app.pvp.model.LeaderBoardUser;
import app.pvp.service.PvpServiceImpl;
import app.pvp.component.LeaderBoardSubcomponent;
import app.ui.pvp.leaderboard.PvpLeaderboardItem;
import app.ui.leaderboard.LeaderboardPresenter;
import app.ui.leaderboard.LeaderboardPresenterImpl;
import app.ui.leaderboard.LeaderboardView;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.pvpleaderboardactivity.presentation.LeaderBoardActivity;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment that displays the PvP leaderboard users.
 *
 * @constructor Constructs fragment.
 */
public final class LeaderBoardFragment extends Fragment implements LeaderboardView {

    /**
     * Assigned in onViewCreated, so it is set before onResume attaches this fragment to it;
     * onPause detaches it.
     */
    @Inject
    public LeaderboardPresenter presenter;

    /**
     * Holds the list rows. showItems appends to it and onPause empties it.
     */
    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> items = new ItemAdapter<>();
    /**
     * Wraps items and is set on the RecyclerView in onViewCreated, so changes to items reach the
     * list only through this adapter's notify calls.
     */
    public final com.mikepenz.fastadapter.FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter = com.mikepenz.fastadapter.FastAdapter.with(items);

    /** Shows the error layout; retry reloads the leaderboard and shows the progress bar. */
    @Override
    public void showError() {
        // The error layout stays visible until the retry button is pressed.
        final ConstraintLayout errorLayout = (ConstraintLayout) findCachedView(ViewIds.error_layout);
        errorLayout.setVisibility(View.VISIBLE);
        ((TextView) findCachedView(ViewIds.button_retry)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Retry asks the presenter to load again, then swaps the error layout for the
                // progress bar, which stays up until hideLoading hides it.
                getPresenter().load();
                final ConstraintLayout layout = (ConstraintLayout) findCachedView(ViewIds.error_layout);
                layout.setVisibility(View.GONE);
                final ProgressBar progress = (ProgressBar) findCachedView(ViewIds.progress);
                progress.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Hides the progress bar. */
    @Override
    public void hideLoading() {
        final ProgressBar progress = (ProgressBar) findCachedView(ViewIds.progress);
        progress.setVisibility(View.GONE);
    }

    /**
     * Called to create the view and returns the newly created view.
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_pvp_leader_board, container, false);
    }

    /** Called when paused; detaches the presenter and clears the items. */
    @Override
    public void onPause() {
        super.onPause();
        getPresenter().detach();
        // showItems appends rather than replaces, so clearing here keeps a showItems call after
        // the next resume from listing the same users twice.
        this.items.clear();
    }

    /** Called when resumed; attaches this view to the presenter. */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().attach(this);
    }

    /**
     * Called when view is created; builds the presenter and configures {@link RecyclerView}.
     *
     * @param view View
     * @param savedInstanceState Bundle
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity it;
        final FragmentActivity activity = this.getActivity();
        // Only a LeaderBoardActivity host supplies the subcomponent; with any other host, or none,
        // it stays null and the presenter field is left as it was.
        if (!(activity instanceof LeaderBoardActivity)) {
            it = null;
        } else {
            it = activity;
        }

        if (((LeaderBoardActivity) it) != null) {
            final LeaderBoardSubcomponent component = ((LeaderBoardActivity) it).getActivityComponent();
            // When the activity has no component, no presenter is built here.
            if (component != null) {
                // Builds the presenter from the dependencies of the leaderboard subcomponent.
                final AppComponentImpl.FeatureComponentImpl.LoggerFactoryImpl subcomponent =
                        (AppComponentImpl.FeatureComponentImpl.LoggerFactoryImpl) component;
                // The cast requires the subcomponent to be this concrete class. The HTTP client
                // and the not-logged-device subject feed the Retrofit service, which is wrapped
                // with a data source into the PvP service; the presenter also gets a page loader
                // and two values derived from the app component's preferences.
                presenter = new LeaderboardPresenterImpl(new PvpServiceImpl(new PvpRetrofitService(
                        subcomponent.featureComponent.appComponent.okHttpProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(subcomponent.featureComponent.appComponent.networkClient)),
                        subcomponent.featureComponent.appComponent.createDataSource()),
                        subcomponent.featureComponent.appComponent.pageLoaderProviderTwo.get(),
                        ImageLoader.fromSchedulersModule(subcomponent.featureComponent.appComponent.preferences),
                        IoSchedulerFactory.proxyProvideIoScheduler(subcomponent.featureComponent.appComponent.preferences));
            }
        }

        final RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.leader_board_list);
        // LinearLayoutManager defaults to vertical, so users are listed one per row, top to
        // bottom.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getContext())));
        final RecyclerView adapterView = (RecyclerView) findCachedView(ViewIds.leader_board_list);
        adapterView.setAdapter((RecyclerView.Adapter) this.adapter);
        // The fall-down layout animation is set on the list so its rows animate in when laid out.
        final LayoutAnimationController layoutAnimation = AnimationUtils.loadLayoutAnimation(this.getContext(), R.anim.layout_animation_fall_down);
        final RecyclerView listView = (RecyclerView) findCachedView(ViewIds.leader_board_list);
        listView.setLayoutAnimation(layoutAnimation);
    }

    /** Injected presenter. */
    public final LeaderboardPresenter getPresenter() {
        return this.presenter;
    }

    /** Called when the view is destroyed; clears the view cache. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Shows the list and displays the leaderboard users.
     *
     * @param users items to display
     */
    @Override
    public void showItems(
        final List<LeaderBoardUser> users
    ) {
        final RecyclerView listView = (RecyclerView) findCachedView(ViewIds.leader_board_list);
        // Only the list is shown here; the progress bar is hidden separately by hideLoading.
        listView.setVisibility(View.VISIBLE);
        for (LeaderBoardUser item : users) {
            // add takes varargs, so each user goes in as a one-element array, and the second
            // argument marks whether that row is the current user. For three users the loop makes
            // three add calls.
            final IItem[] newItems = new IItem[]{new PvpLeaderboardItem(item, item.getCurrentUser())};
            this.items.add(newItems);
        }
        // One full data-set notification after the loop refreshes every row at once rather than
        // once per added user.
        this.adapter.notifyAdapterDataSetChanged();
    }

    /**
     * Finds view by id and caches it.
     *
     * @param id view id
     * @return the found view
     */
    public View findCachedView(
        int id
    ) {
        // The map is created lazily, so a lookup works whether or not any lookup came before.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(id));
        if (cachedView == null) {
            View rootView = this.getView();
            // Before onCreateView returns or after the view is destroyed there is no root view, so
            // null is returned and nothing is cached.
            if (rootView == null) {
                return null;
            }

            cachedView = (View) rootView.findViewById(id);
            // A null result is stored too, but a null from get counts as a miss, so that id is
            // searched again on the next call.
            this.viewCache.put(Integer.valueOf(id), cachedView);
        }

        return cachedView;
    }

    /** Clears the view cache. */
    public void clearViewCache() {
        // Called from onDestroyView so that views from a destroyed hierarchy are not handed out
        // after a new view is created.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /** Cached views by id. */
    public HashMap viewCache;
}
