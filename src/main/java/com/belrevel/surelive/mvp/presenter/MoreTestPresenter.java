/*
 * Loads test subjects and a character summary from MoreTestModel, and forwards keyword recording
 * to it. Neither request sets a scheduler or registers a disposable here, so threading follows
 * whatever the model's observables use.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.TestSubjectContract;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.MoreTestModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.TestSubject;

import java.util.List;

public class MoreTestPresenter extends BasePresenter<TestSubjectContract.TestSubjectModel, TestSubjectContract.TestSubjectView> {

    public MoreTestPresenter(TestSubjectContract.TestSubjectView view) {
        super(new MoreTestModel(), view);
    }

    public void loadTestSummary() {
        mModel.fetchTestSummary()
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.CharacterListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.CharacterListResponse> data) {
                        // Passes whatever getData returns straight to the view, null included,
                        // without checking isSuccess or mView.
                        mView.showSameCharacters(data.getData());
                    }
                });
    }

    public void loadTestSubjects() {
        mModel.fetchTestSubjects()
                .subscribe(new ResponseSubscriber<List<TestSubject>>() {
                    @Override
                    public void onSuccess(List<TestSubject> data) {
                        if (mView == null)
                            return;
                        // A null or empty list and a failed request both end in showEmptyState, so
                        // showTests is only called with at least one item.
                        if (data == null || data.size() <= 0)
                            mView.showEmptyState();
                        else
                            mView.showTests(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showEmptyState();
                    }
                });
    }

    public void recordKeyword(String keyword) {
        mModel.recordKeyword(keyword);
    }
}
