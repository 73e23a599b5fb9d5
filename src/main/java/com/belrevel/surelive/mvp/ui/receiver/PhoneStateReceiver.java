/*
 * Pauses the audio engine when the device places an outgoing call or starts ringing, and resumes
 * it when the phone state returns to idle.
 */
package com.belrevel.surelive.mvp.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.belrevel.surelive.Logger;
import com.belrevel.surelive.RtcAudioEngine;

public class PhoneStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {  //如果是去电
            RtcAudioEngine.getInstance().pauseAudioEngine();
        } else { //非去电即来电
            // Holds the call-state extra. The off-hook state matches neither branch, so answering
            // a ringing call leaves the engine paused until the state returns to idle.
            String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(incomingNumber)) {
                Logger.e("--------------------------------------来电");
                RtcAudioEngine.getInstance().pauseAudioEngine();
            } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(incomingNumber)) {
                Logger.e("--------------------------------------挂断电话");
                RtcAudioEngine.getInstance().resumeAudioEngine();

            }
        }
    }
}
