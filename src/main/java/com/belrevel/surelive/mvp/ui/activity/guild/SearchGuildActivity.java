/*
 * Guild search. Tapping tv_search sends the trimmed query to the presenter, and showGuildInfo puts
 * the returned guilds into the list. Tapping a row sends an apply request with that guild's id.
 * When the presenter calls onSaveSuccess, the screen shows a notice and closes. The screen shares
 * GuildInfoPresenter and its view contract with GuildInfoActivity, so the my-guild and quit-error
 * callbacks are left empty here.
 */
package com.belrevel.surelive.mvp.ui.activity.guild;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.EditProfileContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.mvp.presenter.GuildInfoPresenter;

/**
 * 签约公会: the anchor without a guild looks guilds up by id or name and applies to sign with one.
 */
public class SearchGuildActivity extends BaseActivity<GuildInfoPresenter> implements EditProfileContract.EditProfileView {
    private EditText etSearch;
    /**
     * Holds the guilds from the latest search; each row is built by convert below.
     */
    private BaseQuickAdapter<AnchorProto.GuildInfo, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_guild;
    }

    @Override
    protected GuildInfoPresenter createPresenter() {
        return new GuildInfoPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.txt_signing_guild);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query is sent as typed after trimming, even when it is empty; the second
                // argument is always 0.
                presenter.loadGuildInfo(etSearch.getText().toString().trim(), 0);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<AnchorProto.GuildInfo, BaseViewHolder>(R.layout.item_guild) {
            @Override
            protected void convert(BaseViewHolder helper, AnchorProto.GuildInfo item) {
                helper.setText(R.id.tv_guild_name, item.getFamilyName());
                // The same format string as on the guild page: the id first, then the member
                // count.
                helper.setText(R.id.tv_guild_id, getString(R.string.txt_guild_id, item.getFamilyId(), item.getMemberCount()));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                AnchorProto.GuildInfo guild = adapter.getItem(position);
                // One tap applies straight away, with an empty message and 1 and 1 as the last two
                // arguments; there is no confirmation step.
                presenter.applyToFamily(guild.getFamilyId(), "", 1, 1);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showGuildInfo(AnchorProto.GuildInfoResponse resp) {
        // a search with no match comes as no data
        adapter.setNewData(resp == null ? null : resp.getGuildsList());
    }

    @Override
    public void showMyGuild(AnchorProto.MyGuildResponse response) {
    }

    @Override
    public void onQuitError(int resultCode) {
    }

    @Override
    public void onSaveSuccess() {
        // The notice and closing happen only after the presenter reports that the application went
        // through.
        ToastUtil.show(getString(R.string.txt_guild_apply_sent));
        finish();
    }
}
