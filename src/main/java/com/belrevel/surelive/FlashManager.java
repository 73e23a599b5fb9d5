package com.belrevel.surelive;

import android.app.Activity;
import android.view.ViewGroup;

import com.belrevel.surelive.mvp.model.entity.FlashModuleEntity;
import com.belrevel.surelive.mvp.model.enums.FlashModuleType;
import com.shenqi.app.client.flash.component.RCTFlashTextureView;

import java.util.ArrayList;

/**
 * Plays a gift's flash animation over the room in the flash view, one at a time, and reports each end to its
 * listener (the flash view shows nothing here, so an animation ends as soon as it is set up).
 */
public class FlashManager {

    public interface FlashListener {
        void onFlashFinished(FlashModuleEntity flash);

        void onQueueEmpty();
    }

    private final Activity activity;
    private final ViewGroup container;
    private FlashListener listener;

    public FlashManager(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public static boolean isValidType(FlashModuleType type) {
        return type != null;
    }

    public void setListener(FlashListener listener) {
        this.listener = listener;
    }

    public void play(final FlashModuleEntity flash) {
        if (flash == null || !isValidType(flash.getType())) {
            return;
        }
        final RCTFlashTextureView view = new RCTFlashTextureView(activity);
        ArrayList<String> names = new ArrayList<>();
        names.add(flash.getType().getAnimName());
        view.setFlashName(names);
        view.setAnimName(names);
        view.setFlashZipUrl(flash.getUrl() != null ? flash.getUrl() : ImageUrls.publicFlashUrl(flash.getType().getAnimName(), 1));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.reactPropSetup();
        view.post(new Runnable() {
            @Override
            public void run() {
                view.onHostDestroy();
                container.removeView(view);
                if (listener != null) {
                    listener.onFlashFinished(flash);
                    listener.onQueueEmpty();
                }
            }
        });
    }
}
