package com.belrevel.surelive;

import android.app.Dialog;
import android.content.Context;

/**
 * How the rich, charm and growth levels are earned; closes on its button.
 */
public class LevelRuleDialog extends Dialog {

    public LevelRuleDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_level_rule);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
