package com.ixritro.craftandfight.pvpleaderboardactivity.presentation.weeklypvprewardsfragment.presentation;

import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.logout.ImageLoader;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.model.currency.ShopItemInfo;
import app.pvp.model.WeeklyReward;
import app.pvp.service.PvpServiceImpl;
import pvp.api.PvpRetrofitService;
import app.pvp.component.LeaderBoardSubcomponent;
import app.ui.pvp.reward.PvpRewardItem;
import app.ui.reward.list.RewardListPresenter;
import app.ui.reward.list.RewardListPresenterImpl;
import app.ui.reward.list.RewardListView;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.pvpleaderboardactivity.presentation.LeaderBoardActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Displays the weekly PvP rewards.
 *
 * @constructor Constructs fragment.
 */
public final class WeeklyPvpRewardsFragment extends Fragment implements RewardListView {

    /**
     * This field is assigned by hand in onViewCreated, and only when the host is a
     * LeaderBoardActivity with a non-null component.
     */
    @Inject
    public RewardListPresenter presenter;

    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> items = new ItemAdapter<>();
    /**
     * showRewards appends to items, and onPause empties them.
     */
    public final com.mikepenz.fastadapter.FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter = com.mikepenz.fastadapter.FastAdapter.with(items);

    /**
     * Shows the list and displays all rewards.
     *
     * @param rewards the list of rewards
     * @param selected the reward that is marked as selected
     * @param currencyType currency type of the rewards
     */
    @Override
    public void showRewards(final List<WeeklyReward> rewards, final WeeklyReward selected,
            final ShopItemInfo currencyType
    ) {
        final RecyclerView listView = (RecyclerView) findCachedView(ViewIds.list);
        listView.setVisibility(View.VISIBLE);
        for (WeeklyReward reward : rewards) {
            // Objects.equals accepts a null selected, which marks no non-null reward. Marking
            // follows WeeklyReward equality, so every reward equal to selected is marked.
            this.items.add(new IItem[]{new PvpRewardItem(reward, currencyType, Objects.equals(selected, reward))});
        }
        this.adapter.notifyAdapterDataSetChanged();
    }

    /** Hides the progress bar. */
    @Override
    public void hideLoading() {
        final ProgressBar progress = (ProgressBar) findCachedView(ViewIds.progress);
        progress.setVisibility(View.GONE);
    }

    /**
     * Called to have the fragment instantiate its user interface view.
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
        return inflater.inflate(R.layout.fragment_pvp_weekly_rewards, container, false);
    }

    /** Called when paused; detaches the presenter and clears the items. */
    @Override
    public void onPause() {
        super.onPause();
        this.getPresenter().detach();
        // showRewards only appends, so without this clear a second delivery after resume would
        // list each reward twice.
        this.items.clear();
    }

    /** Called when resumed; attaches this view to the presenter. */
    @Override
    public void onResume() {
        super.onResume();
        // This pairs with detach in onPause, so the presenter holds this view only while the
        // fragment is resumed.
        this.getPresenter().attach(this);
    }

    /**
     * Called when view created; builds the presenter and configures {@link RecyclerView}.
     *
     * @param view View
     * @param savedInstanceState Bundle
     */
    @Override
    public void onViewCreated(
        final View view, final Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity it;
        final FragmentActivity activity = this.getActivity();
        // With any other host, or no host, the presenter field is left unchanged.
        if (!(activity instanceof LeaderBoardActivity)) {
            it = null;
        } else {
            it = activity;
        }

        if (((LeaderBoardActivity) it) != null) {
            final LeaderBoardSubcomponent component = ((LeaderBoardActivity) it).getActivityComponent();
            if (component != null) {
                // Builds the presenter from the dependencies of the leaderboard subcomponent.
                final AppComponentImpl.FeatureComponentImpl.LoggerFactoryImpl subcomponent =
                        (AppComponentImpl.FeatureComponentImpl.LoggerFactoryImpl) component;
                // Here the IO scheduler comes before the schedulers-module value, the reverse of
                // LeaderBoardFragment. Each call follows its own presenter constructor's parameter
                // order.
                presenter = new RewardListPresenterImpl(new PvpServiceImpl(new PvpRetrofitService(
                        subcomponent.featureComponent.appComponent.okHttpProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(subcomponent.featureComponent.appComponent.networkClient)),
                        subcomponent.featureComponent.appComponent.createDataSource()),
                        subcomponent.featureComponent.appComponent.pageLoaderProviderTwo.get(),
                        IoSchedulerFactory.proxyProvideIoScheduler(subcomponent.featureComponent.appComponent.preferences),
                        ImageLoader.fromSchedulersModule(subcomponent.featureComponent.appComponent.preferences));
            }
        }

        final RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.list);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getContext())));
        final RecyclerView adapterView = (RecyclerView) findCachedView(ViewIds.list);
        adapterView.setAdapter((RecyclerView.Adapter) this.adapter);
        // The animation runs when the list next lays out its children.
        final LayoutAnimationController layoutAnimation = AnimationUtils.loadLayoutAnimation(this.getContext(), R.anim.layout_animation_fall_down);
        final RecyclerView listView = (RecyclerView) findCachedView(ViewIds.list);
        listView.setLayoutAnimation(layoutAnimation);
    }

    /** Injected presenter. */
    private RewardListPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Finds view by id and caches it.
     *
     * @param id to search view by
     * @return the found view
     */
    public View findCachedView(
        int id
    ) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(id));
        if (cachedView == null) {
            View rootView = this.getView();
            // There is no root before the view is created or after it is destroyed. Null is
            // returned and nothing is stored.
            if (rootView == null) {
                return null;
            }
            cachedView = rootView.findViewById(id);
            // A missing id stores null, which reads back as a miss, so it is looked up again on
            // the next call.
            this.viewCache.put(Integer.valueOf(id), cachedView);
        }
        return cachedView;
    }

    /** Called when view is destroyed; clears the view cache. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without clearing, a recreated view hierarchy would be served views from the destroyed
        // one.
        this.clearViewCache();
    }

    /** Clears {@link Fragment} view instances. */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /** Cached views by id. */
    public HashMap viewCache;
}
