/*
 * Shows one leaderboard player's statistics as a list: the player row, weekly, overall and fight
 * statistics, then the PvP history. onViewCreated builds a StatsPresenter over the PvP service
 * from the host LeaderBoardActivity's component and binds the list. onResume attaches this view to
 * the presenter, and onPause detaches it and clears the rows, so the rows are rebuilt after each
 * resume. As the StatsView, the fragment appends rows in showUser and showStats, reveals and
 * redraws the list in showContent, hides progress in hideLoading, and offers a retry in showError.
 */
package com.ixritro.craftandfight.pvpleaderboardactivity.presentation.characterstatsfragment.presentation;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.pvp.model.LeaderBoardUser;
import app.pvp.model.PvpHistory;
import pvp.api.PvpRetrofitService;
import app.pvp.service.PvpServiceImpl;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.logout.ImageLoader;
import app.pvp.component.LeaderBoardSubcomponent;
import app.pvp.ui.items.CharacterStatsItem;
import app.pvp.ui.items.FightStatsItem;
import app.pvp.ui.items.LeaderBoardUserItem;
import app.pvp.ui.items.PvpHistoryItem;
import app.ui.ranking.mvp.StatsPresenter;
import app.ui.ranking.mvp.StatsPresenterImpl;
import app.ui.ranking.mvp.StatsView;
import app.ui.separator.SeparatorItem;

import android.content.Context;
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
import com.ixritro.craftandfight.utils.view.ErrorLayout;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class LeaderBoardCharacterStatsFragment extends Fragment implements StatsView {

    /**
     * Annotated for injection, but onViewCreated assigns it by hand. Reading it while null throws
     * through the uninitialized-property check.
     */
    @Inject public StatsPresenter presenter;

    /**
     * Rows live here; the adapter below wraps it, and onPause empties it.
     */
    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> items = new ItemAdapter<>();
    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter = FastAdapter.with(items);

    @Override
    public void showUser(LeaderBoardUser leaderBoardUser) {
        // A null user adds nothing. Otherwise seven rows are added in order: user row, weekly
        // header, weekly stats, overall header, overall stats, fight header and fight stats.
        if (leaderBoardUser != null) {
            items.add(new IItem[]{new LeaderBoardUserItem(leaderBoardUser)});
            // Only the weekly header carries a subtitle; the overall and fight headers get an
            // empty one.
            items.add(new IItem[]{
                    new SeparatorItem(getString(R.string.weekly_statistics), getString(R.string.weekly_pvp_schedule_wiped))
            });
            items.add(new IItem[]{new CharacterStatsItem(leaderBoardUser.getWeeklyStatistics())});
            // The context is needed for the header strings; a detached fragment throws here.
            Context context = this.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            items.add(new IItem[]{
                    new SeparatorItem(context.getString(R.string.overall_statistics), "")
            });
            items.add(new IItem[]{new CharacterStatsItem(leaderBoardUser.getGlobalStatistics())});

            context = this.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            items.add(new IItem[]{
                    new SeparatorItem(context.getString(R.string.fight_statistics), "")
            });
            items.add(new IItem[]{
                    new FightStatsItem(leaderBoardUser.getFightStatistics())
            });
        }
    }

    @Override
    public void hideLoading() {
            ProgressBar progress = (ProgressBar) findCachedView(ViewIds.progress);
            Intrinsics.checkExpressionValueIsNotNull(progress, "progress");
            // GONE also frees the space the progress bar took in the layout.
            progress.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
            throw null;
        }
        return layoutInflater.inflate(R.layout.fragment_pvp_leader_board_stats, viewGroup, false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Detaches before the rows are cleared. Clearing means the next resume starts from an
        // empty list instead of adding duplicates to the old rows.
        StatsPresenter statsPresenter = presenter;
        if (statsPresenter != null) {
            statsPresenter.detachView();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        items.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsPresenter statsPresenter = presenter;
        if (statsPresenter != null) {
            // Attaching on every resume pairs with the detach in onPause.
            statsPresenter.attachView(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }

        super.onViewCreated(view, bundle);

        // Only a LeaderBoardActivity host supplies the component. Under any other host the
        // presenter is not assigned here, and onResume throws if it is still unset.
        FragmentActivity activity = getActivity();
        if (!(activity instanceof LeaderBoardActivity)) {
            activity = null;
        }
        LeaderBoardActivity leaderBoardActivity = (LeaderBoardActivity) activity;
        if (leaderBoardActivity != null) {
            LeaderBoardSubcomponent component = leaderBoardActivity.getActivityComponent();
            if (component != null) {
                // The cast assumes the subcomponent is this implementation, as in
                // LeaderBoardActivity.onCreate.
                AppComponentImpl.FeatureComponentImpl.LoggerFactoryImpl subcomponent =
                        (AppComponentImpl.FeatureComponentImpl.LoggerFactoryImpl) component;
                // A new presenter is built on each view creation and replaces any earlier one.
                presenter = new StatsPresenterImpl(new PvpServiceImpl(new PvpRetrofitService(subcomponent.featureComponent.appComponent.okHttpProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(subcomponent.featureComponent.appComponent.networkClient)), subcomponent.featureComponent.appComponent.createDataSource()),
                        subcomponent.featureComponent.appComponent.pageLoaderProviderTwo.get(),
                        ImageLoader.fromSchedulersModule(subcomponent.featureComponent.appComponent.preferences),
                        IoSchedulerFactory.proxyProvideIoScheduler(subcomponent.featureComponent.appComponent.preferences));
            }
        }

        RecyclerView recyclerView = (RecyclerView)findCachedView(ViewIds.list);
        // The layout manager is set before the adapter so the list can lay out rows as soon as it
        // is bound.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        RecyclerView recyclerView1 = (RecyclerView)findCachedView(ViewIds.list);
        recyclerView1.setAdapter(adapter);

        // The fall-down animation plays when the list lays out its children.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this.getContext(), R.anim.layout_animation_fall_down);

        ((RecyclerView)findCachedView(ViewIds.list)).setLayoutAnimation(controller);
    }

    @Override
    public void showContent() {
        RecyclerView list = (RecyclerView)findCachedView(ViewIds.list);
        // The list may be hidden until content arrives; it is made visible here.
        list.setVisibility(View.VISIBLE);
        // Rows added by showUser and showStats are not redrawn until this call.
        adapter.notifyAdapterDataSetChanged();
    }

    /**
     * Fails with a named error when the presenter is unset; the retry handler uses it.
     */
    public final StatsPresenter getPresenter() {
        StatsPresenter statsPresenter = presenter;
        if(statsPresenter == null ) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else {
            return statsPresenter;
        }
    }

    @Override
    public void showStats(String currentUserName, List<PvpHistory> list) {
        if (currentUserName == null) {
            Intrinsics.checkParameterIsNotNull(currentUserName, "currentUserName");
            throw null;
        }
        if (list == null) {
            Intrinsics.checkParameterIsNotNull(list, "history");
            throw null;
        }

        // Adds the history header; only invoked when there is history to show.
        final class HistoryHeaderAdder extends Lambda implements kotlin.jvm.functions.Function0 {
            /**
             * super(0) marks this as a callback taking no arguments.
             */
            HistoryHeaderAdder() {
                super(0);
            }

            @Override
            public Object invoke() {
                Context context = getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // A detached fragment has no context, so this throws.
                items.add(new IItem[]{new SeparatorItem(context.getString(R.string.pvp_history), "")});
                return Unit.INSTANCE;
            }
        }
        // The header is handled before the loop below, so it can only come before the history
        // rows.
        ImageLoader.ifNotEmpty(list, new HistoryHeaderAdder());

        // Entries keep their list order and nothing is redrawn here; showContent does that.
        for (final PvpHistory pvpHistoryEntity : list) {
            items.add(new IItem[]{new PvpHistoryItem(currentUserName, pvpHistoryEntity)});
        }
    }

    @Override
    public void showError() {
        // Retries loading and swaps the error layout for the progress bar.
        final class RetryHandler extends Lambda implements kotlin.jvm.functions.Function0 {
            /**
             * super(0) marks this as a callback taking no arguments.
             */
            RetryHandler() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Uses getPresenter, so a missing presenter fails with a named error and not a
                // bare null dereference.
                getPresenter().loadStats();
                ErrorLayout errorLayout = (ErrorLayout)findCachedView(ViewIds.error_layout);
                Intrinsics.checkExpressionValueIsNotNull(errorLayout, "errorLayout");
                errorLayout.setVisibility(View.GONE);
                ProgressBar progress = (ProgressBar)findCachedView(ViewIds.progress);
                Intrinsics.checkExpressionValueIsNotNull(progress, "progress");
                progress.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
        }
        ((ErrorLayout)findCachedView(ViewIds.error_layout)).show()
                .title(R.string.pvp_leader_board_character_stats_error_title)
                .message(R.string.pvp_error_message)
                .onRetry(new RetryHandler());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied so that views from the destroyed hierarchy are not handed back once onCreateView
        // builds a new one.
        clearViewCache();
    }

    public HashMap viewCache;

    // Looks views up once and keeps them until the view hierarchy is destroyed.
    public View findCachedView(int i) {
        if (viewCache == null ) {
            viewCache = new HashMap();
        }

        // A cached null is a miss, so a missing id is searched for again on each call.
        View cachedView = (View)viewCache.get(i);
        if(cachedView == null) {
            View rootView = this.getView();
            // With no view, nothing is searched or cached, and callers that cast the result get
            // null.
            if (rootView == null) {
                return null;
            }

            View view = rootView.findViewById(i);
            viewCache.put(i, view);
            return view;
        } else {
            return cachedView;
        }
    }

    public void clearViewCache() {
        if (viewCache != null ) {
            viewCache.clear();
        }
    }
}
