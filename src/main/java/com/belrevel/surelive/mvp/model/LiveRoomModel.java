/*
 * Wraps the wallet endpoints, one protobuf request each, sent through BaseModel.request with the
 * reply returned untouched. It keeps no state, so calls may come in any order. ConvertModel,
 * HistoryModel and HistoryRecordModel each hold an instance and forward to it. Protobuf builder
 * setters reject null, so string arguments must be non-null except where a TextUtils.isEmpty check
 * guards the field.
 */
package com.belrevel.surelive.mvp.model;

import android.text.TextUtils;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.WalletResultProto;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.PasswordEncryptor;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * 聊天流水和余额，充值模块接口model
 */
public class LiveRoomModel extends BaseModel {

    /**
     * 获取余额
     *
     * @return
     */
    public Observable<JsonResultModel<GiftMessageProto.EarningsInfo>> getBalanceData() {
        // Sends an empty GetBalanceReq; ConvertModel.getBalance reduces the reply to a long.
        return request(WalletResultProto.GetBalanceReq.newBuilder().build());
    }

    /**
     * 获取我的钱包信息
     *
     * @return
     */
    public Observable<JsonResultModel<RedPacketCenterProto.WalletInfo>> getWalletInfo() {
        return request(WalletResultProto.GetWalletInfoReq.newBuilder().build());
    }

    /**
     * 获取支付方式
     *
     * @return
     */
    public Observable<JsonResultModel<GiftMessageProto.BrokerStatusInfo>> getPayRecords() {
        return request(WalletResultProto.GetPayRecordsReq.newBuilder().build());
    }

    /**
     * 获取账户详情
     *
     * @return
     */
    public Observable<JsonResultModel<GiftMessageProto.OnMicInfo>> getAccountDetail() {
        return request(WalletResultProto.GetAccountDetailReq.newBuilder().build());
    }

    /**
     * 获取房间相关设置
     *
     * @return
     */
    public Observable<JsonResultModel<GiftMessageProto.GuildSignInfo>> getRoomSettings() {
        return request(WalletResultProto.GetRoomSettingsReq.newBuilder().build());
    }

    /**
     * 获取实名认证状态
     *
     * @return
     */
    public Observable<JsonResultModel<GiftMessageProto.RealNameStatus>> getRealNameStatus() {
        return request(WalletResultProto.GetRealNameStatusReq.newBuilder().build());
    }

    /**
     * 实名认证请求
     */
    public Observable<JsonResultModel<RedPacketCenterProto.ActionResult>> realNameAuth(String certName, String certNo) {
        WalletResultProto.RealNameAuthReq.Builder builder = WalletResultProto.RealNameAuthReq.newBuilder();
        // userCertify is always true here; the name and certificate number go as given.
        builder.setCertName(certName)
                .setCertNo(certNo)
                .setUserCertify(true);
        return request(builder.build());
    }

    /**
     * 查询提现状态
     */
    public Observable<JsonResultModel<Object>> queryWithdrawStatus(String bizNo) {
        WalletResultProto.QueryWithdrawReq.Builder builder = WalletResultProto.QueryWithdrawReq.newBuilder();
        // As with realNameAuth, userCertify is always set to true alongside the business number.
        builder.setBizNo(bizNo)
                .setUserCertify(true);
        return request(builder.build());
    }

    /**
     * 提现到支付宝
     */
    public Observable<JsonResultModel<Object>> withdrawToAccount(String realName, String alipayAccount, String verifyCode, int amount) {
        WalletResultProto.WithdrawReq.Builder builder = WalletResultProto.WithdrawReq.newBuilder();
        builder.setPayeeRealName(realName);
        builder.setPayeeAccount(alipayAccount);
        builder.setSmsCode(verifyCode);
        // The amount is an int sent as given, with no range or sign check here; verifyCode goes
        // into the SMS code field.
        builder.setAmount(amount);
        return request(builder.build());
    }

    /**
     * 获取到账记录
     *
     * @param startDate
     * @param endDate
     * @param lastId
     * @return
     */
    public Observable<JsonResultModel<GiftMessageProto.BillRecordList>> getBillList(String startDate, String endDate, String lastId) {
        WalletResultProto.GetBillListReq.Builder builder = WalletResultProto.GetBillListReq.newBuilder();
        builder.setStartDate(startDate);
        builder.setEndDate(endDate);
        // The page length is fixed at 10 here, whereas getBillListByRow takes it from the caller.
        builder.setRow(10);
        builder.setLastId(lastId);
        return request(builder.build());
    }

    /**
     * 获取到账记录
     *
     * @param startDate
     * @param endDate
     * @param lastId
     * @return
     */
    public Observable<JsonResultModel<GiftMessageProto.BillList>> getBillListByRow(String startDate, String endDate, int row, String lastId) {
        WalletResultProto.GetBillListByRowReq.Builder builder = WalletResultProto.GetBillListByRowReq.newBuilder();
        builder.setStartDate(startDate);
        builder.setEndDate(endDate);
        builder.setRow(row);
        builder.setLastId(lastId);
        return request(builder.build());
    }

    /**
     * 查询每日统计
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public Observable<JsonResultModel<RedPacketCenterProto.DailyStatistics>> getDailyStatistics(String startDate, String endDate) {
        WalletResultProto.GetDailyStatisticsReq.Builder builder = WalletResultProto.GetDailyStatisticsReq.newBuilder();
        builder.setStartDate(startDate);
        builder.setEndDate(endDate);
        return request(builder.build());
    }

    /**
     * 获取收入明细
     *
     * @param startDate
     * @param endDate
     * @param lastId
     * @return
     */
    public Observable<JsonResultModel<GiftMessageProto.IncomeList>> getIncomeList(String startDate, String endDate, int row, String lastId) {
        WalletResultProto.GetIncomeListReq.Builder builder = WalletResultProto.GetIncomeListReq.newBuilder();
        builder.setStartDate(startDate);
        builder.setEndDate(endDate);
        builder.setRow(row);
        builder.setLastId(lastId);
        return request(builder.build());
    }

    /**
     * 获取支出明细
     *
     * @param startDate
     * @param endDate
     * @param row
     * @param lastId
     * @return
     */
    public Observable<JsonResultModel<GiftMessageProto.ExpenseList>> getExpenseList(String startDate, String endDate, int row, String lastId) {
        WalletResultProto.GetExpenseListReq.Builder builder = WalletResultProto.GetExpenseListReq.newBuilder();
        builder.setStartDate(startDate);
        builder.setEndDate(endDate);
        builder.setRow(row);
        builder.setLastId(lastId);
        return request(builder.build());
    }

    /**
     * 月明细
     *
     * @param month
     * @param dateRange
     * @param roomId
     * @param date
     * @return
     */
    public Observable<JsonResultModel<GiftMessageProto.RecordListResponse>> getMonthlyRecords(String month, int dateRange, String roomId, String date) {
        WalletResultProto.GetMonthlyRecordsReq.Builder builder = WalletResultProto.GetMonthlyRecordsReq.newBuilder();
        builder.setYm(month);
        builder.setType(dateRange);
        // roomId is optional: null or empty leaves the field unset instead of reaching the
        // protobuf setter.
        if (!TextUtils.isEmpty(roomId)) {
            builder.setRoomId(roomId);
        }
        // The date argument becomes the lastId field, and the row count is fixed at 20.
        builder.setLastId(date);
        builder.setRow(20);
        return request(builder.build());
    }

    /**
     * 获取充值列表
     *
     * @param start
     * @return
     */
    public Observable<JsonResultModel<GiftMessageProto.AnchorListInfo>> getRechargeList(int start) {
        WalletResultProto.GetRechargeListReq.Builder builder = WalletResultProto.GetRechargeListReq.newBuilder();
        builder.setStart(start);
        return request(builder.build());
    }

    /**
     * 设置用户状态
     */
    public Observable<JsonResultModel<Object>> setUserStatus(String userId, int amount) {
        WalletResultProto.SetUserStatusReq.Builder builder = WalletResultProto.SetUserStatusReq.newBuilder();
        builder.setUserId(userId);
        // The amount argument is written as the status value.
        builder.setStatus(amount);
        return request(builder.build());
    }

    /**
     * 修改支付密码
     *
     * @param oldPassword
     * @param newPassword
     * @return
     */
    public Observable<JsonResultModel<Object>> updatePassword(String oldPassword, String newPassword) {
        WalletResultProto.UpdatePasswordReq.Builder builder = WalletResultProto.UpdatePasswordReq.newBuilder();
        // The old password is sent only after passing through PasswordEncryptor.encrypt, never in
        // the form given.
        builder.setPassword(PasswordEncryptor.encrypt(oldPassword));
        // Only with a non-empty newPassword does the request also carry the session phone number
        // and put newPassword into the SMS code field. Otherwise just the encrypted password is
        // sent.
        if (!TextUtils.isEmpty(newPassword)) {
            builder.setPhoneNumber(UserSession.getPhoneNumber());
            builder.setSmsCode(newPassword);
        }
        return request(builder.build());
    }
}
