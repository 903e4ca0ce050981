/*
 * Shared UI helpers that Java calls as static methods through @JvmStatic. Images go through one
 * OkHttp client into a bitmap cache, and the results are posted back to the main thread. Dialogs
 * are built on an AlertDialog.Builder the caller passes in, and many overloads funnel into
 * messageDialog. Animations are Rx Completables that read the view's current alpha or width only
 * when they are subscribed. The object holds the client, handler and cache for the life of the
 * process, so every caller shares them.
 */
package app.logout

import android.animation.Animator
import android.animation.TimeInterpolator
import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.util.LruCache
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerTabStrip
import app.device.response.NotLoggedDeviceResponse
import app.di.modules.LogOutModule
import app.di.modules.NotLoggedDeviceModule
import app.di.modules.NotificationActionModule
import app.di.modules.ResourceUpdateModule
import app.di.modules.SchedulerModule
import app.di.modules.UserStatModule
import app.item.dialog.view.ItemDialogView
import app.lifecycle.LifeCycleEvent
import app.model.currency.ShopItemInfo
import app.resource.Resource
import app.resource.ResourcePngImages
import app.ui.anim.AlphaAnimatorMapper
import app.ui.anim.AnimatorCancelAction
import app.ui.anim.WidthAnimator
import app.ui.anim.WidthAnimatorMapper
import app.util.ext.zipToMap
import com.ixritro.craftandfight.R
import com.ixritro.craftandfight.baseactivities.userdraweractivity.view.CustomTypefaceSpan
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.subjects.Subject
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import quest.wipe.WipeType
import java.io.IOException

/**
 * The helpers every screen shares: images, dialogs, view animations and the module proxies.
 * Java calls that end in a mask pass the arguments left at their default as null; the mask
 * marks them.
 */
object ImageLoader {

    /**
     * One client serves every image request, so connections and its dispatcher threads are shared.
     */
    private val client = OkHttpClient()
    /**
     * OkHttp callbacks run on its own threads and views may only be touched on the main thread, so
     * decoded bitmaps are posted through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * sizeOf is not overridden, so the limit counts entries: at most 64 bitmaps keyed by url, and
     * the least recently used one is evicted first.
     */
    private val bitmaps = LruCache<String, Bitmap>(64)

    /* Images */

    /** Loads the image at url in the background and shows it, unless the view was given another url meanwhile. */
    @JvmStatic
    fun loadImage(url: String?, view: ImageView) {
        // The tag records which url the view wants now. The response checks it, so a recycled view
        // does not get an older image.
        view.tag = url
        val cached = url?.let { bitmaps.get(it) }
        // A cache hit shows the bitmap at once and sends no request.
        if (cached != null) return view.setImageBitmap(cached)
        // Clears the previous image, so a reused view does not show another url's bitmap while
        // loading. It is also the final state for a null url.
        view.setImageDrawable(null)
        if (url == null) return
        client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            // A failed request leaves the view blank; nothing is retried or cached.
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                // use closes the response. A missing body or bytes that fail to decode end here,
                // with nothing cached or shown.
                val bitmap = response.use { it.body()?.byteStream()?.let { body -> BitmapFactory.decodeStream(body) } } ?: return
                // The bitmap is cached even if the view has moved on, so the next request for this
                // url is a hit.
                bitmaps.put(url, bitmap)
                // Example: the view asks for A, then for B. When A arrives the tag is B, so A is
                // cached but not shown.
                mainHandler.post { if (view.tag == url) view.setImageBitmap(bitmap) }
            }
        })
    }

    /**
     * Same as loadImage under another name.
     */
    @JvmStatic
    fun load(url: String?, view: ImageView) = loadImage(url, view)

    /** Sets the drawer item's title in the drawer typeface; its icon keeps its own colours. */
    @JvmStatic
    fun loadMenuIcon(context: Context, item: MenuItem) {
        // A null title ends the call and leaves the item unchanged.
        val title = SpannableString(item.title ?: return)
        val typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        // The span covers the whole title, and INCLUSIVE_INCLUSIVE stretches it over text inserted
        // at either end.
        title.setSpan(CustomTypefaceSpan("sans-serif-medium", typeface), 0, title.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        item.title = title
    }

    /* Dialogs */

    /** A dialog_info dialog: optional icon and title, the message (formatted with formatArg) and an OK button. */
    @JvmStatic
    fun messageDialog(
        builder: AlertDialog.Builder,
        @StringRes messageRes: Int,
        formatArg: Int? = null,
        @StringRes titleRes: Int? = null,
        @DrawableRes iconRes: Int? = null
    ): AlertDialog {
        val context = builder.context
        // Inflated without a parent, because the dialog becomes the view's host once setView runs.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_info, null)
        val title = view.findViewById<TextView>(R.id.title)
        // A null titleRes or iconRes hides its view rather than leaving an empty gap.
        if (titleRes != null) title.setText(titleRes) else title.visibility = View.GONE
        val image = view.findViewById<ImageView>(R.id.image)
        if (iconRes != null) image.setImageResource(iconRes) else image.visibility = View.GONE
        // Example: with formatArg 5, a message whose text holds %d shows 5. A null formatArg reads
        // the string with no format arguments.
        view.findViewById<TextView>(R.id.message).text =
            if (formatArg != null) context.getString(messageRes, formatArg) else context.getString(messageRes)
        // setupDialog runs after create because it needs the built dialog to clear the window
        // background and to bind OK to dismiss.
        val dialog = builder.setView(view).create()
        setupDialog(dialog, view)
        return dialog
    }

    /**
     * Passes no formatArg, so the message is read as a plain string.
     */
    @JvmStatic
    fun createDialog(builder: AlertDialog.Builder, @DrawableRes iconRes: Int, @StringRes titleRes: Int, @StringRes messageRes: Int) =
        messageDialog(builder, messageRes, null, titleRes, iconRes)

    /**
     * Passes no iconRes, so dialogs built this way never show an icon.
     */
    @JvmStatic
    fun createDialog(builder: AlertDialog.Builder, messageRes: Int, formatArg: Int?, titleRes: Int?, mask: Int) =
        messageDialog(builder, messageRes, formatArg, titleRes)

    @JvmStatic
    fun buildDialog(builder: AlertDialog.Builder, messageRes: Int, formatArg: Int?, titleRes: Int?, mask: Int) =
        messageDialog(builder, messageRes, formatArg, titleRes)

    @JvmStatic
    fun createMessageDialog(builder: AlertDialog.Builder, messageRes: Int, formatArg: Int?, titleRes: Int?, mask: Int) =
        messageDialog(builder, messageRes, formatArg, titleRes)

    /**
     * This form carries iconRes, so it can show an icon.
     */
    @JvmStatic
    fun buildDialog(builder: AlertDialog.Builder, titleRes: Int?, messageRes: Int, formatArg: Int?, iconRes: Int?, mask: Int) =
        messageDialog(builder, messageRes, formatArg, titleRes, iconRes)

    @JvmStatic
    fun createMessageDialog(builder: AlertDialog.Builder, titleRes: Int?, messageRes: Int, formatArg: Int?, iconRes: Int?, mask: Int) =
        messageDialog(builder, messageRes, formatArg, titleRes, iconRes)

    /** A titled dialog with a spinner that only the code closes. */
    @JvmStatic
    fun AlertDialog.Builder.createTitleDialog(@StringRes titleRes: Int): AlertDialog =
        setTitle(titleRes).setView(ProgressBar(context)).setCancelable(false).create()

    /**
     * setCancelable(false) blocks the back key and taps outside, so the caller has to dismiss this
     * dialog.
     */
    @JvmStatic
    fun buildDialog(builder: AlertDialog.Builder, @StringRes titleRes: Int) = builder.createTitleDialog(titleRes)

    @JvmStatic
    fun createDialog(builder: AlertDialog.Builder, @StringRes titleRes: Int) = builder.createTitleDialog(titleRes)

    /** The dialog_no_rewards dialog; its OK button runs onClose. */
    @JvmStatic
    fun AlertDialog.Builder.createCloseableDialog(onClose: () -> Any?): AlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_no_rewards, null)
        // The button only runs onClose and does not dismiss, so onClose has to if the dialog
        // should close.
        view.findViewById<View>(R.id.button_ok).setOnClickListener { onClose() }
        // The dialog is not cancelable, so the OK button is the only way out.
        return setCancelable(false).setView(view).create()
    }

    @JvmStatic
    fun createDialog(builder: AlertDialog.Builder, onClose: () -> Any?) = builder.createCloseableDialog(onClose)

    /** Lists the reward items; OK runs onClose. */
    @JvmStatic
    fun AlertDialog.Builder.createCurrencySelectionDialog(items: List<GenericItem>, onClose: () -> Any?): AlertDialog {
        val adapter = ItemAdapter<GenericItem>()
        // The items are added to a fresh ItemAdapter. An empty list gives an empty list with only
        // the OK button.
        adapter.add(items)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        // FastAdapter.with wraps the single ItemAdapter for the RecyclerView.
        list.adapter = FastAdapter.with(adapter)
        // The positive button dismisses the dialog after onClose returns, as AlertDialog buttons
        // do.
        return setView(list).setCancelable(false).setPositiveButton(android.R.string.ok) { _, _ -> onClose() }.create()
    }

    @JvmStatic
    fun createDialog(builder: AlertDialog.Builder, items: List<GenericItem>, onClose: () -> Any?) =
        builder.createCurrencySelectionDialog(items, onClose)

    /** Gives the dialog a see-through window, so dialog_info's own background shows, and lets OK dismiss it. */
    @JvmStatic
    fun setupDialog(dialog: AlertDialog, view: View) {
        // A null window leaves the background as it is.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Layouts without button_ok are allowed; the ?. skips the binding for them.
        view.findViewById<View>(R.id.button_ok)?.setOnClickListener { dialog.dismiss() }
    }

    @JvmStatic
    fun showDialog(dialog: AlertDialog) = dialog.show()

    /** Ends the item dialog after a finished action; amount is 0 unless an extraction gave essence. */
    @JvmStatic
    fun closeDialog(view: ItemDialogView, amount: Int, mask: Int, marker: Any?) =
        view.showMessage(if (mask and 1 != 0) 0 else amount)

    /* Animations */

    /** Fades to alpha; with reverse it fades back to the alpha it started from. */
    @JvmStatic
    fun View.fadeTo(
        alpha: Float,
        duration: Long? = null,
        interpolator: TimeInterpolator? = null,
        startDelay: Long? = null,
        reverse: Boolean = false
    ): Completable = Single.fromCallable { this.alpha }
        .flatMapCompletable(AlphaAnimatorMapper<Float, Completable>(this, alpha, duration, interpolator, startDelay, reverse)
            as Function<Float, CompletableSource>)

    /**
     * Single.fromCallable reads the start alpha at subscribe time, not when the Completable is
     * built, so an early-built fade starts from the alpha the view has when it runs.
     */
    @JvmStatic
    fun fadeTo(view: View, alpha: Float, duration: Long?, interpolator: TimeInterpolator?, startDelay: Long?, reverse: Boolean, mask: Int) =
        view.fadeTo(alpha, duration, interpolator, startDelay, reverse)

    /** Resizes the view to width dp; onStart gets the running animator. */
    @JvmStatic
    fun resizeWidth(view: View, width: Int, duration: Long?, interpolator: Interpolator?, onStart: ((Animator) -> Unit)?): Completable =
        Completable.create(WidthAnimator(view, width, duration, interpolator, onStart))

    /** Resizes to width dp (back to the start width with reverse); disposing cancels the running animator. */
    @JvmStatic
    fun View.createFillAnimation(
        width: Int,
        duration: Long? = null,
        interpolator: Interpolator? = null,
        reverse: Boolean = false
    ): Completable {
        // The mapper puts the animator it starts into this Ref, and AnimatorCancelAction reads it
        // on dispose. The Ref is made once per call, so subscribing the same Completable twice
        // shares it.
        val animator = Ref.ObjectRef<Animator>()
        // Converts the current width from px to dp with truncation: 301 px at density 2.0 gives
        // 150. It uses the system density rather than the view's context and reads both at
        // subscribe time.
        return Single.fromCallable { (this.width / Resources.getSystem().displayMetrics.density).toInt() }
            .flatMapCompletable(WidthAnimatorMapper<Int, Completable>(this, width, duration, interpolator, animator, reverse)
                as Function<Int, CompletableSource>)
            .doOnDispose(AnimatorCancelAction(animator))
    }

    @JvmStatic
    fun createFillAnimation(view: View, width: Int, duration: Long?, interpolator: Interpolator?, reverse: Boolean, mask: Int) =
        view.createFillAnimation(width, duration, interpolator, reverse)

    /**
     * defer keeps next() from being called until completable completes. When condition is false,
     * next is never called.
     */
    @JvmStatic
    fun andThenIf(completable: Completable, condition: Boolean, next: () -> Completable): Completable =
        if (condition) completable.andThen(Completable.defer { next() }) else completable

    /* Screens */

    @JvmStatic
    fun zipResources(images: List<ResourcePngImages>, resources: List<Resource>): Map<ResourcePngImages, Resource> =
        images.zipToMap(resources)

    /** Green for a gain, red otherwise. */
    @JvmStatic
    fun getProgressionColor(context: Context, difference: Int) =
        ContextCompat.getColor(context, if (difference > 0) R.color.positive_progression else R.color.negative_progression)

    /** The VIP currencies live in the currency bar, not in the lists. */
    @JvmStatic
    fun isHidden(info: ShopItemInfo) = info.vipType

    /**
     * Returns vipType as it is, the same value isHidden returns.
     */
    @JvmStatic
    fun isShownInObteTia(info: ShopItemInfo) = info.vipType

    @JvmStatic
    fun <T> Collection<T>.ifNotEmpty(action: () -> Unit) {
        // The action takes no argument and runs at most once.
        if (isNotEmpty()) action()
    }

    @JvmStatic
    fun styleTabStrip(tabStrip: PagerTabStrip, context: Context) {
        // Only the current tab's indicator is drawn, not an underline across the whole strip.
        tabStrip.drawFullUnderline = false
        tabStrip.tabIndicatorColor = ContextCompat.getColor(context, R.color.selected_color)
        tabStrip.setTextColor(ContextCompat.getColor(context, android.R.color.white))
    }

    /* Module proxies: each returns what the module's own @Provides method returns. */

    @JvmStatic
    fun provide(module: LogOutModule): Observable<Boolean> = module.provideLogOutEvents()

    @JvmStatic
    fun provide(module: NotLoggedDeviceModule): Observable<NotLoggedDeviceResponse> = module.provideNotLoggedDeviceEvents()

    @JvmStatic
    fun provide(module: SchedulerModule): Scheduler = module.provideMainThreadScheduler()

    @JvmStatic
    fun provide(module: ResourceUpdateModule): Subject<LifeCycleEvent> = module.provideResourceLifeCycleUpdatesSubject()

    @JvmStatic
    fun provide(module: NotificationActionModule): Observable<WipeType> = module.provideNotificationActions()

    /**
     * Every alias from here down forwards to a provide overload, so a change to provide reaches
     * them all. The overload is picked from the module's static type.
     */
    @JvmStatic
    fun provideObservable(module: LogOutModule) = provide(module)

    @JvmStatic
    fun provideObservable(module: NotLoggedDeviceModule) = provide(module)

    @JvmStatic
    fun provideObservable(module: SchedulerModule) = provide(module)

    @JvmStatic
    fun provideObservable(module: NotificationActionModule) = provide(module)

    @JvmStatic
    fun providePageMapper(module: LogOutModule) = provide(module)

    @JvmStatic
    fun fromUserModule(module: LogOutModule) = provide(module)

    @JvmStatic
    fun provideNetworkClient(module: NotLoggedDeviceModule) = provide(module)

    @JvmStatic
    fun fromNetworkModule(module: NotLoggedDeviceModule) = provide(module)

    @JvmStatic
    fun providePreferences(module: SchedulerModule) = provide(module)

    @JvmStatic
    fun fromSchedulersModule(module: SchedulerModule) = provide(module)

    @JvmStatic
    fun provideUiScheduler(module: SchedulerModule) = provide(module)

    @JvmStatic
    fun proxyProvideUiScheduler(module: SchedulerModule) = provide(module)

    @JvmStatic
    fun provideExecutor(module: ResourceUpdateModule) = provide(module)

    @JvmStatic
    fun provideSubject(module: ResourceUpdateModule) = provide(module)

    @JvmStatic
    fun fromResourcesModule(module: ResourceUpdateModule) = provide(module)

    /**
     * provide(ResourceUpdateModule) gives the LifeCycleEvent subject; this and the next method
     * return the module's Resource updates instead, as a Subject and as an Observable.
     */
    @JvmStatic
    fun proxyProvideResourceSubject(module: ResourceUpdateModule): Subject<Resource> = module.provideResourceUpdatesSubject()

    @JvmStatic
    fun proxyProvideResourceObservable(module: ResourceUpdateModule): Observable<Resource> = module.provideResourceUpdates()

    @JvmStatic
    fun provideDispatcher(module: NotificationActionModule) = provide(module)

    @JvmStatic
    fun fromDrawerModule(module: NotificationActionModule) = provide(module)

    /**
     * UserStatModule has no provide overload, so this is its only entry point in this object.
     */
    @JvmStatic
    fun provideUserUpdate(module: UserStatModule): Observable<Boolean> = module.provideUserEvents()
}
