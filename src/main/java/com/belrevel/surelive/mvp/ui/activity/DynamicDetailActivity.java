/*
 * Loads a moment through MomentModel when the screen is built and shows its text and comments in a
 * RecyclerView. The send button posts the typed comment through the same model and appends the
 * comment the server returns. Both requests deliver on the main thread before touching views, and
 * the moment id from the intent is the key for both. The count label is recomputed from the
 * adapter's list after each change, so it counts what was loaded plus what was added here.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.CommentProto;
import com.belrevel.surelive.CommentRequestProto;
import com.belrevel.surelive.MomentProto2;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.mvp.model.MomentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * A moment with its comments (extras moment_id, type, position, current_play_moment_id); the
 * user's comment goes to the server and joins the list.
 */
public class DynamicDetailActivity extends BaseActivity {
    /**
     * One model instance serves both the initial load and each comment post.
     */
    private final MomentModel model = new MomentModel();
    private String momentId;
    private TextView countView;
    /**
     * Each row shows the commenter's nickname, passed through StringUtils.safeText, and the
     * comment's word text.
     */
    private final BaseQuickAdapter<CommentProto.CommentMixtureItem, BaseViewHolder> comments =
            new BaseQuickAdapter<CommentProto.CommentMixtureItem, BaseViewHolder>(R.layout.item_dynamic_comment) {
                @Override
                protected void convert(BaseViewHolder helper, CommentProto.CommentMixtureItem item) {
                    helper.setText(R.id.tv_name, StringUtils.safeText(item.getUserInfo().getNickName()));
                    helper.setText(R.id.tv_comment, item.getCommentVO().getWord());
                }
            };

    /**
     * Puts the moment id and type into the intent; moment_id is the key initView loads.
     */
    public static void start(Context context, String momentId, int type) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("moment_id", momentId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        momentId = getIntent().getStringExtra("moment_id");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.dynamic_detail_title);
        countView = findViewById(R.id.tv_comment_count);
        RecyclerView list = findViewById(R.id.rv_comments);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(comments);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment((EditText) findViewById(R.id.et_comment));
            }
        });
        // observeOn moves the result to the main thread, which the view updates in onSuccess
        // require.
        model.loadMoment(momentId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<MomentProto2.MomentChange>>() {
                    @Override
                    public void onSuccess(JsonResultModel<MomentProto2.MomentChange> result) {
                        // A failed result or missing data leaves the screen as it is, with no
                        // text, no comments and no count.
                        if (result.isSuccess() && result.getData() != null) {
                            ((TextView) findViewById(R.id.tv_word)).setText(result.getData().getMoments().getWord());
                            // Protobuf getters return lists that cannot be modified, while addData
                            // later appends to the adapter's list. Copying the list into a new
                            // ArrayList lets new comments be added.
                            comments.setNewData(new java.util.ArrayList<>(result.getData().getChanges().getCommentMixtureVOList()));
                            showCount();
                        }
                    }
                });
    }

    private void sendComment(final EditText input) {
        String word = input.getText().toString().trim();
        // Input made only of spaces trims to empty and is refused without a request.
        if (word.isEmpty()) {
            ToastUtil.show(getString(R.string.dynamic_comment_empty));
            return;
        }
        // The request carries the moment id and the trimmed text. Nothing joins the list until the
        // server returns the stored comment.
        model.comment(CommentRequestProto.WordMessage.newBuilder().setMomentId(momentId).setWord(word).build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<CommentProto.CommentMixtureItem>>() {
                    @Override
                    public void onSuccess(JsonResultModel<CommentProto.CommentMixtureItem> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            // The input is cleared only on success, so a failed post keeps the
                            // text for another try.
                            input.setText("");
                            comments.addData(result.getData());
                            showCount();
                        }
                    }
                });
    }

    private void showCount() {
        // Counts the loaded comments plus those added here; for example, 3 loaded and 1 sent shows
        // 4.
        countView.setText(getString(R.string.dynamic_comment_count, comments.getData().size()));
    }
}
