/*
 * Loads the medal list from MedalModel into the view and passes medal edits back to the model.
 * loadMedals shows the fetched list, or null on error when a view is attached; updateMedals hands
 * the new list straight to saveMedals.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.MedalContract;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.mvp.model.MedalModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.Medal;

import java.util.List;

public class MedalPresenter extends BasePresenter<MedalContract.MedalModel2, MedalContract.MedalView> {
    public MedalPresenter(MedalContract.MedalView view) {
        super(new MedalModel(), view);
    }

    public void loadMedals() {
        MedalContract.MedalModel2 model = mModel;
        model.fetchMedals()
                .subscribe(new ResponseSubscriber<List<Medal>>() {
                    @Override
                    public void onSuccess(List<Medal> medals) {
                        mView.showMedals(medals);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        mView.showMedals(null);
                    }
                });
    }

    public void updateMedals(List<String> newMedals) {
        MedalContract.MedalModel2 model = mModel;
        model.saveMedals(newMedals);
    }
}
