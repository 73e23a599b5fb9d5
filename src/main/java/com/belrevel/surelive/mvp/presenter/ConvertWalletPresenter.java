package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.RechargeContract.RechargeModel;
import com.belrevel.surelive.RechargeContract.RechargeView;
import com.belrevel.surelive.RedEnvelopeProto.PullBlackResponse;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.mvp.model.ConvertModel;
import com.belrevel.surelive.mvp.model.RedEnvelopeModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses ConvertModel as its RechargeModel. The red envelope model is created only on first
 * use.
 */
public class ConvertWalletPresenter extends BasePresenter<RechargeModel, RechargeView> {
  private RedEnvelopeModel redEnvelopeModel;

  public ConvertWalletPresenter(RechargeView iView) {
    super(new ConvertModel(), iView);
  }

  /**
   * Fetches the balance on io and shows it on the main thread, only while a view exists.
   */
  public void loadWalletBalance() {
    model.getBalance()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResponseSubscriber<Long>() {
          @Override
          public void onSuccess(Long balance) {
            if (view != null) {
              view.showBalance(balance);
            }
          }
        });
  }

  /**
   * Keeps only non-null recharge entries whose os is "1". The filtering runs in map on io, and an
   * empty result is still passed to the view.
   */
  public void loadRechargeOptions() {
    new ConfigRepository();
    ConfigRepository.getRechargeList()
        .map(new Function<List<Recharge>, List<Recharge>>() {
          @Override
          public List<Recharge> apply(List<Recharge> recharges) throws Exception {
            return toValidRecharges(recharges);
          }

          private List<Recharge> toValidRecharges(List<Recharge> recharges) throws Exception {
            List<Recharge> results = new ArrayList<Recharge>();
            int count = recharges.size();
            for (int i = 0; i < count; i++) {
              Recharge recharge = recharges.get(i);
              if (recharge != null && "1".equals(recharge.getOs())) {
                results.add(recharge);
              }
            }
            return results;
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResultObserver() {
          @Override
          public void onResult(Object result) {
            handleRecharges((List<Recharge>)result);
          }

          void handleRecharges(List<Recharge> recharges) {
            if (view != null) {
              view.showRechargeOptions(recharges);
            }
          }
        });
  }

  /**
   * The model is created once and reused on later calls.
   */
  public void loadRedEnvelopeConfig() {
    if (redEnvelopeModel == null) {
      redEnvelopeModel = new RedEnvelopeModel();
    }
    redEnvelopeModel.getRedPackets()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResponseSubscriber<JsonResultModel<PullBlackResponse>>() {
          @Override
          public void onSuccess(JsonResultModel<PullBlackResponse> model) {
            if (view != null) {
              view.showRedEnvelopeConfig(model.getData().getData());
            }
          }
        });
  }
}
