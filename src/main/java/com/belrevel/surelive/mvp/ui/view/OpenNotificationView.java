/*
 * Shows a prompt to enable notifications only while they are off. refreshVisibility checks the
 * system setting, logs the status, and hides or shows the prompt row. The button in the prompt
 * opens the notification settings, and every constructor inflates the layout and runs the check
 * once.
 */
package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belrevel.surelive.R;
import com.belrevel.surelive.NotificationUtils;
import com.belrevel.surelive.Analytics;

public class OpenNotificationView extends LinearLayout {

    private RelativeLayout notificationLayout;

    public OpenNotificationView(Context context) {
        super(context);
        initViews();
    }

    public OpenNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OpenNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_open_notification, this);
        notificationLayout = (RelativeLayout) findViewById(R.id.rl_notification);
        findViewById(R.id.tv_open_notification).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationUtils.openSettings(getContext());
            }
        });
        refreshVisibility();
    }

    /**
     * The check otherwise runs only at construction, so call this again after returning from
     * settings. Each call logs "1" when notifications are enabled and "2" when they are not.
     */
    public void refreshVisibility() {
        boolean enable = NotificationUtils.isNotificationEnabled(getContext());
        Analytics.logNotificationStatus(enable ? "1" : "2");
        if (enable)
            notificationLayout.setVisibility(GONE);
        else
            notificationLayout.setVisibility(VISIBLE);
    }
}
