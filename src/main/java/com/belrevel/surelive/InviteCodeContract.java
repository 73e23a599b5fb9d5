/*
 * Declares the one request of the invite-code screen's model: sending an entered invite code, with
 * an untyped result.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * Entering an invite code.
 */
public class InviteCodeContract {

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<Object>> bindInviteCode(String inviteCode);
    }
}
