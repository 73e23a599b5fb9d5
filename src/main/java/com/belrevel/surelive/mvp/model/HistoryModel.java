/*
 * Gathers data for the record screens: bills, expenses, income, daily and red-envelope statistics,
 * bag, red-envelope and recharge records, and user infos. Each call is forwarded to one of five
 * owned child models, with no conversion of its own. Errors and threading are therefore whatever
 * the child and BaseModel give. release frees and nulls all five children, after which any method
 * here would throw NullPointerException.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.BagRecordProto;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.RechargeResultProto;
import com.belrevel.surelive.RedPacketRecordProto;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.HistoryContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class HistoryModel extends BaseModel implements HistoryContract.Model {

    private LiveRoomModel liveRoomModel = new LiveRoomModel();
    private BagModel bagModel = new BagModel();
    private RedEnvelopeModel redEnvelopeModel = new RedEnvelopeModel();
    private RechargeModel rechargeModel = new RechargeModel();
    private MyModel myModel = new MyModel();

    @Override
    public void release() {
        // Children are released in field order, then the base; the null checks make a repeated
        // release harmless.
        if (liveRoomModel != null) {
            liveRoomModel.release();
            liveRoomModel = null;
        }
        if (bagModel != null) {
            bagModel.release();
            bagModel = null;
        }
        if (redEnvelopeModel != null) {
            redEnvelopeModel.release();
            redEnvelopeModel = null;
        }
        if (rechargeModel != null) {
            rechargeModel.release();
            rechargeModel = null;
        }
        if (myModel != null) {
            myModel.release();
            myModel = null;
        }
        super.release();
    }

    @Override
    public Observable<JsonResultModel<GiftMessageProto.BillList>> getBillListByRow(String date, String lastId, int row, String roomId) {
        return liveRoomModel.getBillListByRow(date, lastId, row, roomId);
    }

    @Override
    public Observable<JsonResultModel<GiftMessageProto.ExpenseList>> getExpenseList(String date, String lastId, int row, String roomId) {
        return liveRoomModel.getExpenseList(date, lastId, row, roomId);
    }

    @Override
    public Observable<JsonResultModel<GiftMessageProto.IncomeList>> getIncomeList(String date, String lastId, int row, String roomId) {
        return liveRoomModel.getIncomeList(date, lastId, row, roomId);
    }

    @Override
    public Observable<JsonResultModel<RedPacketCenterProto.DailyStatistics>> getDailyStatistics(String startDate, String endDate) {
        return liveRoomModel.getDailyStatistics(startDate, endDate);
    }

    @Override
    public Observable<JsonResultModel<BagRecordProto.BagRecordList>> getBagRecords(String monthDate, String lastId, int row, String roomId) {
        // Bag records come from BagModel rather than LiveRoomModel, though the argument shape
        // matches the wallet lists.
        return bagModel.getBagRecords(monthDate, lastId, row, roomId);
    }

    @Override
    public Observable<JsonResultModel<RedPacketCenterProto.DailyStatistics>> getRedEnvelopeStatistics(String startDate, String endDate) {
        // Red-envelope statistics use the same DailyStatistics reply type as getDailyStatistics,
        // but come from RedEnvelopeModel.getStatistics.
        return redEnvelopeModel.getStatistics(startDate, endDate);
    }

    @Override
    public Observable<JsonResultModel<RedPacketRecordProto.RedPacketRecordList>> getRedEnvelopeRecords(String date, String detail, String lastId) {
        return redEnvelopeModel.getRecords(date, detail, lastId);
    }

    @Override
    public Observable<JsonResultModel<RechargeResultProto.RechargeRecordList>> getRechargeRecords(String startDate, String endDate, int row, String attach) {
        // attach is forwarded to RechargeModel as is; this class never reads it.
        return rechargeModel.getRechargeRecords(startDate, endDate, row, attach);
    }

    @Override
    public Observable<JsonResultModel<UserInfoProto.UserInfoList>> getUserInfos(List<String> userIds, long needVipInfo) {
        // needVipInfo is a long passed through to MyModel unchanged.
        return myModel.getUserInfos(userIds, needVipInfo);
    }
}
