/*
 * Supplies the test subject screen. The test list comes from ConfigRepository's static table,
 * while the same-character summary and the record of an opened test go through the inherited
 * request.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.TestSubjectContract;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.TestSubject;

import io.reactivex.Observable;

import java.util.List;

/**
 * The personality tests: the tests on offer (the static table), the users who share the user's
 * result, and the tests the user opened.
 */
public class MoreTestModel extends BaseModel implements TestSubjectContract.TestSubjectModel {

    @Override
    public Observable<JsonResultModel<UserProto.CharacterListResponse>> fetchTestSummary() {
        return request(UserReqProto.SameCharacterRequest.newBuilder().build());
    }

    @Override
    public void recordKeyword(String subjectId) {
        // Fire and forget: the method subscribes at once with an empty onResult, so the answer is
        // dropped and the caller learns nothing of success. Errors are left to ResultObserver's
        // own handling.
        Observable<JsonResultModel<Object>> recorded = request(UserReqProto.TestRecordRequest.newBuilder().setSubjectId(subjectId).build());
        recorded.subscribe(new ResultObserver<JsonResultModel<Object>>() {
            @Override
            public void onResult(JsonResultModel<Object> result) {
            }
        });
    }

    @Override
    public Observable<List<TestSubject>> fetchTestSubjects() {
        // Returned as ConfigRepository gives it, with no filtering or sorting here.
        return ConfigRepository.getTestSubjects();
    }
}
