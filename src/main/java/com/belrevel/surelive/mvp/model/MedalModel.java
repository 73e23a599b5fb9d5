package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.MedalContract;
import com.belrevel.surelive.ProfileProto;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.Medal;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The user's medals: those the server says the user owns, described by the static medal table,
 * with the time left (an expired one has 0) and whether each is worn, delivered on the main thread
 * where the medal screen shows them; and the choice of medals to wear.
 */
public class MedalModel extends BaseModel implements MedalContract.MedalModel2 {

    @Override
    public Observable<List<Medal>> fetchMedals() {
        Observable<JsonResultModel<ProfileProto.MedalListResponse>> owned = request(ProfileProto.MedalListRequest.newBuilder().build());
        return Observable.zip(owned, ConfigRepository.fetchMedals(), (answer, catalogue) -> {
            if (!answer.isSuccess()) {
                throw new ServerException(answer.getState());
            }
            List<Medal> medals = new ArrayList<>();
            if (answer.getData() == null) {
                return medals;
            }
            for (ProfileProto.MedalItem item : answer.getData().getListList()) {
                for (Medal known : catalogue) {
                    if (item.getMedalId().equals(known.getMedalid())) {
                        medals.add(toMedal(known, item));
                    }
                }
            }
            return medals;
        }).observeOn(AndroidSchedulers.mainThread());
    }

    private static Medal toMedal(Medal known, ProfileProto.MedalItem item) {
        Medal medal = new Medal(known.getIds(), known.getMedalid(), known.getMedalname(), known.getDescription(), known.getUpdatedate());
        medal.setRemainTime(item.getRemainTime());
        medal.setOverTime(item.getRemainTime() == 0 ? "已过期"
                : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(item.getOverTime())) + "到期");
        medal.setIsNew(item.getIsNew());
        medal.setSelect(item.getUse());
        return medal;
    }

    /**
     * Sends the choice; the server keeps it (the mine tab shows it at its next load).
     */
    @Override
    public void saveMedals(List<String> medalIds) {
        Observable<JsonResultModel<Object>> saved = request(ProfileProto.UseMedalRequest.newBuilder().addAllMedalIds(medalIds).build());
        saved.subscribe(new ResultObserver<JsonResultModel<Object>>() {
            @Override
            public void onResult(JsonResultModel<Object> result) {
            }
        });
    }

    /**
     * The medals another user wears, in the order worn, described by the static medal table.
     */
    public Observable<List<Medal>> getMedals(UserInfoProto.UserInfo userInfo) {
        final List<String> medalIds = userInfo.getUseMedalsList();
        return ConfigRepository.fetchMedals().map(catalogue -> {
            List<Medal> worn = new ArrayList<>();
            for (String id : medalIds) {
                for (Medal medal : catalogue) {
                    if (id.equals(medal.getMedalid())) {
                        worn.add(medal);
                    }
                }
            }
            return worn;
        });
    }
}
