/*
 * Login screen that signs in with a Google account, loads the game servers through LoginPresenter
 * and, on success, opens CharacterActivity and closes itself. onCreate builds the presenter and
 * its repositories by hand from AppComponentImpl, configures the Google sign-in client and wires
 * the server header, expandable list and login button. onStart attaches the view and starts
 * sign-in, and onStop dismisses the update dialog and detaches. Sign-in either reuses the last
 * signed-in account or launches the sign-in intent under request code 200. Both paths save the
 * account id and call loadServers, whose outcome comes back through the LoginView callbacks.
 */
package com.ixritro.craftandfight.loginactivity.presentation;

import app.core.AppComponent;
import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.common.ButtonActionListener;
import app.common.PreferenceStore;
import app.common.SharedPreferencesStore;
import app.game.core.drawer.logout.ModuleProviders;
import app.login.model.ServerData;
import app.login.presentation.ExpandToggleClickListener;
import app.login.presentation.LoginExpandListener;
import app.login.presentation.LoginPresenter;
import app.login.presentation.LoginPresenterImpl;
import app.login.presentation.LoginView;
import app.login.presentation.ServerSelectedAction;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.firebase.repository.FeedRepositoryImpl;
import app.resource.network.ResourceServiceImpl;
import app.currency.data.CurrencyRemoteRepository;
import app.device.response.NotLoggedDeviceResponse;
import app.ads.data.AdsLimitsRemoteRepository;
import app.items.repository.ItemRepositoryImpl;
import app.servers.network.ServersServiceImpl;
import app.servers.repository.ServersRepositoryImpl;
import user.data.UserRemoteDataSource;
import app.user.presenter.UserSyncManager;
import app.data.UserDataManager;
import app.resource.store.ResourceStore;
import app.currency.balance.CurrencyBalanceStore;
import app.ad.limit.AdLimiter;
import app.item.box.ItemBox;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ixritro.craftandfight.App;
import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.characteractivity.CharacterActivity;
import com.ixritro.craftandfight.loginactivity.view.ServerItemLayout;
import com.ixritro.craftandfight.utils.view.ErrorLayout;
import com.ixritro.expandablelayout.ExpandableLayout;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.RuntimeExecutionException;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class LoginActivity extends AppCompatActivity implements LoginView {
   /**
    * Shared launcher used as LoginActivity.Companion.start(context).
    */
   public static final Starter Companion = new Starter();
   /**
    * Built in onCreate from DEFAULT_SIGN_IN with email, id and profile requested.
    */
   public GoogleSignInOptions signInOptions;
   /**
    * Created in onCreate from signInOptions and used by startSignIn to get the sign-in intent;
    * null before onCreate.
    */
   public GoogleSignInClient signInClient;
   @Inject
   public PreferenceStore sharedPrefs;
   /**
    * Assigned in onCreate; onStart attaches this activity to it and onStop detaches it.
    */
   @Inject
   public LoginPresenter presenter;
   /**
    * Receives the first server when showServers gets more than one server; assigned in onCreate
    * from the login module.
    */
   @Inject
   public Subject<ServerData> serverSelectSubject;
   /**
    * Set by startSignIn and onActivityResult; null means no account is known yet.
    */
   public GoogleSignInAccount signedInAccount;
   /**
    * Kept so that onStop can dismiss the update dialog.
    */
   public AlertDialog updateDialog;
   /**
    * Lazily created cache from view id to view for findCachedViewById.
    */
   public HashMap viewCache;

   @Override
   public void showLoading() {
      ErrorLayout errorLayout = (ErrorLayout) this.findCachedViewById(ViewIds.error_layout);
      errorLayout.setVisibility(View.GONE);
   }

   public final LoginPresenter getPresenter() {
      return this.presenter;
   }

   public final Subject<ServerData> getServerSelectObserver() {
      return this.serverSelectSubject;
   }

   public final void startSignIn() {
      this.signedInAccount = GoogleSignIn.getLastSignedInAccount(this);
      GoogleSignInAccount account = this.signedInAccount;
      // With an account, its id is saved and servers load without any sign-in UI.
      if (account != null) {
         String accountId = account.getId();
         this.sharedPrefs.setGoogleToken(accountId);
         this.presenter.loadServers();
      }

      // Without an account, the sign-in screen is launched with request code 200, which
      // onActivityResult matches.
      if (this.signedInAccount == null) {
         GoogleSignInClient client = this.signInClient;
         Intent intent = client.getSignInIntent();
         this.startActivityForResult(intent, 200);
      }
   }

   public final void setupLoginButton() {
      ((ConstraintLayout) this.findCachedViewById(ViewIds.login_button_layout))
              .setOnClickListener(new LoginButtonClickListener(this));
   }

   /**
    * Stores the id as given; onActivityResult passes null here when it has no account.
    */
   public final void saveAccountId(String signInData) {
      this.sharedPrefs.setGoogleToken(signInData);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only the sign-in request is handled; any other request code goes only to super.
      if (requestCode == 200) {
         try {
            // getResult yields the account or throws the task's ApiException.
            this.signedInAccount = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            GoogleSignInAccount account = this.signedInAccount;
            this.saveAccountId(account != null ? account.getId() : null);
            this.presenter.loadServers();
         } catch (ApiException e) {
            Log.w(this.getLocalClassName(), new StringBuilder().append("signInFailed: ").append(e.getStatusCode()).toString());
         } catch (RuntimeExecutionException e) {
            this.startSignIn();
         }
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.login_activity);
      AppComponent appComponent = App.Companion.getAppComponent();
      // Everything in this block runs only when App holds a component; the sign-in and view setup
      // below run either way.
      if (appComponent != null) {
         AppComponentImpl component = (AppComponentImpl) appComponent;
         // createDataSource() is called separately for these preferences, the servers repository,
         // the user sync manager and the presenter.
         this.sharedPrefs = component.createDataSource();
         OkHttpClient serversClient = component.okHttpClientProvider.get();
         ServersServiceImpl serversService = new ServersServiceImpl(serversClient);
         SharedPreferencesStore serversPrefs = component.createDataSource();
         // The servers repository pairs a network service on its own OkHttpClient with a
         // preferences store.
         ServersRepositoryImpl serversRepository = new ServersRepositoryImpl(serversService, serversPrefs);
         FeedRepositoryImpl firebaseRepository = component.createRepository();
         // The user, resource, item, currency and ads remotes below are each built from a separate
         // okHttpClientProvider.get() call and not-logged-device subject.
         OkHttpClient userClient = component.okHttpClientProvider.get();
         Subject<NotLoggedDeviceResponse> userSubject = NotLoggedDeviceSubjectFactory.provideNotLoggedDeviceSubject(component.subjectsModule);
         UserRemoteDataSource userService = new UserRemoteDataSource(userClient, userSubject);
         OkHttpClient resourceClient = component.okHttpClientProvider.get();
         Subject<NotLoggedDeviceResponse> resourceSubject = NotLoggedDeviceSubjectFactory.provideNotLoggedDeviceSubject(component.subjectsModule);
         ResourceServiceImpl resourceService = new ResourceServiceImpl(resourceClient, resourceSubject);
         OkHttpClient itemsClient = component.okHttpClientProvider.get();
         Subject<NotLoggedDeviceResponse> itemsSubject = NotLoggedDeviceSubjectFactory.provideNotLoggedDeviceSubject(component.subjectsModule);
         ItemRepositoryImpl itemsService = new ItemRepositoryImpl(itemsClient, itemsSubject);
         OkHttpClient currencyClient = component.okHttpClientProvider.get();
         Subject<NotLoggedDeviceResponse> currencySubject = NotLoggedDeviceSubjectFactory.provideNotLoggedDeviceSubject(component.subjectsModule);
         CurrencyRemoteRepository currencyService = new CurrencyRemoteRepository(currencyClient, currencySubject);
         OkHttpClient adsClient = component.okHttpClientProvider.get();
         Subject<NotLoggedDeviceResponse> adsSubject = NotLoggedDeviceSubjectFactory.provideNotLoggedDeviceSubject(component.subjectsModule);
         AdsLimitsRemoteRepository adsService = new AdsLimitsRemoteRepository(adsClient, adsSubject);
         SharedPreferencesStore userDataPrefs = component.createDataSource();
         UserDataManager userStore = component.userStoreProvider.get();
         ResourceStore resourceStore = component.resourceStoreProvider.get();
         ItemBox itemStore = component.itemBoxProvider.get();
         CurrencyBalanceStore currencyStore = component.currencyBalanceStoreProvider.get();
         AdLimiter adLimiter = component.adLimiterProvider.get();
         // UserSyncManager combines the five remotes with a preferences store and five local
         // stores: user data, resources, item box, currency balance and ad limits.
         UserSyncManager userDataRepository = new UserSyncManager(userService, resourceService, itemsService,
                 currencyService, adsService, userDataPrefs, userStore, resourceStore, itemStore, currencyStore, adLimiter);
         SharedPreferencesStore presenterPrefs = component.createDataSource();
         Scheduler ioScheduler = IoSchedulerFactory.provideIoScheduler(component.schedulersModule);
         Scheduler mainScheduler = ModuleProviders.provideMainScheduler(component.schedulersModule);
         // The presenter gets the servers and firebase feed repositories, the user sync manager,
         // preferences and the IO and main schedulers.
         this.presenter = new LoginPresenterImpl(serversRepository, firebaseRepository, userDataRepository, presenterPrefs,
                 ioScheduler, mainScheduler);
         Subject<ServerData> selectSubject = AppComponentImpl.getLoginModule(component).provideServerSelectSubject();
         // Throws NullPointerException with this message if the login module returns a null
         // subject.
         Preconditions.checkNotNull(selectSubject, "Cannot return null from a non-@Nullable @Provides method");
         this.serverSelectSubject = selectSubject;
      }

      GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
      GoogleSignInOptions options = new GoogleSignInOptions.Builder(defaultOptions).requestEmail().requestId().requestProfile().build();
      this.signInOptions = options;
      GoogleSignInOptions clientOptions = this.signInOptions;
      GoogleSignInClient client = GoogleSignIn.getClient(this, clientOptions);
      this.signInClient = client;
      Window window = this.getWindow();
      window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
      ((ServerItemLayout) this.findCachedViewById(ViewIds.server_header_layout))
              .setOnClickListener(new ExpandToggleClickListener(this));
      ((ExpandableLayout) this.findCachedViewById(ViewIds.expandable_layout))
              .setOnExpansionUpdateListener(new LoginExpandListener(this));
      // Installs the first click listener on the login button; onLoginError installs a new one
      // after a failure.
      this.setupLoginButton();
   }

   @Override
   public void onStart() {
      super.onStart();
      // The view is attached before startSignIn, because a cached account makes startSignIn call
      // loadServers at once.
      this.presenter.attachView(this);
      this.startSignIn();
   }

   @Override
   public void onStop() {
      super.onStop();
      // A shown update dialog is dismissed so it does not stay open while the activity is stopped;
      // showUpdateAppDialog builds a new one on its next call.
      AlertDialog dialog = this.updateDialog;
      if (dialog != null) {
         dialog.dismiss();
      }

      this.presenter.detachView();
   }

   @Override
   public void onLoginSuccess() {
      // finish() removes the login screen from the back stack, so back from the character screen
      // does not return here.
      CharacterActivity.Companion.start(this);
      this.finish();
   }

   @Override
   public void onLoginError() {
      TextView loginText = (TextView) this.findCachedViewById(ViewIds.login_button_text);
      loginText.setVisibility(View.VISIBLE);
      ProgressBar loginProgress = (ProgressBar) this.findCachedViewById(ViewIds.login_button_progress);
      loginProgress.setVisibility(View.GONE);
      ((ConstraintLayout) this.findCachedViewById(ViewIds.login_button_layout))
              .setOnClickListener(new LoginButtonClickListener(this));
   }

   @Override
   public void showServers(List<ServerData> list) {
      // One server binds the header, hides the expand arrow and removes the header click so the
      // list cannot open. Several servers fill the list, bind and publish the first, and show the
      // arrow. An empty list hides the server section and shows the error; for three servers,
      // three rows are added and the first is both the header and the subject's value.
      if (!list.isEmpty() && list.size() == 1) {
         ((ServerItemLayout) this.findCachedViewById(ViewIds.server_header_layout)).bind(list.get(0), true);
         ImageView imageView = (ImageView) this.findCachedViewById(ViewIds.servers_expand_image);
         imageView.setVisibility(View.GONE);
         ((ServerItemLayout) this.findCachedViewById(ViewIds.server_header_layout)).setOnClickListener(null);
      } else if (!list.isEmpty()) {
         ((LinearLayout) this.findCachedViewById(ViewIds.expandable_inner_servers_layout)).removeAllViews();
         for (ServerData server : list) {
            ServerItemLayout serverLayout = new ServerItemLayout(this);
            serverLayout.bind(server, false);
            serverLayout.setClickListener(new ServerSelectedAction(server, this));
            ((LinearLayout) this.findCachedViewById(ViewIds.expandable_inner_servers_layout))
                    .addView(serverLayout, new LinearLayout.LayoutParams(-2, -2));
         }

         ((ServerItemLayout) this.findCachedViewById(ViewIds.server_header_layout)).bind(list.get(0), true);
         // Only this branch publishes to serverSelectSubject; the single-server branch binds the
         // header without pushing the server.
         this.serverSelectSubject.onNext(list.get(0));
         ImageView imageView = (ImageView) this.findCachedViewById(ViewIds.servers_expand_image);
         imageView.setVisibility(View.VISIBLE);
      } else {
         ConstraintLayout serverLayout = (ConstraintLayout) this.findCachedViewById(ViewIds.server_layout);
         serverLayout.setVisibility(View.GONE);
         this.showServersError();
      }
   }

   @Override
   public void hideLoading() {
      // Loading ends by showing the server section and hiding its progress bar.
      this.showServerLayout();
   }

   @Override
   public void showServerLayout() {
      ConstraintLayout serverLayout = (ConstraintLayout) this.findCachedViewById(ViewIds.server_layout);
      serverLayout.setVisibility(View.VISIBLE);
      ProgressBar serversProgress = (ProgressBar) this.findCachedViewById(ViewIds.servers_progressbar);
      serversProgress.setVisibility(View.GONE);
   }

   @Override
   public void showServersError() {
      // Hides both the server section and its progress bar before showing the error with a retry
      // action.
      ConstraintLayout serverLayout = (ConstraintLayout) this.findCachedViewById(ViewIds.server_layout);
      serverLayout.setVisibility(View.GONE);
      ProgressBar serversProgress = (ProgressBar) this.findCachedViewById(ViewIds.servers_progressbar);
      serversProgress.setVisibility(View.GONE);
      ((ErrorLayout) this.findCachedViewById(ViewIds.error_layout)).builder().showAsError()
              .setTitle(R.string.error_cannot_download_servers_title)
              .setMessage(R.string.error_cannot_download_servers_message)
              .setRetryAction(() -> {
                 // Hides the error and reloads the server list
                 ErrorLayout errorLayout = (ErrorLayout) LoginActivity.this.findCachedViewById(ViewIds.error_layout);
                 errorLayout.setVisibility(View.GONE);
                 ProgressBar progress = (ProgressBar) LoginActivity.this.findCachedViewById(ViewIds.servers_progressbar);
                 // The progress bar comes back because the error path hid it.
                 progress.setVisibility(View.VISIBLE);
                 LoginActivity.this.getPresenter().loadServers();
                 // The retry action is a Kotlin Function0, so the lambda must return Unit.
                 return Unit.INSTANCE;
              });
   }

   @Override
   public void showUpdateAppDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      // Opens the store page, falling back to the web page when no store app is installed
      Function0<Unit> updateAction = () -> {
         try {
            LoginActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + "com.ixritro.craftandfight")));
         } catch (ActivityNotFoundException e) {
            LoginActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.ixritro.craftandfight")));
         }
         return Unit.INSTANCE;
      };
      // Inflated without a parent; builder.setView attaches the view to the dialog.
      View view = LayoutInflater.from(builder.getContext()).inflate(R.layout.dialog_update_app, null);
      ((TextView) view.findViewById(ViewIds.button_update)).setOnClickListener(new ButtonActionListener(updateAction));
      builder.setView(view);
      // The dialog cannot be cancelled with back or an outside tap, and in this class only onStop
      // dismisses it.
      builder.setCancelable(false);
      AlertDialog dialog = builder.create();
      this.updateDialog = dialog;
      AlertDialog updateDialog = this.updateDialog;
      if (updateDialog != null) {
         updateDialog.show();
      }
   }

   /**
    * Same memoizing lookup as the other screens: a found view is cached per id, and a null result
    * is looked up again on later calls.
    */
   public View findCachedViewById(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   public static final class Starter {
      public final void start(Context context) {
         context.startActivity(new Intent(context, LoginActivity.class));
      }
   }
}
