package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.App;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.chat.emoji.MoonUtil;
import com.belrevel.surelive.app.chat.model.Conversation;
import com.belrevel.surelive.app.chat.model.NomalConversation;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.TimeUtil;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Conversation list; user profiles are fetched lazily and cached by user id.
 */
public class ChatListAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {
    private Context context;
    private CommonUserInfoModel userInfoModel;
    private Map<String, UserProto.UserInfo2> userCache;

    public ChatListAdapter(Context context) {
        super(R.layout.item_chat_list);
        this.context = context;
        userInfoModel = new CommonUserInfoModel();
        userCache = new HashMap<>();
    }

    /**
     * Returns the cached profile, or null on a miss. On a miss it starts an async request whose
     * result fills the cache and updates the matching rows. The caller must therefore handle null
     * on first bind. Every bind that misses issues its own request until a response lands.
     */
    private UserProto.UserInfo2 fetchUserInfo(String userId) {
        UserProto.UserInfo2 userInfo2 = userCache.get(userId);
        if (userInfo2 == null) {
            userInfoModel.fetchUserInfoList(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.CharacterListResponse>>() {
                        @Override
                        public void onSuccess(JsonResultModel<UserProto.CharacterListResponse> response) {
                            // One response may carry several users; each one is cached and
                            // applied.
                            for (int i=0;i<response.getData().getListCount();i++){
                                userCache.put(response.getData().getList(i).getUserId(),
                                        response.getData().getList(i));
                                updateUserViews(response.getData().getList(i));
                            }
                        }
                    });
        }
        return userInfo2;
    }

    /** Ends the profile requests this list holds. */
    public void onDestroy() {
        userInfoModel.onDestroy();
    }

    /**
     * identify must be non-null; every conversation matching it is removed.
     */
    public void removeConversation(String identify){
        for (int i=0;i<getData().size();i++){
            if (identify.equals(getData().get(i).getIdentify())){
                remove(i);
            }
        }
    }

    /**
     * Writes into the holder stored by convertConversation, then notifies the row with payload 0
     * as a partial change.
     */
    private void updateUserViews(UserProto.UserInfo2 userInfo2){
        for (int i=0;i<getData().size();i++){
            Conversation conversation = getData().get(i);
            if (conversation.getIdentify().equals(userInfo2.getUserId())){
                BaseViewHolder holder = (BaseViewHolder) conversation.getTagObject();
                String name = StringUtils.formatNickName(userInfo2.getNickName());
                conversation.setName(name);
                holder.setText(R.id.tv_name,name);
                HeaderImageView avatarView = holder.getView(R.id.iv_avatar);
                avatarView.setAvatarUrl(userInfo2);
                avatarView.setHeadFrame(userInfo2.getHeadFrameId(),7);
                notifyItemChanged(i,0);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation conversation) {
        convertConversation(helper, conversation);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleAvatar((BaseViewHolder) holder);
    }

    protected void convertConversation(BaseViewHolder helper, Conversation conversation) {
        TextView lastMessage = helper.getView(R.id.tv_message);
        ImageView messageIcon = helper.getView(R.id.iv_message);
        // Reset on every bind because holders are reused; only open-room messages show the icon.
        messageIcon.setVisibility(View.GONE);
        if (conversation instanceof NomalConversation) {
            if (((NomalConversation) conversation).isOpenRoomMessage()) {
                messageIcon.setVisibility(View.VISIBLE);
            }
        }
        // A null or empty summary becomes "".
        String summary = TextUtils.isEmpty(conversation.getLastMessageSummary())
                ? "" : conversation.getLastMessageSummary();
        MoonUtil.identifySmallFaceExpression(App.getInstance(), lastMessage, summary, 0);
        helper.setText(R.id.tv_time, TimeUtil.formatMessageTime(conversation.getLastMessageTime(), true));
        UserProto.UserInfo2 userInfo2 = fetchUserInfo(conversation.getIdentify());
        // Stores the holder so updateUserViews can reach this row when the profile arrives.
        conversation.setTagObject(helper);
        HeaderImageView avatarView = helper.getView(R.id.iv_avatar);
        String name = "";
        String avatar = "";
        // Stays "" when no profile is cached, so no head frame is set from one.
        String headFrameId = "";
        if (userInfo2 != null) {
            name = StringUtils.formatNickName(userInfo2.getNickName());
            // A blank formatted nickname falls back to the user id.
            if (!StringUtils.isNotEmpty(name)) {
                name = userInfo2.getUserId();
            }
            conversation.setName(name);
            helper.setText(R.id.tv_name, name);
            avatar = ImageUrls.resolveLogoUrl(userInfo2);
            headFrameId = userInfo2.getHeadFrameId();
        } else {
            name = conversation.getName();
            conversation.setName(name);
            helper.setText(R.id.tv_name, name);
            avatar = conversation.getHeaderUrl();
        }
        avatarView.setAvatarUrl(avatar);
        avatarView.setHeadFrame(headFrameId,7);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String identify = conversation.getIdentify();
                UserInfoActivity.start2(context, identify,5);
            }
        });
        TextView unReadNumber = helper.getView(R.id.tv_unread_num);
        // Counts above 99 show as "99+" (150 gives "99+"). Zero or less hides the badge and clears
        // its text.
        if (conversation.getUnreadNum() > 0) {
            helper.setVisible(R.id.tv_unread_num, true);
            if (conversation.getUnreadNum() > 99) {
                unReadNumber.setText("99+");
            } else {
                unReadNumber.setText(String.valueOf(conversation.getUnreadNum()));
            }
        } else {
            helper.setVisible(R.id.tv_unread_num, false);
            unReadNumber.setText("");
        }
    }

    public void recycleAvatar(@NonNull BaseViewHolder helper) {
        HeaderImageView imageView = helper.getView(R.id.iv_avatar);
        // Guards against a holder with no avatar view.
        if (imageView != null) {
            imageView.recycle(context);
        }
    }
}
