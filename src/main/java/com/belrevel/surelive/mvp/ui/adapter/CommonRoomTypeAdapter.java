/*
 * Binds live-room cards in a list, each styled by its room type and by its position. Construction
 * starts three background loads, of label managers, room labels and room types, whose results are
 * stored in fields that convertRoom reads on every bind. Until a load has delivered, its field is
 * null, so a card shows "..." for the type name or no manager label. Nothing re-binds the rows
 * when data arrives, so visible cards pick it up only on their next bind. appendRooms feeds new
 * pages in and switches load-more off once a page brings nothing new.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.app.ApiSubscriber;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.mvp.model.common.CommonModel;
import com.belrevel.surelive.mvp.model.common.StaticDataModel;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomLabelManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommonRoomTypeAdapter extends BaseQuickAdapter {

    private Context context;
    private List<RoomLabel> roomLabels;
    private List<RoomType> roomTypes;
    private List<RoomLabelManager> roomLabelManagers;
    /**
     * Layout of the card bound at adapter position 1, captured only when highlightFirst is set; it
     * is null until such a card is bound.
     */
    private View contentView;
    private CommonModel roomRepository = new CommonModel();
    private boolean highlightFirst = false;

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in this adapter is cast to RoomInfoEntity, so only such objects may be added.
        convertRoom(helper, (RoomInfoEntity) item);
    }

    public CommonRoomTypeAdapter(Context context) {
        super(R.layout.item_room_type_list, new ArrayList());
        this.context = context;
        init();
    }

    public CommonRoomTypeAdapter(Context context, boolean highlightFirst) {
        super(R.layout.item_room_type_list, new ArrayList());
        this.context = context;
        this.highlightFirst = highlightFirst;
        init();
    }

    public void init() {
        loadLabelManagers();
        loadRoomLabels();
        loadRoomTypes();
    }

    /**
     * Adds each room not already in the list, judged by contains (equals). If nothing was added,
     * load-more is disabled: with [A, B] shown, appending [B, C] adds C and keeps loading on,
     * while appending [A, B] again, or an empty list, turns it off.
     */
    public void appendRooms(List<RoomInfoEntity> roomInfos) {
        boolean duplicated = true;
        for (int i = 0; i < roomInfos.size(); i++) {
            if (!getData().contains(roomInfos.get(i))) {
                addData(roomInfos.get(i));
                duplicated = false;
            }
        }
        loadMoreComplete();
        if (duplicated) {
            setEnableLoadMore(false);
        }
    }

    public View getContentView(){
        return contentView;
    }

    @SuppressLint("CheckResult")
    protected void convertRoom(BaseViewHolder helper, final RoomInfoEntity item) {
        // Sex 1 selects the men icon; any other value, including 0, gives the women icon.
        helper.setText(R.id.tv_room_name, StringUtils.nullToEmpty(item.getRoomName())).
                setText(R.id.tv_user_id, StringUtils.nullToEmpty(item.getBase().getNickName())).
                setImageDrawable(R.id.iv_gender, context.getResources().getDrawable(item.getBase().getSex() == 1 ? R.mipmap.icon_men : R.mipmap.icon_women)).
                setText(R.id.tv_online_num, item.getOnlineNum() + "人在线");
        TextView textRoomName = helper.getView(R.id.tv_room_name);
        textRoomName.setSelected(true);
        //加密房间
        boolean isLockRoom = item.isPassword();
        if (isLockRoom) {
            helper.setGone(R.id.iv_small_lock, true);
        }else{
            helper.setGone(R.id.iv_small_lock, false);
        }

        HeaderImageView ivHead = helper.getView(R.id.iv_avatar);
        ivHead.setHeadFrame(item.getBase().getHeadFrameId(), 1);
        ivHead.setAvatarUrl(item.getBase());

        if (highlightFirst
                && helper.getAdapterPosition() == 1) {
            contentView = helper.getView(R.id.layout_content);
        }


        // Cards cycle through three colour schemes by layout position: positions 0, 3 and 6 use
        // scheme 0, and position 4 gives 4 % 3 = 1, the second scheme. Only the background also
        // depends on the room type; the other helpers ignore their type argument.
        int index = (helper.getLayoutPosition()) % 3;
        int roomType =  item.getRoomType();
        helper.setImageResource(R.id.iv_background, getBackgroundRes(roomType, index))
                .setBackgroundRes(R.id.tv_online_num, getCountBackgroundRes(roomType,index))
                .setText(R.id.tv_room_type, getRoomTypeName(roomType))
                .setBackgroundRes(R.id.tv_room_type,getTypeIconRes(index))
                .setBackgroundRes(R.id.iv_small_lock, getLockIconRes(roomType,index))
                .setTextColor(R.id.tv_user_id, getTextColor(roomType,index));


        ImageView ivLabel = helper.getView(R.id.iv_label);
        // The label view is hidden first because views are reused between cards; it becomes
        // visible again only if a label below matches this room.
        ivLabel.setVisibility(View.GONE);
        // A label applies when a manager entry's user id equals the room owner's id and its label
        // id equals a loaded label's id. Each match starts a new image load into the same view, so
        // the last match is what remains.
        if (roomLabelManagers != null && roomLabels != null) {
            for (int i = 0, size = roomLabelManagers.size(); i < size; i++) {
                if (roomLabelManagers.get(i).getUserid().equals(item.getBase().getUserId())) {
                    for (int j = 0, sizeLabels = roomLabels.size(); j < sizeLabels; j++) {
                        if (roomLabelManagers.get(i).getLabeid() == roomLabels.get(j).getId()) {
                            Glide.with(context).load(ServerConfig2.getRoomLabelUrl(roomLabels.get(j).getId(),roomLabels.get(j).getAlterdatetime())).into(ivLabel);
                            ivLabel.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        //获取标签
        if (item.getLableId() > 0) {
            Logger.e("标签地址：" + ServerConfig2.getRoomLabelUrl(item.getLableId(), ""));
            Glide.with(context)
                    .load(ServerConfig2.getRoomLabelUrl(item.getLableId(), ""))
                    .into(ivLabel);
            ivLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the name of the first loaded type with this id, and "..." when none matches.
     */
    private String getRoomTypeName(int id) {
        // room types are loaded asynchronously and may not be there yet
        if (roomTypes == null) {
            return "...";
        }
        for (int i = 0, size= roomTypes.size(); i < size; i++) {
            if (id == roomTypes.get(i).getId()) {
                return roomTypes.get(i).getType();
            }
        }
        return "...";
    }

    /**
     * Picks the owner-name colour from the position scheme only; an index outside 0 to 2 falls
     * back to the first colour.
     */
    private int getTextColor(int type, int index){
        switch (index){
            case 0:
                return Color.parseColor("#FF5E91");
            case 1:
                return Color.parseColor("#7D5BF5");
            case 2:
                return Color.parseColor("#FF8F1B");
            default:
                break;
        }
        return Color.parseColor("#FF5E91");
    }

    /**
     * Runs on the io scheduler; the result only replaces the field, with no refresh of the list.
     */
    private void loadLabelManagers() {
        roomRepository.getRoomLabelManagers()
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<List<RoomLabelManager>>() {
                    @Override
                    public void onResult(List<RoomLabelManager> labelManagers) {
                        roomLabelManagers = labelManagers;
                    }
                });
    }

    private void loadRoomLabels() {
        roomRepository.getRoomLabels().subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<List<RoomLabel>>() {
                    @Override
                    public void onResult(List<RoomLabel> labels) {
                        roomLabels = labels;
                    }
                });
    }

    private void loadRoomTypes() {
        StaticDataModel.getInstance().getRoomTypes().subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<List<RoomType>>() {
                    @Override
                    public void onResult(List<RoomType> types) {
                        roomTypes = types;
                    }
                });
    }

    private int getTypeIconRes(int index){
         switch (index){
            case 0:
                return R.drawable.shape_room_type_icon1;
            case 1:
                 return R.drawable.shape_room_type_icon2;
            case 2:
                 return R.drawable.shape_room_type_icon3;
            default:
                 break;
        }
        return R.drawable.shape_room_type_icon1;
    }

    /**
     * Room types 2, 3, 4 and 5 each have three backgrounds, and any other type uses the type 3
     * set. Within a set, index 0 and 1 pick the first two and every other index picks the third;
     * for example, type 5 at index 2 gives bg_kuakua_3.
     */
    private int getBackgroundRes(int roomType, int index){
        switch (roomType){
            case 4:
                if (index == 0)
                    return R.mipmap.bg_xindong_1;
                else if (index==1)
                    return R.mipmap.bg_xindong_2;
                else
                    return R.mipmap.bg_xindong_3;
            case 5:
                if (index == 0)
                    return R.mipmap.bg_kuakua_1;
                else if (index==1)
                    return R.mipmap.bg_kuakua_2;
                else
                    return R.mipmap.bg_kuakua_3;
            case 2:
                if (index == 0)
                    return R.mipmap.bg_diantai_1;
                else if (index==1)
                    return R.mipmap.bg_diantai_2;
                else
                    return R.mipmap.bg_diantai_3;
            case 3:
                if (index == 0)
                    return R.mipmap.bg_jiaoyou_1;
                else if (index==1)
                    return R.mipmap.bg_jiaoyou_2;
                else
                    return R.mipmap.bg_jiaoyou_3;
            default:
                break;
        }
        if (index == 0)
            return R.mipmap.bg_jiaoyou_1;
        else if (index==1)
            return R.mipmap.bg_jiaoyou_2;
        else
            return R.mipmap.bg_jiaoyou_3;
    }

    /**
     * Like the lock icon and type badge helpers, this chooses by index alone, falling back to the
     * first resource when the index is not 0, 1 or 2.
     */
    private int getCountBackgroundRes(int type, int index){
        switch (index){
            case 0:
                return R.mipmap.bg_fense_count;
            case 1:
                return R.mipmap.bg_zise_count;
            case 2:
                return R.mipmap.bg_huangse_count;
            default:
                break;
        }
        return R.mipmap.bg_fense_count;
    }

    private int getLockIconRes(int type,int index){
        switch (index){
            case 0:
                return R.mipmap.icon_lock_xindong;
            case 1:
                return R.mipmap.icon_lock_diantai;
            case 2:
                return R.mipmap.icon_lock_kuakua;
            default:
                break;
        }
        return R.mipmap.icon_lock_xindong;
    }
}
