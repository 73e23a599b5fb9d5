/*
 * Post-processes each Mars request result. It decides whether the result flows on, becomes a
 * ServerException, posts a relogin event, or triggers a silent login with the stored account and
 * password followed by a repeat of the original request. Checks run in a fixed order. Record and
 * no-login requests skip all state handling, while pass-through requests skip only the final
 * success check. retryCount lives on the handler instance and is only ever incremented, so the
 * three-attempt cap counts across every request sharing this handler.
 */
package com.belrevel.surelive;

import com.google.protobuf.Message;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.http.mars.GlobalMarsHandler;
import com.belrevel.common.http.mars.net.RequestUtils;
import com.belrevel.surelive.mvp.model.LoginModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Arrays;

public class MarsLoginRetryHandler implements GlobalMarsHandler {
    private int retryCount;

    @Override
    public Observable<Message> onRequestBefore(Message request) throws Exception {
        return Observable.just(request);
    }

    @Override
    public <T> Observable<JsonResultModel<T>> onResultResponse(JsonResultModel<T> result, Message request) throws Exception {
        if (result == null) {
            // A null result becomes ServerException(-1).
            return Observable.error(new ServerException(-1));
        }

        if (shouldSkipRelogin(request)) {
            return Observable.just(result);
        }

        // State 8 always posts a relogin event and fails with -1, before any credentials are
        // examined.
        if (result.getState() == 8) {
            EventBus.post(new LoginEvent("relogin"));
            return Observable.error(new ServerException(-1));
        }

        String account = UserSession.getAccount();
        String password = UserSession.getPassword();

        // A LoginInfo request answered with state 2 posts a relogin event and fails with that
        // state, without a retry.
        if ((request instanceof AccountProto.LoginInfo) && (result.getState() == 2)) {
            EventBus.post(new LoginEvent("relogin"));
            return Observable.error(new ServerException(result.getState()));
        }

        // Log in again with the stored credentials and repeat the request, at most three times
        if (result.getState() == 3 && StringUtils.isNotEmpty(account) && StringUtils.isNotEmpty(password) && retryCount < 3) {
            retryCount++;
            Logger.e("requestMessageLite-重新登陆->");
            // Example: state 3 with stored credentials and retryCount 0 sets the count to 1 and
            // runs loginWithToken. On success, the login data is saved and RequestUtils.get
            // resends the request through this same handler, so the new result passes these checks
            // again.
            return new LoginModel().loginWithToken(password, account).flatMap(new Function<JsonResultModel<UserProto.LoginResponse2>, ObservableSource<JsonResultModel<T>>>() {
                @Override
                public ObservableSource<JsonResultModel<T>> apply(JsonResultModel<UserProto.LoginResponse2> loginResponse) throws Exception {
                    if (loginResponse.getState() == 2) {
                        EventBus.post(new LoginEvent("relogin"));
                        // These failures return synthetic results, not errors: state -1 after a
                        // relogin, or state 2 for any other failed login. They reach the caller
                        // without passing through this handler again.
                        return Observable.just(JsonResultModel.getResult(-1, 0, null));
                    } else if (!loginResponse.isSuccess()) {
                        return Observable.just(JsonResultModel.getResult(2, 0, null));
                    }
                    UserSession.putString("user_logon_info", JsonUtils.toJson(loginResponse.getData()));
                    return RequestUtils.get(request, MarsLoginRetryHandler.this);
                }
            });
        }

        if (request instanceof LiveProto.PassThroughRequest) {
            return Observable.just(result);
        }

        // A failed result whose state is listed in IgnoredStates passes through as a normal
        // result. contains compares the boxed state against the Integer array.
        if (!result.isSuccess() && !Arrays.asList(IgnoredStates.IGNORED_STATES).contains(result.getState())) {
            return Observable.error(new ServerException(result.getState()));
        }

        return Observable.just(result);
    }

    private boolean shouldSkipRelogin(Message request) {
        return request instanceof RecordResponseProto.RecordRequest || request instanceof CommonProto.NoLoginRequest;
    }
}
