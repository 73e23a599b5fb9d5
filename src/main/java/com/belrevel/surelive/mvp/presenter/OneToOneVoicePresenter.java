/*
 * Wires the one-to-one voice view to a new OneToOneVoiceModel through BasePresenter and adds no
 * requests or state of its own.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.OneToOneVoiceContract;
import com.belrevel.surelive.mvp.model.OneToOneVoiceModel;

/**
 * Presenter for one-to-one voice call feature.
 */
public class OneToOneVoicePresenter extends BasePresenter<OneToOneVoiceContract.VoiceModel, OneToOneVoiceContract.VoiceView> {

    public OneToOneVoicePresenter(OneToOneVoiceContract.VoiceView view) {
        super(new OneToOneVoiceModel(), view);
    }
}
