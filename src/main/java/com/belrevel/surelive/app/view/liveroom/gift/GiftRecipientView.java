/*
 * Shows a horizontal row of gift recipients, meaning mic seat users and the anchor, and tracks
 * which one receives the gift by user id. updateRecipients refills the list, leaving out the
 * current user unless that user is the anchor. It then lets selectRecipient pick the selection and
 * rebinds every row. The inner adapter reads selectedUserId, anchorId and anchorHighlighted from
 * the view to draw each avatar, seat label and selected background. Tapping a row sets the
 * selection and reports that recipient to the listener. giftForPerson decides whether a target
 * equal to the anchor counts as a new selection.
 */
package com.belrevel.surelive.app.view.liveroom.gift;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.GridSpaceDecoration;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import java.util.ArrayList;
import java.util.List;

public class GiftRecipientView extends RecyclerView {

    private Context context;
    private GiftRecipientAdapter recipientAdapter;
    /**
     * recipients is created once in init and refilled in place by updateRecipients. The adapter is
     * constructed with this same list.
     */
    private List<UserBaseVo> recipients;

    /**
     * Both fields start empty rather than null, so the equals calls in selectRecipient and
     * bindRecipient work before any recipients are set.
     */
    private String selectedUserId = "", anchorId = "";

    // 为 true 时所有接收者都显示为选中
    private boolean anchorHighlighted = false;

    private OnRecipientSelectedListener recipientListener;

    /**
     * 为 true 时目标为主持人也按普通麦位处理
     */
    private boolean giftForPerson=false ;

    public GiftRecipientView(@NonNull Context context) {
        this(context, null);
    }

    public GiftRecipientView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftRecipientView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        this.recipients = new ArrayList<>();
        CustomManager layoutManager = new CustomManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        addItemDecoration(new GridSpaceDecoration(0, 0, dpToPx(this.context, 18), 0));

        recipientAdapter = new GiftRecipientAdapter(R.layout.item_gift_recipient_view, recipients);
        setAdapter(recipientAdapter);
        // Removes any layout animation so rows appear without an entrance animation.
        setLayoutAnimation(null);
    }

    /**
     * 设置初始的接收者列表
     *
     * @param list
     */
    public void setRecipients(List<UserBaseVo> list, String anchorId) {
        // An empty target sends selectRecipient down the path that keeps the current selection.
        updateRecipients(list, anchorId, "");
    }

    /**
     * 更新接收者列表并重新选中接收者
     *
     * @param recipients 最新的麦位信息
     * @param anchorId   主持人id
     * @param target     新的麦位上用户id
     */
    public void updateRecipients(List<UserBaseVo> recipients, String anchorId, String target) {
        this.anchorId = anchorId;
        this.recipients.clear();
        for (UserBaseVo recipient : recipients) {
            String userId = recipient.getUserId();
            // The current user is left out unless their id is also anchorId, so they appear as a
            // recipient only when they are the anchor.
            if ((!userId.equals(anchorId)) && userId.equals(UserSession.getUserId())) {
                // 跳过自己，除非自己是主持人
            } else {
                this.recipients.add(recipient);
            }
        }

        // The selection is decided before the rebind, so every row is drawn against the new
        // selectedUserId.
        selectRecipient(target);
        recipientAdapter.notifyDataSetChanged();
    }

    /**
     * 设置新的目标麦位接收者用户, 目标为空或为主持人时保留当前选中
     *
     * @param target 新的麦位上用户id
     */
    public void selectRecipient(String target) {
        // selectRecipient rebinds nothing itself. Callers other than updateRecipients must refresh
        // the adapter to show the change.
        boolean selected = false;
        // With giftForPerson true, a target equal to the anchor takes the new-selection path like
        // any other user.
        boolean isTargetAnchor = !giftForPerson?target.equals(anchorId):false;
        if (StringUtils.isEmpty(target) || isTargetAnchor) {
            // 不需要更改选中，当前选中已不在列表中时改选第一个
            String firstUserId = "";

            // Only index 0 supplies the fallback, so if the first entry has no user id and the old
            // selection is gone, the selection becomes empty. Example: with list A, B, C, a
            // selected C is kept, while a selected X switches to A.
            for (int i = 0, len = recipients != null ? recipients.size() : 0; i < len; i++) {
                UserBaseVo recipient = recipients.get(i);
                if (recipient != null) {
                    String userId = recipient.getUserId();

                    if (!StringUtils.isEmpty(userId)) {
                        if (i == 0) {
                            firstUserId = userId;
                        }

                        if (selectedUserId.equals(userId)) {
                            selected = true;
                            break;
                        }
                    }
                }
            }


            if (!selected) {
                selectedUserId = firstUserId;
            }
        } else {
            // 选中新的麦位
            selectedUserId = "";

            for (int i = 0, len = recipients != null ? recipients.size() : 0; i < len; i++) {
                UserBaseVo recipient = recipients.get(i);
                if (recipient != null) {
                    String userId = recipient.getUserId();
                    if (!StringUtils.isEmpty(userId) && target.equals(userId)) {
                        selectedUserId = userId;
                        break;
                    }
                }
            }

            // Fallback order when the target is not listed: anchorId, then the first listed user
            // with an id, then the target itself. A non-empty anchorId is chosen even if the
            // anchor is not in the list.
            if (StringUtils.isEmpty(selectedUserId)) {
                selectedUserId = anchorId;
            }

            if (StringUtils.isEmpty(selectedUserId)) {
                // 没有找到，选中第一个有效用户
                for (int i = 0, len = recipients != null ? recipients.size() : 0; i < len; i++) {
                    UserBaseVo recipient = recipients.get(i);
                    if (recipient != null) {
                        String userId = recipient.getUserId();
                        if (!StringUtils.isEmpty(userId)) {
                            selectedUserId = userId;
                            break;
                        }
                    }
                }
            }

            // This is reached only when anchorId is empty and no listed user has an id, which
            // leaves the unlisted target selected.
            if (StringUtils.isEmpty(selectedUserId)) {
                selectedUserId = target;
            }
        }
    }

    public String getSelectUserId() {
        return selectedUserId;
    }

    /**
     * 设置是否全部高亮
     *
     * @param anchorHighlighted
     */
    public void setAnchorHighlighted(boolean anchorHighlighted) {
        // While true, bindRecipient draws every row with the selected backgrounds. Tapping any row
        // turns it off.
        this.anchorHighlighted = anchorHighlighted;
        recipientAdapter.notifyDataSetChanged();
    }

    public void setOnGiftRecipientListener(OnRecipientSelectedListener listener) {
        this.recipientListener = listener;
    }

    public void setGiftForPerson(boolean giftForPerson) {
        this.giftForPerson = giftForPerson;
    }

    public boolean getGiftForPerson() {
        return  this.giftForPerson;
    }

    public interface OnRecipientSelectedListener {
        void onRecipientSelected(UserBaseVo recipient);
    }


    private int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 18dp at density
        // 1.75 is 31.5 and becomes 32.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * The adapter is non-static, so each bind reads the view's current selectedUserId,
     * anchorHighlighted and anchorId.
     */
    public class GiftRecipientAdapter extends BaseQuickAdapter {
        GiftRecipientAdapter(int layoutResId, @Nullable List<UserBaseVo> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            bindRecipient(helper, (UserBaseVo) item);
        }

        protected void bindRecipient(BaseViewHolder helper, UserBaseVo recipient) {
            if (recipient == null) {
                return;
            }
            String avatarUrl = ImageUrls.resolveUserLogoUrlSized(recipient.getUserId(),recipient.getLogoTime(),recipient.getThirdIconurl());
            GlideManager.loaderCircle(mContext, (ImageView) helper.getView(R.id.item_gift_recipient_avatar_iv), avatarUrl);
            // A row counts as selected when its user id equals selectedUserId or when
            // anchorHighlighted is on. Both backgrounds use this same test.
            helper.setBackgroundRes(R.id.item_gift_recipient_anchor_tv,
                    !selectedUserId.equals(recipient.getUserId()) && !anchorHighlighted ?
                            R.drawable.bg_gift_recipient_not_select :
                            R.drawable.bg_gift_recipient_selected);
            helper.setBackgroundRes(R.id.item_gift_recipient_bg_rl,
                    !selectedUserId.equals(recipient.getUserId()) && !anchorHighlighted ? 0 : R.drawable.bg_room_remove_shape_normal
            );
            // The anchor shows a short anchor label. Everyone else shows a one-based seat number,
            // so mic position 0 reads 1.
            helper.setText(R.id.item_gift_recipient_anchor_tv,
                    anchorId.equals(recipient.getUserId()) ? getResources().getString(R.string.anchor_simple) : String.valueOf(recipient.getMicPostion() + 1)
            );
            helper.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole list is rebound because the previously selected row's position is
                    // not tracked here. The listener is called after the refresh is requested.
                    selectedUserId = recipient.getUserId();
                    anchorHighlighted = false;
                    notifyDataSetChanged();

                    if (recipientListener != null) {
                        recipientListener.onRecipientSelected(recipient);
                    }
                }
            });
        }
    }
}
