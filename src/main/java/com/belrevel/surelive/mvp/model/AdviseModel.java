/*
 * Sends feedback submissions and reads feedback lists, replies and details. Each method builds one
 * request message from its arguments and returns the Observable from the inherited request call.
 * Paging uses the caller's start and size values unchanged.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.AdviseProto;
import com.belrevel.surelive.AdviseRequestProto;
import com.belrevel.surelive.ByteUtils;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * 意见反馈
 */
class AdviseModel extends BaseModel {

    /**
     * 问题反馈提交
     * @param content 内容
     * @param imgs 图片
     * @param tel 电话
     */
    Observable<JsonResultModel<AdviseProto.AdviseSubmitResult>> submitAdvise(String content, List<byte[]> imgs, String tel, int userType){
        // Content is always set. Images and phone number are only added when present.
        AdviseRequestProto.AdviseSubmitRequest.Builder builder = AdviseRequestProto.AdviseSubmitRequest.newBuilder();
        builder.setContent(content);
        // A null or empty image list adds nothing. Otherwise each byte array is converted with
        // ByteUtils.toByteString and added in list order, so three arrays become three image
        // entries in the same order.
        if(imgs != null && imgs.size()>0){
            int size = imgs.size();
            for(int i=0;i<size;i++){
                builder.addImgs(ByteUtils.toByteString(imgs.get(i)));
            }
        }
        // An empty or null phone number leaves the tel field at its protobuf default instead of
        // setting it.
        if(StringUtils.isNotEmpty(tel)){
            builder.setTel(tel);
        }
        return request(builder.build());
    }

    /**
     * 获取问题反馈消息列表
     * @param start 页角标
     * @param size 页大小
     */
    Observable<JsonResultModel<AdviseProto.AdviseListResult>> getAdviseList(int start, int size){
        AdviseRequestProto.AdviseListRequest.Builder builder = AdviseRequestProto.AdviseListRequest.newBuilder();
        // Start and size are passed through with no bounds checks. Any range rules are left to the
        // server.
        builder.setStart(start);
        builder.setSize(size);
        return request(builder.build());
    }

    /**
     * 获取问题反馈回复列表
     * @param adviseId 问题反馈id
     * @param start 页角标
     * @param size 页大小
     */
    Observable<JsonResultModel<AdviseProto.AdviseRepliesResult>> getAdviseReplies(String adviseId, int start, int size){
        AdviseRequestProto.AdviseRepliesRequest.Builder builder = AdviseRequestProto.AdviseRepliesRequest.newBuilder();
        // The reply list is scoped by the feedback id and paged with the same start and size pair
        // as the message list.
        builder.setAdviseId(adviseId);
        builder.setStart(start);
        builder.setSize(size);
        return request(builder.build());
    }

    /**
     * 获取意见反馈详情
     * @param adviseId 问题反馈id
     */
    Observable<JsonResultModel<Object>> getAdviseDetail(String adviseId){
        // The detail result is typed as Object, so callers must cast or inspect the data
        // themselves.
        AdviseRequestProto.AdviseDetailRequest.Builder builder = AdviseRequestProto.AdviseDetailRequest.newBuilder();
        builder.setAdviseId(adviseId);
        return request(builder.build());
    }
}
