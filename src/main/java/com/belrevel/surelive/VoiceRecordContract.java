package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.RandomThesaurus;

/**
 * The voice card recorder: RecordPresenter uploads the recording, publishes it as a voice moment
 * and draws a random topic to read out.
 */
public class VoiceRecordContract {

    public interface View extends BaseView {
        void onPublishSuccess();

        void showThesaurus(RandomThesaurus thesaurus);
    }

    public interface Model extends BaseModel2 {
    }
}
