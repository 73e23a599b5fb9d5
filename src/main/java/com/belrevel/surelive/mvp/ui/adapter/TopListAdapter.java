/*
 * Fills each row of a topic list from a topic config. It shows the topic name wrapped in hash
 * marks, its description and a two-colour count line built from HTML, then loads the topic's cover
 * image through Glide. convert only hands off to bindTopic, so a subclass can change the binding
 * by overriding that one method. The constructor's context is kept for the image load.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;

public class TopListAdapter extends BaseQuickAdapter<TopicConfig, BaseViewHolder> {


    /**
     * Held only so bindTopic can pass it to GlideManager when loading the cover.
     */
    private Context context;
    public TopListAdapter(Context context) {
        super(R.layout.item_topic_list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, TopicConfig item) {
        bindTopic(helper, item);
    }

    protected void bindTopic(BaseViewHolder helper, TopicConfig topic) {
        StringBuilder stringBuilder = new StringBuilder();
        //话题名
        String topicNub = stringBuilder.append("#")
                .append(topic.getContent())
                .append("#").toString();
        // For example, content "travel" shows as "#travel#"; null content would show as "#null#",
        // because StringBuilder appends null as that text.
        helper.setText(R.id.tv_topic,topicNub);
        //简述
        helper.setText(R.id.tv_topic_des,topic.getDescription());

        long dynaCount = topic.getMomentCount();
        long joinCount = topic.getJoinCount();
        // The moment count is pink and the join count dark grey, separated by four &nbsp; e.g. 12
        // and 5 render as "12内容    5人参与".
        helper.setText(R.id.tv_topic_info, Html.fromHtml("<font color=\"#FE849D\">"+dynaCount+"</font>内容&nbsp&nbsp&nbsp&nbsp" + "<font color=\"#333333\">"+joinCount+"</font>人参与"));

        ImageView ivHeader = helper.getView(R.id.iv_topic_bg);
        // Center crop runs before the rounded corners, so the 3dp corners (converted to pixels for
        // the screen) are cut on the cropped frame. If the load fails, the failed-image mipmap is
        // shown instead.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.chat_default_img_failed)
                .transforms(new CenterCrop(),new RoundedCorners(DensityUtils.dpToPx(3)));
        GlideManager.loader(this.context, ivHeader, ImageUrls.topicUrl(topic.getTopicid(), topic.getUpdatetime()),options);

    }
}
