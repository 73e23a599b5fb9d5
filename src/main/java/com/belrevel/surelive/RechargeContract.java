/*
 * Declares the recharge contract. getBalance emits a bare Long with no JsonResultModel envelope,
 * which matches showBalance's boxed Long parameter.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;

import io.reactivex.Observable;

import java.util.List;

public class RechargeContract {

    public interface RechargeView extends BaseView {

        void showBalance(Long balance);

        /**
         * Options come as Recharge entities, not as a proto.
         */
        void showRechargeOptions(List<Recharge> recharges);

        /** The red packets still to open. */
        void showRedEnvelopeConfig(int count);

        void showRechargeAmount(int did);
    }

    public interface RechargeModel extends BaseModel2 {

        Observable<Long> getBalance();
    }
}
