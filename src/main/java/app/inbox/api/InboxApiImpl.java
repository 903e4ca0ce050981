/*
 * Implements InboxApi on top of restAdapter() from RetrofitServiceBase and passes every argument
 * through unchanged. Unlike the Firebase service, it hands the base class a Subject of
 * NotLoggedDeviceResponse. It also wraps each adapter result in a base-class handler before
 * returning it: handleCompletableErrors for the Completable call and handleLoggedDeviceError for
 * the two Single calls.
 */
package app.inbox.api;

import app.device.response.NotLoggedDeviceResponse;
import app.inbox.body.CollectBody;
import app.inbox.body.InboxBody;
import app.inbox.model.InboxResponse;
import app.inbox.model.UserInboxUnreadResponse;
import app.network.api.RetrofitServiceBase;

import com.ixritro.craftandfight.networking.inbox.InboxRetrofitApi;

import io.reactivex.Completable;
import io.reactivex.subjects.Subject;
import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public final class InboxApiImpl extends RetrofitServiceBase<InboxRetrofitApi> implements InboxApi {

    @Inject
    public InboxApiImpl(OkHttpClient okHttpClient,
                        Subject<NotLoggedDeviceResponse> notLoggedDeviceSubject) {
        // Gives the base class both the HTTP client and the injected subject.
        super(okHttpClient, notLoggedDeviceSubject);
    }

    @Override
    public Class<InboxRetrofitApi> getApiClass() {
        return InboxRetrofitApi.class;
    }

    @Override
    public Completable collect(String googleToken,
                                                      String deviceUUID,
                                                      CollectBody body) {
        Completable collectCompletable = restAdapter().collect(googleToken, deviceUUID, body);
        // The Completable call gets handleCompletableErrors, while the Single calls below use
        // handleLoggedDeviceError, so a new call must use the wrapper that matches its return
        // type.
        return handleCompletableErrors(collectCompletable);
    }

    @Override
    public Single<InboxResponse> getInbox(String googleToken,
                                                                String deviceUUID,
                                                                InboxBody body) {
        Single<InboxResponse> inboxResponseWebCall = restAdapter().getInbox(googleToken, deviceUUID, body);
        // Returns the wrapped Single, so subscribers see the result only after the base handler
        // has dealt with any failure, not the raw call.
        return handleLoggedDeviceError(inboxResponseWebCall);
    }

    @Override
    public Single<UserInboxUnreadResponse> getUnreadMessages(String googleToken,
                                                                                     String deviceUUID,
                                                                                     InboxBody body) {
        Single<UserInboxUnreadResponse> unreadWebCall = restAdapter().getUnreadMessages(googleToken, deviceUUID, body);
        return handleLoggedDeviceError(unreadWebCall);
    }
}
