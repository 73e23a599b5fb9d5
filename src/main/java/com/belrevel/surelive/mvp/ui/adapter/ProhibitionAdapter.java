/*
 * Lists users, each with a related IM message, in one of two modes chosen by type at construction.
 * With type 1, a row's message comes from messageList at the row's position, the name includes the
 * user id, and a source and reason line is parsed from the message text. With any other type, the
 * message is looked up in messageMap by user id, and the id goes in the message field. Rows that
 * have a message get click and long-click handlers that pass type, message and user to the
 * OnItemActionListener. addMessage keeps the user data and the chosen message store in step.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tencent.imsdk.TIMMessage;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.Internal;
import com.belrevel.surelive.R;
import com.belrevel.surelive.TimeUtil;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.chat.model.Message;
import com.belrevel.surelive.app.chat.model.MessageFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProhibitionAdapter extends BaseQuickAdapter {

    /**
     * 1 selects the position-indexed messageList; any other value selects the user-id-keyed
     * messageMap.
     */
    private int type;
    private List<TIMMessage> messageList;
    private Map<String, TIMMessage> messageMap;
    private Context context;
    private OnItemActionListener listener;

    public ProhibitionAdapter(Context context, int type) {
        super(R.layout.item_prohibition);
        this.context = context;
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        convertUser(holder, (UserProto.UserInfo2) o);
    }

    public void setMessageMap(Map<String, TIMMessage> messageMap) {
        this.messageMap = messageMap;
    }

    /**
     * For type 1 the list must line up index for index with the adapter data, since the row at
     * position p reads entry p.
     */
    public void setMessageList(List<TIMMessage> messageList) {
        this.messageList = messageList;
    }

    public List<TIMMessage> getMessageList() {
        return messageList;
    }

    protected void convertUser(BaseViewHolder helper, final UserProto.UserInfo2 item) {
        GlideManager.loaderCircle(context, (ImageView) helper.getView(R.id.iv_avatar), ImageUrls.resolveLogoUrl(item), R.mipmap.default_head_icon);

        if (type == 1) {
            helper.setText(R.id.tv_name, AppUtils.limitNickName(item.getNickName()) + "(" + item.getUserId() + ")");
            helper.setVisible(R.id.tv_detail, false);
        } else {
            helper.setText(R.id.tv_name, AppUtils.limitNickName(item.getNickName()));
            helper.setText(R.id.tv_message, item.getUserId());
            helper.setVisible(R.id.tv_detail, true);
        }

        TIMMessage e = null;
        if (type == 1) {
            if (messageList != null) {
                // The holder's adapter position is the index into messageList, so list and data
                // need the same order; addMessage keeps this by inserting at index 0 in both.
                int position = helper.getAdapterPosition();
                e = messageList.get(position);
            }
        } else {
            if (messageMap != null) {
                e = messageMap.get(item.getUserId());
            }
        }

        if (e != null) {
            // Copied to a final local so the anonymous listeners can capture it.
            final TIMMessage msg = e;
            // Handlers are set on every bind because holders are reused; the else branch clears
            // them so a row without a message cannot fire a handler left from an earlier row.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(type, msg, item);
                    }
                }
            });
            helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        // The position is read when the long press happens, not at bind time.
                        // Returning true consumes the long press, so the click does not fire too.
                        listener.onItemLongClick(type, v, helper.getAdapterPosition(), msg, item);
                    }
                    return true;
                }
            });

            // timestamp() is multiplied by 1000 to give the milliseconds passed to
            // TimeUtil.formatTime.
            helper.setText(R.id.tv_time, TimeUtil.formatTime(e.timestamp() * 1000L, true));
            if (type == 1) {
                String reason = buildReasonText(e);
                helper.setText(R.id.tv_message, reason);
            }
        } else {
            // Clearing the time and reason here keeps a reused holder from showing its previous
            // row's values.
            helper.itemView.setOnClickListener(null);
            helper.itemView.setOnLongClickListener(null);
            helper.setText(R.id.tv_time, "");
            if (type == 1) {
                helper.setText(R.id.tv_message, "");
            }
        }
    }

    @Internal
    private String buildReasonText(TIMMessage e) {
        Message message = MessageFactory.getMessage(e);
        // A message the factory cannot build yields an empty line rather than an exception here.
        if (message == null) {
            return "";
        }
        String text = message.getText(context);

        String[] parts = text.split("\\|");
        if (parts.length < 5) {
            return "";
        }

        String form = "";
        switch (parts[2]) {
            case "1":
                form = "个人主页";
                break;

            case "2":
                form = "个人签名卡片";
                break;

            case "3":
                form = "个人动态";
                break;

            case "4":
                form = "IM消息";
                break;

            default:
                form = "未知来源";
                break;
        }

        // Reason code "0" with any source but "3", and code "4" with source "3", leave reason
        // empty while the source part is still returned. An unmatched code gives 未知理由.
        String reason = "";
        switch (parts[3]) {
            case "0":
                if ("3".equals(parts[2])) {
                    reason = "诈骗垃圾消息";
                }
                break;

            case "1":
                if ("3".equals(parts[2])) {
                    reason = "色情暴力违规";

                } else {
                    reason = "政治敏感内容";
                }
                break;

            case "2":
                if ("3".equals(parts[2])) {
                    reason = "攻击他人恶意挑衅";
                } else {
                    reason = "色情暴力违规";
                }
                break;

            case "3":
                if ("3".equals(parts[2])) {
                    reason = "政治敏感内容";
                } else {
                    reason = "诈骗垃圾消息";
                }
                break;

            case "4":
                if (!"3".equals(parts[2])) {
                    reason = "攻击他人恶意挑衅";
                }
                break;

            default:
                reason = "未知理由";
                break;
        }
        return "来源：" + form + "  理由：" + reason;
    }

    /**
     * Inserts the user at the top of the list together with its message. For type 1 the message
     * goes to the head of messageList too, keeping positions aligned. Otherwise it is stored under
     * the sender id, which must equal the user's id for convertUser to find it. A second message
     * from a sender already in the map replaces the stored one, yet another row is still added, so
     * both rows show the newer message. notifyDataSetChanged rebinds every row because all
     * positions shift by one.
     */
    public void addMessage(TIMMessage e, UserProto.UserInfo2 item) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (type == 1) {
            if (messageList == null) {
                messageList = new ArrayList<>();
            }
            messageList.add(0, e);
        } else {
            if (messageMap == null) {
                messageMap = new HashMap<>();
            }
            String sender = e.getSender();
            messageMap.put(sender, e);
        }

        mData.add(0, item);
        notifyDataSetChanged();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives taps on rows that have a message; onItemLongClick also gets the pressed view and
     * the position read at press time.
     */
    public interface OnItemActionListener {

        void onItemLongClick(int type, View v, int position, TIMMessage msg, UserProto.UserInfo2 item);

        void onItemClick(int type, TIMMessage msg, UserProto.UserInfo2 item);
    }
}
