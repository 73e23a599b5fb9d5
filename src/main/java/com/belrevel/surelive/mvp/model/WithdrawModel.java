/*
 * Implements the withdraw contract by routing calls to a ServiceModel and a WalletModel it
 * creates, and frees these together with a RedEnvelopeModel in release(); no method may be called
 * after release().
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.WithdrawContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class WithdrawModel extends BaseModel implements WithdrawContract.WithdrawContractView {

    private ServiceModel serviceModel = new ServiceModel();
    private RedEnvelopeModel redEnvelopeModel = new RedEnvelopeModel();
    private WalletModel walletModel = new WalletModel();

    /**
     * Releases the nested service, red-envelope and wallet models, nulling each so a repeated call skips
     * them, then releases the base model.
     */
    @Override
    public void release() {
        if (serviceModel != null) {
            serviceModel.release();
            serviceModel = null;
        }
        if (redEnvelopeModel != null) {
            redEnvelopeModel.release();
            redEnvelopeModel = null;
        }
        if (walletModel != null) {
            walletModel.release();
            walletModel = null;
        }
        super.release();
    }

    /**
     * Sends phoneNum, smsCode and the smsCodeOrPassword flag to serviceModel.sendSmsCode and
     * returns its Observable unchanged.
     */
    @Override
    public Observable<JsonResultModel<Object>> submitWithdraw(String phoneNum, int smsCode, boolean smsCodeOrPassword) {
        return serviceModel.sendSmsCode(phoneNum, smsCode, smsCodeOrPassword);
    }

    /**
     * bankCardOrWechat becomes WalletModel's isExpense flag: when true the user name and account
     * go into the request, when false they are dropped.
     */
    @Override
    public Observable<JsonResultModel<Object>> withdrawWithExpense(String userName, String account, String payPassword, boolean bankCardOrWechat) {
        return walletModel.expenseWithdraw(userName, account, payPassword, bankCardOrWechat);
    }

    /**
     * Forwards to WalletModel.payeeTransfer, which encrypts payPassword before building the
     * request.
     */
    @Override
    public Observable<JsonResultModel<Object>> transferToPayee(String userName, String account, int money, String payPassword) {
        return walletModel.payeeTransfer(userName, account, money, payPassword);
    }




}
