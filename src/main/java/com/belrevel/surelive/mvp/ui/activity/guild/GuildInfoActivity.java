/*
 * Shows the anchor's guild. initData asks the presenter for it, and showMyGuild fills in the name,
 * id and member count and keeps the guild id. The two quit buttons act only once that id has
 * arrived. The other presenter callbacks finish the flow: a quit error shows a pending notice, and
 * onSaveSuccess closes the screen.
 */
package com.belrevel.surelive.mvp.ui.activity.guild;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.EditProfileContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.mvp.presenter.GuildInfoPresenter;

/**
 * 我的公会: the guild the anchor signed with; the anchor can ask to leave it (the guild's head
 * reviews the request) or leave it at once.
 */
public class GuildInfoActivity extends BaseActivity<GuildInfoPresenter> implements EditProfileContract.EditProfileView,
        View.OnClickListener {
    private TextView tvGuildName;
    private TextView tvGuildId;
    /**
     * Null until showMyGuild runs; it is the key for both quit requests.
     */
    private String guildId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guild_info;
    }

    @Override
    protected GuildInfoPresenter createPresenter() {
        return new GuildInfoPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.txt_my_guild);
        tvGuildName = findViewById(R.id.tv_guild_name);
        tvGuildId = findViewById(R.id.tv_guild_id);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_apply_quit).setOnClickListener(this);
        findViewById(R.id.btn_force_quit).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadMyGuild();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_apply_quit:
                // Guarded because a tap can come before the guild has loaded; such a tap does
                // nothing.
                if (guildId != null) presenter.applyQuitGuild(guildId);
                break;
            case R.id.btn_force_quit:
                if (guildId != null) presenter.quitGuild(guildId);
                break;
        }
    }

    @Override
    public void showMyGuild(AnchorProto.MyGuildResponse response) {
        AnchorProto.GuildInfo guild = response.getGuild();
        guildId = guild.getFamilyId();
        tvGuildName.setText(guild.getFamilyName());
        // txt_guild_id is a format string that takes the guild id and then the member count.
        tvGuildId.setText(getString(R.string.txt_guild_id, guild.getFamilyId(), guild.getMemberCount()));
    }

    @Override
    public void showGuildInfo(AnchorProto.GuildInfoResponse resp) {
    }

    @Override
    public void onQuitError(int resultCode) {
        // Every result code gives the same message, and the code itself is not shown.
        ToastUtil.show(getString(R.string.txt_guild_quit_pending));
    }

    @Override
    public void onSaveSuccess() {
        finish();
    }
}
