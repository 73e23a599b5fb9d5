/*
 * Edit-profile screen. The nickname box is first filled from the locally stored name. initData
 * then requests the profile on an IO thread and, on the main thread, overwrites all four boxes
 * with the first returned entry. onSave sends the trimmed fields with the user id. When the server
 * accepts them, it stores the new name locally, flags the user info for reload, posts a task event
 * if the screen was opened for a task, and closes.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.DynamicPublishedEvent;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.RetrofitFactory;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserApi;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑资料: the user's nickname, signature, city and age, filled in from the user's profile and
 * saved through the user API (修改用户资料). An empty nickname is not sent.
 */
public class UserInfoEditActivity extends BaseActivity {
    /**
     * These fields are assigned by UserInfoEditActivity_ViewBinding, and its unbind sets them back
     * to null.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_slogan)
    EditText etSlogan;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_age)
    EditText etAge;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info_edit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.txt_edit_info_title);
        // The cached name shows at once, so the box is not blank while the profile request is
        // still running.
        etNickname.setText(AppSettings.getNickName());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The request runs on an IO thread and its result comes back on the main thread, because
        // the callback writes to views.
        new CommonUserInfoModel().fetchUserInfo(UserSession.getUserId(), CommonUserInfoModel.ALL_FIELDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> result) {
                        // When the data is missing or the list is empty, nothing is overwritten
                        // and the cached nickname stays in the box.
                        if (result.getData() != null && result.getData().getListCount() > 0) {
                            UserProto.UserInfo3 info = result.getData().getList(0);
                            etNickname.setText(info.getNickName());
                            etSlogan.setText(info.getSlogan());
                            etCity.setText(info.getPosition());
                            // An age of zero or less leaves the box empty instead of showing a
                            // number: age 0 gives "", age 25 gives "25".
                            etAge.setText(info.getAge() > 0 ? String.valueOf(info.getAge()) : "");
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.tv_save)
    void onSave() {
        // Trimmed, so a name made only of spaces counts as empty; for example "  " becomes "" and
        // is rejected with a toast.
        final String nickName = etNickname.getText().toString().trim();
        if (StringUtils.isEmpty(nickName)) {
            ToastUtil.show(R.string.txt_edit_info_empty_name);
            return;
        }
        // Every value goes as a string exactly as typed after trimming, so an empty age box sends
        // "" for age.
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        params.put("nickName", nickName);
        params.put("slogan", etSlogan.getText().toString().trim());
        params.put("position", etCity.getText().toString().trim());
        params.put("age", etAge.getText().toString().trim());
        RetrofitFactory.createService(UserApi.class).updateUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onResult(JsonResultModel<Object> result) {
                        // The local name is changed only after the server accepts the update, so a
                        // failed save leaves AppSettings as it was.
                        if (result.isSuccess()) {
                            AppSettings.setNickName(nickName);
                            // the profile page this was opened from loads the user again when it comes back
                            App.needRefreshUserInfo = true;
                            ToastUtil.show(R.string.txt_edit_info_saved);
                            // This happens only when the boolean extra "task" is true. The event
                            // takes the task_id and task_info extras, which are null if they were
                            // not put in the intent.
                            if (getIntent().getBooleanExtra("task", false)) {
                                EventBus.post(new DynamicPublishedEvent(getIntent().getStringExtra("task_id"), getIntent().getStringExtra("task_info")));
                            }
                            finish();
                        } else {
                            // A rejected result and a failed request (onFail below) show the same
                            // message and keep the screen open, so the user can save again.
                            ToastUtil.show(R.string.txt_edit_info_failed);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.show(R.string.txt_edit_info_failed);
                    }
                });
    }
}
