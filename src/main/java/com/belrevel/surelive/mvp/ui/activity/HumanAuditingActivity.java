/*
 * Collects the two ID-card photos and submits them with the name and ID number from the intent
 * extras. Each photo view opens the picture selector with its own request code, and
 * onActivityResult stores the chosen path under that code. Submit hands both paths to
 * HumanAuditingPresenter, which reports completion through onTrailingDone; that method hides
 * loading, confirms with a toast and closes. frontPath and backPath carry the state between these
 * steps, and submit is refused while either is null.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.pictureselector.PictureSelector;
import com.belrevel.common.pictureselector.config.PictureMimeType;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.TrailingContract;
import com.belrevel.surelive.mvp.presenter.HumanAuditingPresenter;

import java.util.List;

/**
 * 人工审核: the name and ID number come from the certification screen; the user adds photos of the
 * ID card's two sides, which go to a review by hand.
 */
public class HumanAuditingActivity extends BaseActivity<HumanAuditingPresenter> implements TrailingContract.TrailingView,
        View.OnClickListener {
    /**
     * Request codes that tell the two picks apart when the result comes back.
     */
    private static final int REQUEST_FRONT = 1;
    private static final int REQUEST_BACK = 2;
    private String frontPath;
    private String backPath;
    private TextView tvFront;
    private TextView tvBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_human_auditing;
    }

    @Override
    protected HumanAuditingPresenter createPresenter() {
        return new HumanAuditingPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.txt_human_auditing);
        tvFront = findViewById(R.id.tv_id_front);
        tvBack = findViewById(R.id.tv_id_back);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvFront.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_id_front:
                pick(REQUEST_FRONT);
                break;
            case R.id.tv_id_back:
                pick(REQUEST_BACK);
                break;
            case R.id.btn_submit:
                // Submit waits until both photos have a path; they can be picked in either order.
                if (frontPath == null || backPath == null) {
                    ToastUtil.show(getString(R.string.tip_id_card_photos));
                    return;
                }
                // idCard and realName must be in the starting intent's extras.
                Bundle extras = getIntent().getExtras();
                presenter.uploadCertification(extras.getString("idCard"), extras.getString("realName"), frontPath, backPath);
                break;
        }
    }

    private void pick(int requestCode) {
        // Opens a pick of one image, from the gallery or the camera and without cropping. The
        // result returns to onActivityResult with the given requestCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isCamera(true)
                .enableCrop(false)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves any earlier path in place.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        // An empty selection also keeps the earlier path.
        if (media.isEmpty()) {
            return;
        }
        // The request code decides which side the first chosen image fills. Picking the same side
        // again replaces its path and label.
        if (requestCode == REQUEST_FRONT) {
            frontPath = media.get(0).getPath();
            // The label shows the file path to confirm the choice.
            tvFront.setText(frontPath);
        } else if (requestCode == REQUEST_BACK) {
            backPath = media.get(0).getPath();
            tvBack.setText(backPath);
        }
    }

    @Override
    public void onTrailingDone() {
        hideLoading();
        ToastUtil.show(getString(R.string.txt_human_auditing_sent));
        finish();
    }
}
