/*
 * Drives the login screen. attachView makes sure a device id exists and stores the view.
 * loadServers fetches the server list on the IO scheduler, delivers it on the UI scheduler, and
 * then either asks for an app update or subscribes to push topics and maps each server into a
 * ServerData. onServerSelected then logs in as the existing character or creates a new one. Every
 * subscription goes into one CompositeDisposable that detachView clears, and every callback
 * rereads the view field, so results that arrive after detach are dropped.
 */
package app.login.presentation;

import app.common.PreferenceStore;
import app.firebase.repository.FeedRepository;
import app.login.model.ServerData;
import app.login.model.UserOnServerData;
import app.servers.repository.ServersRepository;
import app.servers.response.ServerInfo;
import app.servers.response.ServersResponse;
import app.user.presenter.UserSync;
import app.user.request.UserCreateBody;
import app.user.request.UserGetBody;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class LoginPresenterImpl implements LoginPresenter {
    /**
     * Holds every in-flight request and the topic subscription so that detachView can dispose them
     * together.
     */
    public final       io.reactivex.disposables.CompositeDisposable disposables;
    public     LoginView view;
    public final ServersRepository  serversService;
    public final FeedRepository     firebaseService;
    public final UserSync           userService;
    public final PreferenceStore sharedPrefs;
    /**
     * Requests are subscribed on schedulerIO, and results that touch the view are observed on
     * schedulerUI.
     */
    public final Scheduler schedulerIO;
    public final Scheduler schedulerUI;
    
    @Inject
    public LoginPresenterImpl(ServersRepository serversService , FeedRepository firebaseService , UserSync userService , PreferenceStore sharedPrefs , Scheduler schedulerIO , Scheduler schedulerUI) {
        if (serversService  == null) {
            Intrinsics.checkParameterIsNotNull(serversService, "serversService");
            throw null;
        }
        if (firebaseService == null) {
            Intrinsics.checkParameterIsNotNull(firebaseService, "firebaseService");
            throw null;
        }
        if (userService == null) {
            Intrinsics.checkParameterIsNotNull(userService, "userService");
            throw null;
        }
        if (sharedPrefs == null) {
            Intrinsics.checkParameterIsNotNull(sharedPrefs, "sharedPrefs");
            throw null;
        }
        if (schedulerIO == null) {
            Intrinsics.checkParameterIsNotNull(schedulerIO, "schedulerIO");
            throw null;
        }
        if (schedulerUI == null) {
            Intrinsics.checkParameterIsNotNull(schedulerUI, "schedulerUI");
            throw null;
        }
        this.serversService  = serversService;
        this.firebaseService = firebaseService;
        this.userService     = userService;
        this.sharedPrefs     = sharedPrefs;
        this.schedulerIO     = schedulerIO;
        this.schedulerUI     = schedulerUI;
        this.disposables     = new io.reactivex.disposables.CompositeDisposable();
    }
    
    @Override
    public void onServerSelected(ServerData serverData) {
        if (serverData == null) {
            Intrinsics.checkParameterIsNotNull(serverData, "serverData");
            throw null;
        }

        // A server with a character logs in as that character. Any other server goes through
        // createCharacter, which sends a UserCreateBody.
        if (serverData.isSelected()) {
            UserOnServerData userData = serverData.userData;
            // A selected entry built by toServerData always carries userData; a selected entry
            // without it throws a NullPointerException here.
            if (userData == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            loginToCharacter(userData.characterId);
            return;
        }
        createCharacter(serverData.serverId);
    }
    
    @Override
    public void loadServers() {
        // The loading indicator is shown only if a view is already attached when loading starts.
        LoginView view = this.view;
        if (view != null) {
            view.showLoading();
        }
        
        Disposable loadServerDisposable = serversService.getServers()
                .subscribeOn(schedulerIO)
                .observeOn(schedulerUI)
                .subscribe(new Consumer<ServersResponse>() {
                    @Override
                    public void accept(ServersResponse it) {

                        // When an app update is required, the method stops here: no topics are
                        // fetched, loading is not hidden and no list is shown.
                        if (it.getShouldUpdateApp()) {
                            LoginView view = LoginPresenterImpl.this.view;
                            if (view != null) {
                                view.showUpdateAppDialog();
                                return;
                            }
                            return;
                        }

                        // The topic fetch has no observeOn because its consumer does not touch the
                        // view; its errors go to ErrorIgnoringConsumer, which drops them.
                        Disposable disposable = firebaseService.fetchFirebaseTopics()
                                .subscribeOn(schedulerIO)
                                .subscribe(TopicSubscribeConsumer.INSTANCE , ErrorIgnoringConsumer.INSTANCE);
	                        disposables.add(disposable);
                        
                        LoginView view = LoginPresenterImpl.this.view;
                        if (view != null)
                            view.hideLoading();

                        // The view is read again before building the list rather than reusing the
                        // earlier local.
                        view = LoginPresenterImpl.this.view;
                        if (view != null) {
                            Iterable serverList = it.getServers();
                            // collectionSizeOrDefault presizes the list to the server count when
                            // the Iterable is a Collection, and to 10 otherwise.
                            ArrayList servers = new ArrayList(CollectionsKt.collectionSizeOrDefault(serverList , 10));
                            for (ServerInfo serverInfo : (Iterable<ServerInfo>) serverList) {
                                ServerData serverData;
                                CharSequence characterName = serverInfo.getCreatedUserName();
                                // a server without a character name has no character of this user
                                if (characterName != null && characterName.length() != 0) {
                                    serverData = toServerData(serverInfo);
                                } else {
                                    serverData = toOfflineServerData(serverInfo);
                                }
                                servers.add(serverData);
                            }
                            view.showServers(servers);
                        }
                    }
                } , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // On failure only showServersError is called.
                        LoginView view = LoginPresenterImpl.this.view;
                        if (view != null)
                            view.showServersError();
                    }
                });

        disposables.add(loadServerDisposable);
    }
    
    @Override
    public void attachView(LoginView view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }

        // The device id is ensured on every attach, before the view is stored.
        this.sharedPrefs.ensureDeviceUuid();

        this.view = view;
    }

    /**
     * Builds an entry with no user data and selected set to false, so picking it leads to
     * createCharacter.
     */
    public final ServerData toOfflineServerData(ServerInfo serverInfo) {
        return new ServerData(serverInfo.getId(), serverInfo.getServerName(), null, false);
    }

    /**
     * Logs in as an existing character. A missing push token is sent as an empty string. The
     * success Action calls onLoginSuccess, and any error calls onLoginError, each only if a view
     * is still attached.
     */
    public void loginToCharacter(long characterId) {
        String pushToken = sharedPrefs.getPushToken();
        Disposable loginDisposable = userService.getUser(new UserGetBody(characterId, pushToken == null ? "" : pushToken))
                .subscribeOn(schedulerIO)
                .observeOn(schedulerUI)
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        LoginView view = LoginPresenterImpl.this.view;
                        if (view != null) {
                            view.onLoginSuccess();
                        }
                    }
                } , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        LoginView view = LoginPresenterImpl.this.view;
                        if (view != null) {
                            view.onLoginError();
                        }
                    }
                });
        disposables.add(loginDisposable);
    }

    public final ServerData toServerData(ServerInfo serverInfo) {
        DateTime lastLogin;
        
        Long lastLoginDate = serverInfo.getLastLoginDate();
        // A stored 0 means there is no login time, and now() is used instead. Any other value is
        // read as epoch milliseconds in UTC, so 1000 becomes one second after the epoch. A null
        // value also gives the current time, because Joda treats a null instant that way.
        if (lastLoginDate == null || lastLoginDate.longValue() != 0) {
            Long lastLoginDate2 = serverInfo.getLastLoginDate();
            DateTimeZone utc = DateTimeZone.UTC;
            lastLogin = new DateTime(lastLoginDate2 , utc);
        } else {
            lastLogin = DateTime.now();
        }
        
        long   id         = serverInfo.getId();
        String serverName = serverInfo.getServerName();
        Long   createid   = serverInfo.getCreatedUserId();
        // The creator id must be present; loadServers calls this method only when a character name
        // exists, but a missing id still throws a NullPointerException.
        if (createid == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        long   characterId  = createid.longValue();
        String characterName = serverInfo.getCreatedUserName();
        if (characterName == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        
        // The level is stored as text via String.valueOf.
        String characterLevel = String.valueOf(serverInfo.getCreatedUserLvl());
        
        Intrinsics.checkExpressionValueIsNotNull(lastLogin , "lastLogin");
        UserOnServerData userData = new UserOnServerData(characterId , characterName , characterLevel , lastLogin);
        // The entry is marked selected, and that flag is what sends onServerSelected to
        // loginToCharacter.
        return new ServerData(id , serverName , userData , true);
    }

    /**
     * Creates a character on the given server, sending the server id with the push token, or an
     * empty string if there is none. Success and failure reach the view the same way as in
     * loginToCharacter.
     */
    public void createCharacter(long serverId) {
        String pushToken = sharedPrefs.getPushToken();
        UserCreateBody userCreateBody = new UserCreateBody(serverId , pushToken == null ? "" : pushToken);

        Disposable loginDisposable = userService.createUser(userCreateBody)
                .subscribeOn(schedulerIO)
                .observeOn(schedulerUI)
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        LoginView view = LoginPresenterImpl.this.view;
                        if (view != null) {
                            view.onLoginSuccess();
                        }
                    }
                } , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        LoginView view = LoginPresenterImpl.this.view;
                        if (view != null)
                            view.onLoginError();
                    }
                });
        disposables.add(loginDisposable);
    }
    
    @Override
    public void detachView() {
        // clear disposes pending requests so that their callbacks do not run, and it leaves the
        // container reusable for the next attachView.
        this.disposables.clear();
        this.view = null;
    }
}
