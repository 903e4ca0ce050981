/*
 * Shows one resource in the drawer as a passive view driven by a presenter. The constructor
 * inflates the item layout and builds a ResourcePresenterImpl from the app component's
 * dependencies. bindResource then attaches the view with the resource and its images, and the
 * presenter calls back through the contract methods to fill texts, load images and run the
 * countdown. A running countdown reports each second to the presenter and tells it when it
 * finishes, while fill animations run alongside with their subscriptions held in disposables.
 * Pause and resume go to the presenter as lifecycle events, and detaching from the window cancels
 * the timer, detaches the presenter and drops animations.
 */
package app.drawer.resource;

import app.core.AppComponent;
import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.lifecycle.LifeCycleEvent;
import app.logout.ImageLoader;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.resource.Resource;
import app.resource.ResourcePngImages;
import app.device.response.NotLoggedDeviceResponse;
import app.resource.network.ResourceServiceImpl;
import app.resource.update.ResourceUpdaterImpl;
import app.common.SharedPreferencesStore;
import app.data.UserDataManager;
import app.shared.util.TextHelper;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixritro.craftandfight.App;
import com.ixritro.craftandfight.R;
import com.ixritro.expandablelayout.ExpandableLayout;

import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public final class ObriVanItemView extends ConstraintLayout implements ObriVanItemContract {
    /**
     * The countdown made by startTimer, null until the first start; kept so resetTimer and
     * onDetachedFromWindow can cancel it.
     */
    public CountDownTimer resourceCountDownTimer;
    /**
     * Raw map from view id to the view found for it, created lazily by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    /**
     * Holds the fill animation subscriptions, so they can be cleared on reset, restart and
     * detach.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set by the constructor only when the app component exists; if it stays null, every
     * getPresenter call throws.
     */
    @Inject
    public ObriVanItemPresenter presenter;

    static {
        new Companion();
    }

    public static final class Companion {
    }

    /**
     * Throws Kotlin's uninitialized property exception while presenter is null; the throw null
     * after that call is never reached.
     */
    public final ObriVanItemPresenter getPresenter() {
        ObriVanItemPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    /**
     * A null argument throws from checkParameterIsNotNull, so this setter can never put presenter
     * back to null.
     */
    public final void setPresenter(ObriVanItemPresenter obriVanItemPresenter) {
        if (obriVanItemPresenter == null) {
            Intrinsics.checkParameterIsNotNull(obriVanItemPresenter, "<set-?>");
            throw null;
        }
        this.presenter = obriVanItemPresenter;
    }

    /**
     * Writes the amount as current/limit, so a current amount of 3 with a limit of 10 shows
     * "3/10"; the builder comes from TextHelper.checkedBuilder for the same TextView.
     */
    @Override
    public void showResourceAmount(Resource resource) {
        if (resource == null) {
            Intrinsics.checkParameterIsNotNull(resource, "resource");
            throw null;
        }
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.resource_amount);
        textView.setText(TextHelper.checkedBuilder(textView, "resource_amount").append(resource.getCurrentAmount()).append('/').append(resource.getLimitOfMine()).toString());
    }

    /**
     * Fills the name and amount, then decides whether the info area is clickable: auto-mined
     * resources lose the click listener, others send clicks to onInfoClicked and show the
     * click-to-mine prompt.
     */
    @Override
    public void showResourceInfo(Resource resource) {
        if (resource == null) {
            Intrinsics.checkParameterIsNotNull(resource, "resource");
            throw null;
        }
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.resource_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "resource_name");
        textView.setText(resource.getResourceName());
        TextView amountText = (TextView) _$_findCachedViewById(ViewIds.resource_amount);
        amountText.setText(TextHelper.checkedBuilder(amountText, "resource_amount").append(resource.getCurrentAmount()).append('/').append(resource.getLimitOfMine()).toString());
        if (resource.getAutoMine()) {
            ((ConstraintLayout) _$_findCachedViewById(ViewIds.resource_info_layout)).setOnClickListener(null);
        } else {
            ((ConstraintLayout) _$_findCachedViewById(ViewIds.resource_info_layout))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ObriVanItemView.this.getPresenter().onInfoClicked();
                }
            });
            // Only the manual branch overwrites the timer text, so for an auto-mined resource the
            // text last written there stays.
            TextView timerText = (TextView) _$_findCachedViewById(ViewIds.resource_timer);
            Intrinsics.checkExpressionValueIsNotNull(timerText, "resource_timer");
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            timerText.setText(context.getResources().getString(R.string.click_to_mine));
        }
    }

    /**
     * Inflates resource_drawer_item into this layout first, so later lookups by id find its
     * children. The presenter is assembled here from the component's modules and providers; when
     * getComponent returns null it stays null.
     */
    public ObriVanItemView(Context context) {
        super(context);
        ViewGroup.inflate(context, R.layout.resource_drawer_item, this);
        AppComponent appComponent = App.componentProvider.getComponent();
        if (appComponent != null) {
            // The component and its cache factory are cast to their concrete Impl types to reach
            // the modules on this$0; any other implementation fails with ClassCastException.
            AppComponentImpl.CacheFactoryImpl component = (AppComponentImpl.CacheFactoryImpl) ((AppComponentImpl) appComponent).getCacheFactory();
            io.reactivex.subjects.Subject<Resource> resourceSubject = ImageLoader.proxyProvideResourceSubject(component.this$0.obriVanModule);
            Observable<Resource> resourceObservable = ImageLoader.proxyProvideResourceObservable(component.this$0.obriVanModule);
            Observable<LifeCycleEvent> lifeCycleObservable = component.this$0.obriVanModule.provideLifeCycleObservable();
            Preconditions.checkNotNull(lifeCycleObservable, "Cannot return null from a non-@Nullable @Provides method");
            OkHttpClient httpClient = component.this$0.httpClientProvider.get();
            io.reactivex.subjects.Subject<NotLoggedDeviceResponse> notLoggedDeviceSubject = NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.this$0.notLoggedDeviceModule);
            // A new ResourceServiceImpl and ResourceUpdaterImpl are created for each item view,
            // from the provided HTTP client, not-logged subject and preferences store.
            ResourceServiceImpl resourceService = new ResourceServiceImpl(httpClient, notLoggedDeviceSubject);
            SharedPreferencesStore sharedPreferencesStore = component.this$0.getSharedPreferencesStore();
            ResourceUpdaterImpl resourceUpdater = new ResourceUpdaterImpl(resourceService, sharedPreferencesStore);
            Scheduler ioScheduler = IoSchedulerFactory.proxyProvideIoScheduler(component.this$0.schedulerModule);
            Scheduler uiScheduler = ImageLoader.proxyProvideUiScheduler(component.this$0.schedulerModule);
            UserDataManager userBox = component.this$0.userDataManagerProvider.get();
            this.presenter = new ResourcePresenterImpl(resourceSubject, resourceObservable, lifeCycleObservable, resourceUpdater, ioScheduler, uiScheduler, userBox);
        }
    }

    /**
     * Takes milliseconds but shows whole seconds: millis / 1000 truncates, and a single digit gets
     * a leading zero. For example 9500 gives "09", 42000 gives "42", anything under 1000 gives
     * "00", and 125000 gives "125", with no split into minutes.
     */
    public final String formatSeconds(long millis) {
        long totalSeconds = millis / 1000L;
        if (totalSeconds == 0L) {
            return "00";
        }
        return String.valueOf(totalSeconds).length() > 1 ? String.valueOf(totalSeconds) : "0" + totalSeconds;
    }

    /**
     * Turns the seconds into milliseconds once and passes that same value to the countdown and to
     * the fill animation; 30 seconds becomes 30000 ms, ticking every 1000 ms.
     */
    @Override
    public void startTimer(long seconds) {
        ((ConstraintLayout) _$_findCachedViewById(ViewIds.resource_info_layout)).setOnClickListener(null);
        final long millis = seconds * 1000L;
        // Each call replaces the stored reference, so only the newest timer can be cancelled
        // through this field.
        this.resourceCountDownTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onFinish() {
                // Reports zero before onTimerFinished, so the presenter already holds a remaining
                // time of 0 when it handles the finish.
                ObriVanItemView.this.getPresenter().updateRemainingTime(0L);
                ObriVanItemView.this.getPresenter().onTimerFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining seconds are truncated: with 29600 ms left, the presenter gets 29 and
                // the text shows "29" after the "00:" prefix.
                ObriVanItemView.this.getPresenter().updateRemainingTime(millisUntilFinished / 1000L);
                TextView timerText = (TextView) ObriVanItemView.this._$_findCachedViewById(ViewIds.resource_timer);
                timerText.setText(TextHelper.checkedBuilderWithPrefix(timerText, "resource_timer", "00:").append(ObriVanItemView.this.formatSeconds(millisUntilFinished)).toString());
            }
        };
        CountDownTimer timer = this.resourceCountDownTimer;
        if (timer != null) {
            timer.start();
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.resource_image_filled_bookmark_layout);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "resource_image_filled_bookmark_layout");
        // The subscription goes into disposables, so resetTimer, playRestartAnimation and
        // onDetachedFromWindow can stop this fill animation early.
        io.reactivex.disposables.Disposable animationDisposable = ImageLoader.createFillAnimation(constraintLayout, 150, Long.valueOf(millis), null, false, 12).subscribe();
        this.disposables.add(animationDisposable);
    }

    /**
     * Clears the running fill animations first, then plays a short fill whose completion calls
     * onRestartCompleteAction through RestartCompleteAction. The clear also disposes any earlier
     * restart animation still running, and that earlier action then never runs.
     */
    @Override
    public void playRestartAnimation(kotlin.jvm.functions.Function0<Unit> onRestartCompleteAction) {
        if (onRestartCompleteAction == null) {
            Intrinsics.checkParameterIsNotNull(onRestartCompleteAction, "onRestartCompleteAction");
            throw null;
        }
        this.disposables.clear();
        ConstraintLayout resourceFilledGoldImageLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.resource_image_filled_bookmark_layout);
        Intrinsics.checkExpressionValueIsNotNull(resourceFilledGoldImageLayout, "resource_image_filled_bookmark_layout");
        io.reactivex.disposables.Disposable restartAnimationDisposable = ImageLoader.createFillAnimation(resourceFilledGoldImageLayout, 1, Long.valueOf(500L), null, false, 12).subscribe(new RestartCompleteAction(onRestartCompleteAction));
        this.disposables.add(restartAnimationDisposable);
    }

    @Override
    public void setTimerAction(kotlin.jvm.functions.Function0<Unit> timerAction) {
        // If the animation started here is disposed before it completes, timerAction never runs.
        playRestartAnimation(timerAction);
    }

    /**
     * Cancels the countdown so no further tick or finish reaches the presenter, then starts a
     * reset fill animation.
     */
    @Override
    public void resetTimer() {
        CountDownTimer timer = this.resourceCountDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        ConstraintLayout resourceFilledGoldImageLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.resource_image_filled_bookmark_layout);
        Intrinsics.checkExpressionValueIsNotNull(resourceFilledGoldImageLayout, "resource_image_filled_bookmark_layout");
        // This subscription is not added to disposables, so neither the clear below nor later
        // clears stop it; the clear does stop any countdown or full fill animation still running.
        ImageLoader.createFillAnimation(resourceFilledGoldImageLayout, 1, Long.valueOf(500L), null, false, 12).subscribe();
        this.disposables.clear();
    }

    /**
     * Shows the full state: a fill animation, the amount, no click handler on the info area, and
     * the max-amount text where the timer was.
     */
    @Override
    public void showFullResource(Resource resource) {
        if (resource == null) {
            Intrinsics.checkParameterIsNotNull(resource, "resource");
            throw null;
        }
        ConstraintLayout resourceFilledGoldImageLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.resource_image_filled_bookmark_layout);
        Intrinsics.checkExpressionValueIsNotNull(resourceFilledGoldImageLayout, "resource_image_filled_bookmark_layout");
        // Kept in disposables so a later reset, restart or detach can stop it.
        io.reactivex.disposables.Disposable animationDisposable = ImageLoader.createFillAnimation(resourceFilledGoldImageLayout, 150, Long.valueOf(1000L), null, false, 12).subscribe();
        this.disposables.add(animationDisposable);
        TextView amountText = (TextView) _$_findCachedViewById(ViewIds.resource_amount);
        amountText.setText(TextHelper.checkedBuilder(amountText, "resource_amount").append(resource.getCurrentAmount()).append('/').append(resource.getLimitOfMine()).toString());
        ((ConstraintLayout) _$_findCachedViewById(ViewIds.resource_info_layout)).setOnClickListener(null);
        TextView timerText = (TextView) _$_findCachedViewById(ViewIds.resource_timer);
        Intrinsics.checkExpressionValueIsNotNull(timerText, "resource_timer");
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        timerText.setText(context.getResources().getString(R.string.resource_amount_max));
    }

    /**
     * Loads the empty and filled bookmark images into their two ImageViews through
     * ImageLoader.loadImage.
     */
    @Override
    public void showPngImages(ResourcePngImages resourcePngImages) {
        if (resourcePngImages == null) {
            Intrinsics.checkParameterIsNotNull(resourcePngImages, "resourcePngImages");
            throw null;
        }
        String bookmarkImage = resourcePngImages.getBookmarkImage();
        ImageView bookmarkView = (ImageView) _$_findCachedViewById(ViewIds.resource_image_bookmark);
        Intrinsics.checkExpressionValueIsNotNull(bookmarkView, "resource_image_bookmark");
        ImageLoader.loadImage(bookmarkImage, bookmarkView);
        String filledBookmarkImage = resourcePngImages.getFilledBookmarkImage();
        ImageView filledBookmarkView = (ImageView) _$_findCachedViewById(ViewIds.resource_image_filled_bookmark);
        Intrinsics.checkExpressionValueIsNotNull(filledBookmarkView, "resource_image_filled_bookmark");
        ImageLoader.loadImage(filledBookmarkImage, filledBookmarkView);
    }

    /**
     * Both arguments must be non-null, or it throws before the presenter is touched. The presenter
     * is attached before the blocked or info layout is chosen, so whatever attachView triggers
     * runs first.
     */
    public final void bindResource(Resource resource, ResourcePngImages resourcePngImages) {
        if (resource == null) {
            Intrinsics.checkParameterIsNotNull(resource, "resource");
            throw null;
        }
        if (resourcePngImages == null) {
            Intrinsics.checkParameterIsNotNull(resourcePngImages, "resourcePngImages");
            throw null;
        }
        getPresenter().attachView(this, resource, resourcePngImages);
        // Exactly one of the blocked and info layouts is shown.
        if (resource.getBlocked()) {
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.resource_blocked_info);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "resource_blocked_info");
            constraintLayout.setVisibility(View.VISIBLE);
            constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.resource_info_layout);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "resource_info_layout");
            constraintLayout.setVisibility(View.GONE);
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.resource_block_text);
            Intrinsics.checkExpressionValueIsNotNull(textView, "resource_block_text");
            textView.setText(resourcePngImages.getBlockText());
            String blockedImage = resourcePngImages.getBlockedImage();
            ImageView bookmarkView = (ImageView) _$_findCachedViewById(ViewIds.resource_image_bookmark);
            Intrinsics.checkExpressionValueIsNotNull(bookmarkView, "resource_image_bookmark");
            // The blocked image goes into the same bookmark view that showPngImages loads the
            // empty bookmark into.
            ImageLoader.loadImage(blockedImage, bookmarkView);
        } else {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(ViewIds.resource_blocked_info);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "resource_blocked_info");
            constraintLayout2.setVisibility(View.GONE);
            constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(ViewIds.resource_info_layout);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "resource_info_layout");
            constraintLayout2.setVisibility(View.VISIBLE);
        }
        ((ImageView) _$_findCachedViewById(ViewIds.resource_image_bookmark))
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Toggles the resource info panel
                ExpandableLayout layout = (ExpandableLayout) ObriVanItemView.this._$_findCachedViewById(ViewIds.resource_info_expandable_layout);
                Intrinsics.checkExpressionValueIsNotNull(layout, "resource_info_expandable_layout");
                if (layout.isExpanded()) {
                    ((ExpandableLayout) ObriVanItemView.this._$_findCachedViewById(ViewIds.resource_info_expandable_layout)).collapse();
                } else {
                    ((ExpandableLayout) ObriVanItemView.this._$_findCachedViewById(ViewIds.resource_info_expandable_layout)).expand();
                }
            }
        });
    }

    /**
     * Forwards PAUSE to the presenter; this method does not itself stop the countdown.
     */
    public final void pause() {
        getPresenter().onLifeCycleChanged(LifeCycleEvent.PAUSE);
    }

    /**
     * Forwards RESUME to the presenter.
     */
    public final void resume() {
        getPresenter().onLifeCycleChanged(LifeCycleEvent.RESUME);
    }

    /**
     * Cancels the countdown first so its callbacks cannot reach the presenter after it detaches,
     * then clears animations before the superclass detach runs.
     */
    @Override
    public void onDetachedFromWindow() {
        CountDownTimer timer = this.resourceCountDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        getPresenter().detachView();
        this.disposables.clear();
        super.onDetachedFromWindow();
    }

    // Caches view lookups by id
    public View _$_findCachedViewById(int i) {
        // The map is created on first use.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A miss stores null, and get then returns null for it again, so a missing id is searched
        // on every call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
