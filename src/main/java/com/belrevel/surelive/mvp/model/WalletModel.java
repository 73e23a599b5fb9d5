/*
 * Builds wallet requests for transfers, recharge confirm, cancel and withdraw, and expense
 * withdrawal, and sends each through the inherited request() method, returning its Observable.
 * Each method fills one builder and calls request() once, and no state is kept between calls.
 * Every method runs the pay password through PasswordEncryptor.encrypt and puts that result, not
 * the raw argument, into the request.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.PasswordEncryptor;
import com.belrevel.surelive.WalletProto;
import com.belrevel.surelive.WalletResultProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class WalletModel extends BaseModel {
    /**
     * Sets payee real name, account, amount and encrypted password; payeeTransfer fills the same
     * four fields in the same way but builds a different request type.
     */
    public Observable<JsonResultModel<Object>> transferToAccount(String userName, String account, int money, String payPassword) {
        WalletProto.WalletTransferRequest.Builder walletTransferRequest = WalletProto.WalletTransferRequest.newBuilder();
        walletTransferRequest.setPayeeRealName(userName).setPayeeAccount(account).setAmount(money).setPassword(PasswordEncryptor.encrypt(payPassword));
        return request(walletTransferRequest.build());
    }

    /**
     * Unlike the other recharge calls, this one is typed to return a WalletResult in the response
     * body rather than Object.
     */
    public Observable<JsonResultModel<WalletResultProto.WalletResult>> confirmRecharge(String rechargeId, String payPassword) {
        WalletProto.WalletRechargeConfirmRequest.Builder builder = WalletProto.WalletRechargeConfirmRequest.newBuilder();
        builder.setRechargeId(rechargeId).setPassword(PasswordEncryptor.encrypt(payPassword));
        return request(builder.build());
    }


    /**
     * uid fills targetId and fromRechargeId fills rechargeId; the amount goes to setMoney here,
     * not setAmount as in the payee transfers.
     */
    public Observable<JsonResultModel<Object>> transferToRecharge(String uid, String fromRechargeId, int money, String payPassword) {
        WalletProto.WalletTransferToRechargeRequest.Builder walletTransferRequest = WalletProto.WalletTransferToRechargeRequest.newBuilder();
        walletTransferRequest.setTargetId(uid).setRechargeId(fromRechargeId).setMoney(money).setPassword(PasswordEncryptor.encrypt(payPassword));
        return request(walletTransferRequest.build());
    }

    /**
     * balance is sent as the money field as given; nothing here reads or checks a current balance.
     */
    public Observable<JsonResultModel<Object>> withdrawRecharge(String rechargeId, int balance, String payPassword) {
        WalletProto.WalletWithdrawRechargeRequest.Builder builder = WalletProto.WalletWithdrawRechargeRequest.newBuilder();
        builder.setRechargeId(rechargeId).setMoney(balance).setPassword(PasswordEncryptor.encrypt(payPassword));
        return request(builder.build());
    }

    public Observable<JsonResultModel<Object>> payeeTransfer(String userName, String account, int money, String payPassword) {
        WalletProto.WalletPayeeTransferRequest.Builder walletTransferRequest = WalletProto.WalletPayeeTransferRequest.newBuilder();
        walletTransferRequest.setPayeeRealName(userName).setPayeeAccount(account).setAmount(money).setPassword(PasswordEncryptor.encrypt(payPassword));
        return request(walletTransferRequest.build());
    }

    /**
     * rechargeTicket fills the request's rechargeId field.
     */
    public Observable<JsonResultModel<Object>> cancelRecharge(String rechargeTicket, String payPassword) {
        WalletProto.WalletCancelRechargeRequest.Builder walletTransferRequest = WalletProto.WalletCancelRechargeRequest.newBuilder();
        walletTransferRequest.setRechargeId(rechargeTicket).setPassword(PasswordEncryptor.encrypt(payPassword));
        return request(walletTransferRequest.build());
    }

    /**
     * Only this transfer takes a float amount, so fractional values reach the request, while the
     * other transfer methods take whole int amounts.
     */
    public Observable<JsonResultModel<Object>> transferAmount(String payeeRealName, String payeeAccount, float amount, String password) {
        WalletProto.WalletTransferAmountRequest.Builder walletTransferAmountRequest = WalletProto.WalletTransferAmountRequest.newBuilder();
        walletTransferAmountRequest.setPayeeRealName(payeeRealName).setPayeeAccount(payeeAccount).setAmount(amount).setPassword(PasswordEncryptor.encrypt(password));
        return request(walletTransferAmountRequest.build());
    }

    /**
     * isExpense is always set; payee name and account are added only when it is true, so with
     * false both arguments are ignored and never read.
     */
    public Observable<JsonResultModel<Object>> expenseWithdraw(String payeeRealName, String payeeAccount, String password, boolean isExpense) {
        WalletProto.WalletExpenseWithdrawRequest.Builder walletExpenseWithdrawRequest = WalletProto.WalletExpenseWithdrawRequest.newBuilder();
        walletExpenseWithdrawRequest.setIsExpense(isExpense).setPassword(PasswordEncryptor.encrypt(password));
        if (isExpense) {
            walletExpenseWithdrawRequest.setPayeeRealName(payeeRealName).setPayeeAccount(payeeAccount);
        }
        return request(walletExpenseWithdrawRequest.build());
    }
}
