/*
 * Shows the user's inbox messages in a RecyclerView backed by a FastAdapter over one ItemAdapter,
 * and lets the user collect currency attachments. onCreate configures the list, then wires
 * ObriVanActivity's helpers and an InboxPresenter from the feature component; the presenter is
 * attached on each onResume and disposed on each onPause. The presenter drives the screen through
 * the InboxView callbacks: showInbox rebuilds the rows, showEmpty and showError swap the list for
 * a retry layout, and hideLoading hides the progress bar. A click on an attachment row opens a
 * collecting dialog that the dialog field keeps until dismissCollectingDialog closes it.
 */
package com.ixritro.craftandfight.inbox.presentation;

import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.model.currency.ShopItemInfo;
import app.inbox.model.InboxMessage;
import app.inbox.model.InboxMessageType;
import app.exploration.started.network.StartedExplorationRemote;
import app.exploration.started.repository.StartedExplorationRepositoryImpl;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.drawer.badge.DrawerBadgeUpdaterImpl;
import app.logout.ImageLoader;
import app.logout.LogOutPresenterImpl;
import app.obrivan.view.ObriVanViewImpl;
import app.obrivan.lifecycle.LifeCycleHandlerImpl;
import app.navigation.activities.ActivityNavigatorImpl;
import app.drawer.nav.UserDrawerPresenterImpl;
import inbox.adapter.InboxWithAttachmentItem;
import inbox.adapter.NewsletterItem;
import inbox.presentation.InboxPresenter;
import inbox.presentation.InboxPresenterImpl;
import inbox.presentation.InboxView;
import app.ui.separator.SeparatorItem;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.obrivan.presentation.ObriVanActivity;
import com.ixritro.craftandfight.utils.view.EmptyLayout;
import com.ixritro.craftandfight.utils.view.ErrorLayout;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.adapters.ModelAdapter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InboxActivity extends ObriVanActivity implements InboxView {
    public static final Launcher LAUNCHER = new Launcher();
    public static final Launcher Companion = LAUNCHER;
    /**
     * onCreate assigns this field directly. Every read goes through a null check that throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    @Inject
    public InboxPresenter presenter;
    /**
     * Holds the most recent collecting dialog. The attachment click handler writes it and
     * dismissCollectingDialog reads it; it is null until the first click.
     */
    public AlertDialog dialog;
    public HashMap viewCache;
    /**
     * Holds every row. fastAdapter wraps it, so rows added here appear once fastAdapter is
     * notified.
     */
    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> itemAdapter = new ItemAdapter<>();
    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapter =
            FastAdapter.Companion.with(itemAdapter);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);

        // Each findCachedView call returns the same cached RecyclerView, so the three lookups
        // configure one list: layout manager, then adapter, then the fall-down layout animation.
        // The not-null checks throw if the layout has no ViewIds.list view.
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "list");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView = (RecyclerView) findCachedView(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "list");
        recyclerView.setAdapter(fastAdapter);

        int resId = R.anim.layout_animation_fall_down;
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, resId);
        Intrinsics.checkExpressionValueIsNotNull(controller, "AnimationUtils.loadLayoutAnimation(this, resId)");
        recyclerView = (RecyclerView) findCachedView(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "list");
        recyclerView.setLayoutAnimation(controller);

        // Member injection from the inbox subcomponent
        AppComponentImpl.FeatureComponentImpl.ThumbnailFactoryImpl component =
                (AppComponentImpl.FeatureComponentImpl.ThumbnailFactoryImpl)
                        ((AppComponentImpl.FeatureComponentImpl) getAppComponent()).createThumbnailFactory();
        // Same wiring as the expedition screen, but reached through component.this$1.this$0. Here
        // the drawer presenter takes component.inboxRepository() instead of a separately built
        // feed repository.
        logOutPresenter = new LogOutPresenterImpl(
                ImageLoader.provide(component.this$1.this$0.logOutModule),
                ImageLoader.provide(component.this$1.this$0.networkModule),
                ImageLoader.provide(component.this$1.this$0.schedulerModule));
        lifeCycleHandler = new LifeCycleHandlerImpl(
                ImageLoader.provide(component.this$1.this$0.resourcesModule));
        activityNavigator = new ActivityNavigatorImpl();
        userDrawerPresenter = new UserDrawerPresenterImpl(
                component.this$1.this$0.userRepositoryProvider.get(),
                new StartedExplorationRepositoryImpl(new StartedExplorationRemote(component.this$1.this$0.retrofitProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.this$1.this$0.networkModule)),
                        component.this$1.this$0.provideCache()),
                component.inboxRepository(),
                ImageLoader.provide(component.this$1.this$0.navigationModule),
                IoSchedulerFactory.provide(component.this$1.this$0.schedulerModule),
                ImageLoader.provide(component.this$1.this$0.schedulerModule));
        drawerBadgeUpdater = new DrawerBadgeUpdaterImpl();
        obriVanPresenter = new ObriVanViewImpl(
                ImageLoader.provide(component.this$1.this$0.resourcesModule));
        // Besides the inbox and user repositories, it takes the counter from inboxCounterProvider
        // and two scheduler values.
        presenter = new InboxPresenterImpl(component.inboxRepository(),
                component.this$1.this$0.userRepositoryProvider.get(),
                component.this$1.this$0.inboxCounterProvider.get(),
                IoSchedulerFactory.provide(component.this$1.this$0.schedulerModule),
                ImageLoader.provide(component.this$1.this$0.schedulerModule));
    }

    @Override
    public void onPause() {
        super.onPause();
        InboxPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Pairs with attachView in onResume, so the presenter is attached only while the screen is
        // in the foreground.
        presenter.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        InboxPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        presenter.attachView(this);
    }

    @Override
    public void showInbox(List<InboxMessage> inbox, List<ShopItemInfo> currencyTypes) {
        // Both lists must be non-null; a null in either throws before the list view is touched.
        if (inbox == null) {
            Intrinsics.checkParameterIsNotNull(inbox, "inbox");
            throw null;
        }
        if (currencyTypes == null) {
            Intrinsics.checkParameterIsNotNull(currencyTypes, "currencyTypes");
            throw null;
        }
        RecyclerView list = (RecyclerView) findCachedView(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(list, "list");
        list.setVisibility(View.VISIBLE);
        // Clearing first makes each call replace the rows instead of appending, so repeated
        // updates never duplicate messages.
        itemAdapter.clear();

        ModelAdapter headerAdapter = itemAdapter;
        IItem[] headerItems = new IItem[1];
        String title = getString(R.string.drawer_inbox);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.drawer_inbox)");
        // The header is a SeparatorItem with the drawer_inbox title and an empty second text. It
        // is added even when inbox holds no messages, in which case the list shows just this row.
        headerItems[0] = new SeparatorItem(title, "");
        headerAdapter.add(headerItems);

        // Rows are chosen by type code: a newsletter becomes a NewsletterItem, a
        // currency-attachment message becomes an InboxWithAttachmentItem, and any other code adds
        // nothing. For example, [newsletter, unknown code, attachment] yields three rows: header,
        // newsletter, attachment.
        for (final InboxMessage inboxMessage : inbox) {
            int type = inboxMessage.getType();
            if (type == InboxMessageType.NEWSLETTER.code) {
                itemAdapter.add(new IItem[]{new NewsletterItem(inboxMessage)});
            } else if (type == InboxMessageType.WITH_CURRENCY_ATTACHMENT.code) {
                ModelAdapter attachmentAdapter = itemAdapter;
                IItem[] attachmentItems = new IItem[1];

                // This is the arity-1 click callback handed to each attachment row. The row
                // decides what it passes in, and invoke casts that argument to InboxMessage and
                // throws if it is null.
                final class CurrencyAttachmentClickHandler extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object item) {
                        InboxMessage inboxItem = (InboxMessage) item;
                        if (inboxItem == null) {
                            Intrinsics.checkParameterIsNotNull(inboxItem, "inboxItem");
                            throw null;
                        }

                        InboxActivity activity = InboxActivity.this;
                        // The reference is stored before show so that dismissCollectingDialog can
                        // close it later; a newer click replaces the stored reference.
                        activity.dialog = ImageLoader.buildDialog(new AlertDialog.Builder(activity),
                                R.string.collecting_title);
                        AlertDialog collectingDialog = InboxActivity.this.dialog;
                        if (collectingDialog != null) {
                            collectingDialog.show();
                        }

                        // Collection is requested only once the dialog is showing, through
                        // getPresenter, which throws if the presenter is unset.
                        InboxActivity.this.getPresenter().collectCurrencyAttachment(inboxItem);
                        return Unit.INSTANCE;
                    }

                    public CurrencyAttachmentClickHandler(List list) {
                        super(1);
                    }
                }

                // A separate handler is created for each attachment message, and each one refers
                // back to this activity.
                CurrencyAttachmentClickHandler handler = new CurrencyAttachmentClickHandler(currencyTypes);
                attachmentItems[0] = new InboxWithAttachmentItem(inboxMessage, currencyTypes, handler);
                attachmentAdapter.add(attachmentItems);
            }
        }

        // A single full-data notification after all the adds refreshes the list in one pass.
        fastAdapter.notifyAdapterDataSetChanged();
    }

    @Override
    public void dismissCollectingDialog() {
        // This is null before any attachment click, so a dismiss request at that point does
        // nothing.
        AlertDialog collectingDialog = this.dialog;
        if (collectingDialog != null) {
            collectingDialog.dismiss();
        }
    }

    @Override
    public void showEmpty() {
        // Hides the list first, so only the EmptyLayout configured below is visible.
        RecyclerView list = (RecyclerView) findCachedView(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(list, "list");
        list.setVisibility(View.GONE);

        // Retry hides the empty layout and shows the progress bar before calling loadInbox, so the
        // bar is visible during the reload; hideLoading is what hides it again.
        final class EmptyRetryHandler extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                EmptyLayout emptyLayout = (EmptyLayout) InboxActivity.this.findCachedView(ViewIds.empty_layout);
                Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "emptyLayout");
                emptyLayout.setVisibility(View.GONE);
                ProgressBar progressBar = (ProgressBar) InboxActivity.this.findCachedView(ViewIds.progress);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress");
                progressBar.setVisibility(View.VISIBLE);
                InboxActivity.this.getPresenter().loadInbox();
                return Unit.INSTANCE;
            }

            public EmptyRetryHandler() {
                super(0);
            }
        }

        ((EmptyLayout) findCachedView(ViewIds.empty_layout))
                .show()
                .setImage(R.drawable.ic_inbox)
                .setText(R.string.inbox_empty)
                .setOnRetryListener(new EmptyRetryHandler());
    }

    @Override
    public void hideLoading() {
        ProgressBar progressBar = (ProgressBar) findCachedView(ViewIds.progress);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress");
        // GONE rather than INVISIBLE, so the bar also gives up its layout space.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        RecyclerView list = (RecyclerView) findCachedView(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(list, "list");
        list.setVisibility(View.GONE);

        // Same retry sequence as in showEmpty, but it hides the ErrorLayout instead of the
        // EmptyLayout.
        final class ErrorRetryHandler extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ErrorLayout errorLayout = (ErrorLayout) InboxActivity.this.findCachedView(ViewIds.error_layout);
                Intrinsics.checkExpressionValueIsNotNull(errorLayout, "errorLayout");
                errorLayout.setVisibility(View.GONE);
                ProgressBar progressBar = (ProgressBar) InboxActivity.this.findCachedView(ViewIds.progress);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress");
                progressBar.setVisibility(View.VISIBLE);
                InboxActivity.this.getPresenter().loadInbox();
                return Unit.INSTANCE;
            }

            public ErrorRetryHandler() {
                super(0);
            }
        }

        ((ErrorLayout) findCachedView(ViewIds.error_layout))
                .show()
                .setTitle(R.string.inbox_error_download_title)
                .setMessage(R.string.inbox_error_download_message)
                .setOnRetryListener(new ErrorRetryHandler());
    }

    @Override
    public void closeDrawer() {
        DrawerLayout drawerLayout = (DrawerLayout) findCachedView(ViewIds.drawer_layout);

        drawerLayout.closeDrawers();
    }

    /**
     * Checked accessor used by the click and retry handlers. It throws
     * UninitializedPropertyAccessException if onCreate has not yet set presenter.
     */
    public final InboxPresenter getPresenter() {
        InboxPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public int getSelectedMenuId() {
        return R.id.drawer_inbox;
    }

    @Override
    public int getNavHostId() {
        // Returns -1 instead of a container id. Unlike the expedition screen, which navigates
        // inside R.id.container, this screen puts its content straight into its own views.
        return -1;
    }

    // Looks up views by id once and caches them
    @Override
    public View findCachedView(int id) {
        // Null lookups are cached as null entries, and get cannot tell those from missing ones, so
        // such ids are looked up again on every call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class Launcher {

        public final void start(Context context) {
            // A null context throws here before the explicit intent is created.
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
            Class clazz = InboxActivity.class;
            Intent intent = new Intent(context, clazz);
            context.startActivity(intent);
        }
    }
}
