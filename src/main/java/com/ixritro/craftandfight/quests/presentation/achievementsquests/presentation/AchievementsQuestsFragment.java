/*
 * Shows quests in two sections, in progress first and finished second, each headed by a separator
 * row. onViewCreated builds a HistoryPresenter from the host QuestsActivity's component and
 * connects the RecyclerView to concatAdapter. onResume attaches the fragment as the presenter's
 * HistoryView, and onPause detaches it and empties adapter. The HistoryView callbacks switch
 * between the progress bar, the list, the empty layout and the error layout, and both retry paths
 * call load again. Views are looked up through _$_findCachedViewById, whose map is emptied when
 * the view is destroyed.
 */
package com.ixritro.craftandfight.quests.presentation.achievementsquests.presentation;

import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.model.currency.ShopItemInfo;
import app.quests.model.Quest;
import app.quests.repository.QuestsDataSourceImpl;
import app.quests.api.QuestsRetrofitService;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.di.feature.FeatureSubcomponent;
import app.ui.history.HistoryPresenter;
import app.ui.history.HistoryPresenterImpl;
import app.ui.history.HistoryView;
import app.quests.items.QuestItem;
import app.logout.ImageLoader;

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
import com.ixritro.craftandfight.quests.presentation.QuestsActivity;
import com.ixritro.craftandfight.utils.view.ErrorLayout;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class AchievementsQuestsFragment extends Fragment implements HistoryView {

    /**
     * Map from view id to the View found under getView(). _$_findCachedViewById fills it lazily,
     * and onDestroyView empties it so an id never resolves to a view of a destroyed layout.
     */
    public HashMap _$_findViewCache;
    /**
     * Holds the rows in display order: separator items added by SectionHeader, then one QuestItem
     * per quest. showItems only appends to it, and onPause clears it.
     */
    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter = new ItemAdapter<>();
    /**
     * The RecyclerView is given concatAdapter, which wraps adapter. SectionHeader reaches adapter
     * through getAdapter.
     */
    public final com.mikepenz.fastadapter.FastAdapter<IItem<? extends RecyclerView.ViewHolder>> concatAdapter = com.mikepenz.fastadapter.FastAdapter.with(this.adapter);
    /**
     * The shown code assigns this in onViewCreated. If the host is not a QuestsActivity or its
     * component is null, the field stays null, and getPresenter, onResume and onPause then throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    public HistoryPresenter presenter;

    /**
     * SectionHeader keeps the fragment only as an Object, so it uses this accessor to append
     * header rows to the same adapter that showItems fills.
     */
    public static final ItemAdapter getAdapter(AchievementsQuestsFragment achievementsQuestsFragment) {
        return achievementsQuestsFragment.adapter;
    }

    @Override
    public void hideLoading() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(ViewIds.progress);
        // This check throws if the lookup returned null, which happens when the fragment has no
        // view at the time of the call. The 8 below is View.GONE.
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress");
        progressBar.setVisibility(8);
    }

    @Override
    public void showEmpty() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.empty_layout);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "emptyLayout");
        // 0 is View.VISIBLE. Each call sets a new listener on the retry button, which replaces any
        // earlier one.
        constraintLayout.setVisibility(0);
        ((TextView) _$_findCachedViewById(ViewIds.button_empty_retry)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ConstraintLayout emptyLayout = (ConstraintLayout) AchievementsQuestsFragment.this._$_findCachedViewById(ViewIds.empty_layout);
                Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "emptyLayout");
                // The empty layout is hidden and the progress bar shown before load(), so the
                // screen shows loading rather than a stale empty state while the request runs.
                emptyLayout.setVisibility(8);
                ProgressBar progressBar = (ProgressBar) AchievementsQuestsFragment.this._$_findCachedViewById(ViewIds.progress);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress");
                progressBar.setVisibility(0);
                AchievementsQuestsFragment.this.getPresenter().load();
            }
        });
    }

    @Override
    public void showError() {
        // Hides the error, shows the progress and asks the presenter to load again
        final class RetryAction extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                ErrorLayout errorLayout = (ErrorLayout) AchievementsQuestsFragment.this._$_findCachedViewById(ViewIds.error_layout);
                Intrinsics.checkExpressionValueIsNotNull(errorLayout, "errorLayout");
                errorLayout.setVisibility(8);
                ProgressBar progressBar = (ProgressBar) AchievementsQuestsFragment.this._$_findCachedViewById(ViewIds.progress);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress");
                progressBar.setVisibility(0);
                AchievementsQuestsFragment.this.getPresenter().load();
                return Unit.INSTANCE;
            }

            public RetryAction() {
                super(0);
            }
        }
        ((ErrorLayout) _$_findCachedViewById(ViewIds.error_layout)).show().setTitle(R.string.achievements_error_title)
                .setMessage(R.string.achievements_error_message).setOnRetryListener(new RetryAction());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // attachToRoot is false because the Fragment adds the returned view to viewGroup
            // itself.
            return layoutInflater.inflate(R.layout.fragment_achievements, viewGroup, false);
        }
        // A null inflater fails this Kotlin parameter check, which throws with the name
        // "inflater".
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        throw null;
    }

    @Override
    public void onPause() {
        super.onPause();
        HistoryPresenter historyPresenter = this.presenter;
        if (historyPresenter != null) {
            // The presenter is detached before the rows are cleared. showItems never clears
            // adapter, so without this clear a later showItems call would append a second copy of
            // every header and quest.
            historyPresenter.detach();
            this.adapter.clear();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        HistoryPresenter historyPresenter = this.presenter;
        if (historyPresenter != null) {
            // In the Fragment lifecycle onViewCreated runs before onResume, so the presenter built
            // there exists here unless the host had no component.
            historyPresenter.attach(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            FragmentActivity activity = getActivity();
            if (!(activity instanceof QuestsActivity)) {
                activity = null;
            }
            QuestsActivity questsActivity = (QuestsActivity) activity;
            if (questsActivity != null) {
                FeatureSubcomponent component = questsActivity.getComponent();
                if (component != null) {
                    // The component is cast to this implementation to reach its graph. Any other
                    // FeatureSubcomponent implementation throws ClassCastException here.
                    AppComponentImpl.FeatureComponentImpl.AnalyticsFactoryImpl factory = (AppComponentImpl.FeatureComponentImpl.AnalyticsFactoryImpl) component;
                    // The data source combines a Retrofit-backed quests service with the quests
                    // cache. The service takes the not-logged-device subject from the network
                    // module. The presenter also receives the currency repository and two values
                    // built from the schedulers module, one of them the IO scheduler.
                    this.presenter = new HistoryPresenterImpl(new QuestsDataSourceImpl(new QuestsRetrofitService(
                            factory.this$1.this$0.questsServiceProvider.get(),
                            NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(factory.this$1.this$0.networkModule)),
                            factory.this$1.this$0.questsCache()), factory.this$1.this$0.currencyRepositoryProvider.get(),
                            ImageLoader.provide(factory.this$1.this$0.schedulersModule),
                            IoSchedulerFactory.proxyProvideIoScheduler(factory.this$1.this$0.schedulersModule));
                }
            }
            // The list gets a linear layout manager and concatAdapter, which wraps adapter. Rows
            // cannot be shown until both are set.
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.list);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "list");
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.list);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "list");
            recyclerView2.setAdapter(this.concatAdapter);
            // The fall-down layout animation is attached to the list, so it applies when the list
            // lays out its children.
            LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_fall_down);
            Intrinsics.checkExpressionValueIsNotNull(loadLayoutAnimation, "AnimationUtils.loadLayoutAnimation(context, resId)");
            RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(ViewIds.list);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "list");
            recyclerView3.setLayoutAnimation(loadLayoutAnimation);
            return;
        }
        // A null view fails this parameter check before super.onViewCreated runs.
        Intrinsics.checkParameterIsNotNull(view, "view");
        throw null;
    }

    /**
     * Used by the retry handlers. It throws rather than returning null when onViewCreated built no
     * presenter.
     */
    public final HistoryPresenter getPresenter() {
        HistoryPresenter historyPresenter = this.presenter;
        if (historyPresenter != null) {
            return historyPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override // app.ui.history.HistoryView
    public void showItems(List<Quest> list, List<ShopItemInfo> currencyTypes) {
        if (list == null) {
            Intrinsics.checkParameterIsNotNull(list, "quests");
            throw null;
        } else if (currencyTypes != null) {
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.list);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "list");
            recyclerView.setVisibility(0);
            Iterable<Quest> iterable = (Iterable<Quest>) list;
            ArrayList<Quest> inProgressQuests = new ArrayList<>();
            for (Quest quest : iterable) {
                if (!((Quest) quest).isFinished()) {
                    inProgressQuests.add(quest);
                }
            }
            // The filtered list and a section-0 SectionHeader go to ImageLoader.ifNotEmpty. The
            // header sits above its quests only if that callback runs before the loop below adds
            // them.
            ImageLoader.ifNotEmpty(inProgressQuests, new SectionHeader(0, this));
            for (Quest quest : inProgressQuests) {
                this.adapter.add(new IItem[]{new QuestItem(quest, currencyTypes)});
            }
            Iterable<Quest> iterable2 = (Iterable<Quest>) list;
            ArrayList<Quest> finishedQuests = new ArrayList<>();
            for (Quest quest : iterable2) {
                if (((Quest) quest).isFinished()) {
                    finishedQuests.add(quest);
                }
            }
            // Same as above for finished quests, with a section-1 header.
            ImageLoader.ifNotEmpty(finishedQuests, new SectionHeader(1, this));
            for (Quest quest : finishedQuests) {
                this.adapter.add(new IItem[]{new QuestItem(quest, currencyTypes)});
            }
            // One full refresh of concatAdapter after both sections have been appended.
            this.concatAdapter.notifyAdapterDataSetChanged();
        } else {
            Intrinsics.checkParameterIsNotNull(currencyTypes, "currencyTypes");
            throw null;
        }
    }

    /**
     * Returns the cached view for id, or else looks it up under getView() and caches it. It
     * returns null when the fragment has no view. A null lookup is stored too, but get returns
     * null for it, so the next call looks it up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            View findViewById = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the map here stops lookups from returning views of the old layout once the view
        // is recreated.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        // The map is created only on the first lookup, so it may still be null here, and then
        // nothing happens.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
