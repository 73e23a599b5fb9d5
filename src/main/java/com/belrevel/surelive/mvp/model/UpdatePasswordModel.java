/*
 * Handles password changes for the account, for payments and for a room. Account password set and
 * update requests are built here with UserSession's user id, and passwords pass through
 * PasswordEncryptor. A reset is checked locally and then sent to MyModel, SMS codes go to
 * ServiceModel and room passwords go to LiveRoomModel. The class implements the contract's
 * Presenter interface and owns the three children, which onDestroy releases in declaration order
 * before base cleanup.
 */
package com.belrevel.surelive.mvp.model;

import android.text.TextUtils;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.surelive.ChatLimitMessages;
import com.belrevel.surelive.PasswordEncryptor;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.UpdatePasswordContract;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.WalletProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class UpdatePasswordModel extends BaseModel implements UpdatePasswordContract.Presenter {

  private MyModel myModel = new MyModel();
  private ServiceModel serviceModel = new ServiceModel();
  private LiveRoomModel liveRoomModel = new LiveRoomModel();

  @Override
  public void onDestroy() {
    if (myModel != null) {
      myModel.onDestroy();
      myModel = null;
    }

    if (serviceModel != null) {
      serviceModel.onDestroy();
      serviceModel = null;
    }

    if (liveRoomModel != null) {
      liveRoomModel.onDestroy();
      liveRoomModel = null;
    }

    super.onDestroy();
  }

  @Override
  public Observable<JsonResultModel<Object>> setPassword(String password) {
    ReportProtos.UpdatePasswordRequest.Builder request = ReportProtos.UpdatePasswordRequest.newBuilder();
    request.setUserId(UserSession.getUserId());
    // An empty old password is sent without encryption, unlike updatePassword, which encrypts both
    // passwords.
    request.setOldPassword("");
    request.setNewPassword(PasswordEncryptor.encrypt(password));
    return sendRequest(request.build());
  }

  @Override
  public Observable<JsonResultModel<Object>> updatePassword(String oldPassword, String newPassword) {
    ReportProtos.UpdatePasswordRequest.Builder request = ReportProtos.UpdatePasswordRequest.newBuilder();
    request.setUserId(UserSession.getUserId());
    request.setOldPassword(PasswordEncryptor.encrypt(oldPassword));
    request.setNewPassword(PasswordEncryptor.encrypt(newPassword));
    return sendRequest(request.build());
  }

  @Override
  public Observable<JsonResultModel<Object>> resetPassword(final String code, final String password, final String confirmPassword) {

    // Observable.just("") gives a deferred place to run the checks. They run on subscription, and
    // a failure arrives as onError instead of a thrown exception. The emitted value itself is
    // ignored.
    return Observable.just("").switchMap(new Function<String, ObservableSource<JsonResultModel<Object>>>() {
      @Override
      public ObservableSource<JsonResultModel<Object>> apply(String s) throws Exception {
        // Checks run in order and stop at the first failure, each emitting a ServerException with
        // code 5000 and a user-facing message. The order is an empty code, then empty or invalid
        // passwords, then a mismatch. Example: with code "1234" and two different passwords that
        // both pass isValidPassword, the third error is emitted.
        if (TextUtils.isEmpty(code)) {
          return Observable.error(new ServerException(5000, "请输入验证码"));
        }

        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)
          || !ChatLimitMessages.isValidPassword(password) || !ChatLimitMessages.isValidPassword(confirmPassword)) {
          return Observable.error(new ServerException(5000, "请输入6-16位字母数字组合密码"));
        }

        if (!password.equals(confirmPassword)) {
          return Observable.error(new ServerException(5000, "两次输入密码不一致！"));
        }

        // The password goes to MyModel as entered, with no encryption here, unlike setPassword and
        // updatePassword.
        return myModel.resetPassword(code, password);
      }
    });

  }

  @Override
  public Observable<JsonResultModel<Object>> setPayPassword(String code, String password) {
    WalletProto.WalletSetPayPasswordRequest.Builder request = WalletProto.WalletSetPayPasswordRequest.newBuilder();
    // A null code is left unset, so a pay password can be set with or without a code. The password
    // itself is always encrypted.
    if (code != null) {
      request.setCode(code);
    }
    return sendRequest(request.setPassword(PasswordEncryptor.encrypt(password)).build());
  }

  @Override
  public Observable<JsonResultModel<Object>> sendSmsCode(String phoneNumber, int msgType, boolean noCheck) {
    return serviceModel.sendSmsCode(phoneNumber, msgType, noCheck);
  }

  @Override
  public Observable<JsonResultModel<Object>> updateRoomPassword(String photoId, String password) {
    // The child's updatePassword takes the password first and the photo id second.
    return liveRoomModel.updatePassword(password, photoId);
  }
}
