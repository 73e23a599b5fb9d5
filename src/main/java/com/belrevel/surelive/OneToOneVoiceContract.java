package com.belrevel.surelive;

/**
 * The one-to-one voice screen's view and model, as OneToOneVoicePresenter joins them.
 */
public class OneToOneVoiceContract {

    public interface VoiceView extends BaseView {
    }

    public interface VoiceModel extends BaseModel2 {
    }
}
