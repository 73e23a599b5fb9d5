// Stand-in for the flash animation view (com.shenqi.app.client.flash, a native texture renderer that cannot be
// had here): it takes the animation's settings and shows nothing; a set-up animation ends at once.
package com.shenqi.app.client.flash.component;

import android.content.Context;
import android.view.View;

import com.flashanimation.view.FlashDataParser;

import java.util.ArrayList;
import java.util.List;

public class RCTFlashTextureView extends View {
    private String zipUrl;
    private List<String> animNames = new ArrayList<>();
    private int fromIndex;
    private int toIndex = -1;

    public RCTFlashTextureView(Context context) {
        super(context);
    }

    public void setFlashZipUrl(String url) {
        zipUrl = url;
    }

    public void setAnimName(ArrayList<String> names) {
        animNames = names;
    }

    public void setFlashName(ArrayList<String> names) {
        animNames = names;
    }

    public void setFromIndex(int index) {
        fromIndex = index;
    }

    public void setToIndex(int index) {
        toIndex = index;
    }

    public void replaceFrameTexture(List<FlashDataParser.RelpaceTextureVo> textures) {
    }

    public void reactPropSetup() {
    }

    public void onHostDestroy() {
        animNames = new ArrayList<>();
    }
}
