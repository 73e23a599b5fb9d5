/*
 * Package-private helper that builds three wallet requests and sends each through the inherited
 * sendRequest: recharge info, a bill page and recharge records. The two list calls take a date
 * range and a row count plus a paging value: lastId for bills and attach for records.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.HistoryRequestProto;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RechargeProto;
import com.belrevel.surelive.RechargeResultProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

class RechargeModel extends BaseModel {

  Observable<JsonResultModel<RechargeResultProto.RechargeInfo>> getRechargeInfo() {
    return sendRequest(RechargeProto.RechargeRequest.newBuilder().build());
  }

  /**
   * 收支流水
   */
  Observable<JsonResultModel<RechargeResultProto.RechargePage>> getBillPage(String startDate, String endDate, int row, String lastId) {
    RechargeProto.BillPageRequest.Builder request = RechargeProto.BillPageRequest.newBuilder();
    request.setStartDate(startDate);
    request.setEndDate(endDate);
    request.setRow(row);
    // lastId carries the cursor from the previous page. Protobuf setters reject null, so even the
    // first page needs a non-null value here.
    request.setLastId(lastId);
    return sendRequest(request.build());
  }


  /**
   * 充值记录
   */
  Observable<JsonResultModel<RechargeResultProto.RechargeRecordList>> getRechargeRecords(String startDate, String endDate, int row, String attach) {
    // Takes the same date range and row shape as getBillPage, but is built fluently and paged by
    // attach instead of lastId.
    return sendRequest(HistoryRequestProto.RechargeRecordListRequest.newBuilder().setStartDate(startDate).setEndDate(endDate)
        .setRow(row).setAttach(attach).build());
  }

}
