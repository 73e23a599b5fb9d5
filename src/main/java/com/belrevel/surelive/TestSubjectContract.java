/*
 * Pairs a test screen with a model that fetches the test subjects and a character list summary,
 * and records a keyword by id. The view shows both lists and has an optional empty state.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.TestSubject;

import io.reactivex.Observable;

import java.util.List;

public class TestSubjectContract {
public interface TestSubjectView extends BaseView {
	void showSameCharacters(UserProto.CharacterListResponse characterListResult);

	void showTests(List<TestSubject> subjects);

	/**
	 * Defaults to a no-op, so a view overrides it only if it shows an empty state.
	 */
	default void showEmptyState() {
	}
}

public interface TestSubjectModel extends BaseModel2 {
	/**
	 * Emits the CharacterListResponse that showSameCharacters takes: users whose test result is the
	 * user's.
	 */
	Observable<JsonResultModel<UserProto.CharacterListResponse>> fetchTestSummary();

	void recordKeyword(String id);

	Observable<List<TestSubject>> fetchTestSubjects();
}
}
