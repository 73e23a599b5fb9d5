/*
 * Hosts an input dialog over an otherwise plain activity. The text the user confirms is posted on
 * the event bus as an "enter_room_pwd" message and the activity ends. Dismissing the dialog also
 * ends the activity.
 */
package com.belrevel.surelive.app.view.liveroom;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.InputDialog;
import com.belrevel.surelive.R;

public class UnlockDialogActivity extends Activity{
    private InputDialog dialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        dialog =  new InputDialog.Builder(this)
                .build();
        dialog.setCallback(new InputDialog.ChooserCallback() {
            @Override
            public void onChoose(String msg) {
                EventBus.post(new EventMessage("enter_room_pwd",msg));
               finish();
            }

        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                 finish();
            }
        });
    }

    @Override
    public void finish() {
        // The null check covers a finish call before onCreate has built the dialog. Dismissing
        // here keeps the dialog from outliving the activity whichever path ends it.
        if (dialog!=null){
            dialog.dismiss();
        }
        super.finish();
    }
}
