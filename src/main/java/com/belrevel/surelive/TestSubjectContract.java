package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.TestSubject;

import io.reactivex.Observable;

import java.util.List;

public class TestSubjectContract {
public interface TestSubjectView extends BaseView {
	void showCharacters(UserProto.CharacterListResponse characterListResult);

	void showSubjects(List<TestSubject> subjects);

	void showResult();
}

public interface TestSubjectModel extends BaseModel2 {
	/**
	 * Emits the CharacterListResponse that showCharacters takes.
	 */
	Observable<JsonResultModel<UserProto.CharacterListResponse>> getQuestions();

	/**
	 * Returns void, so no submission result reaches the caller.
	 */
	void submitAnswer(String id);

	Observable<List<TestSubject>> getSubjects();
}
}
