/*
 * Plays a flash "ball" animation inside a RelativeLayout and swaps its result pictures. showBall
 * creates and starts the view, or replays an existing one. resetBall swaps textures, replays the
 * view and removes it after three seconds; removeBall tears the view down. The static isAnimating
 * flag is shared by every helper instance: resetBall sets it until its delayed removal runs, and
 * release clears it.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.widget.RelativeLayout;

import com.flashanimation.view.FlashDataParser;
import com.shenqi.app.client.flash.component.RCTFlashTextureView;

import java.util.ArrayList;
import java.util.List;

public class BallAnimationHelper {

    private Context context;

    public static boolean isAnimating = false;

    public BallAnimationHelper(Context context) {
        this.context = context;
    }

    /**
     * Java passes the view reference by value, so a view created here is not seen by the caller's
     * variable; the caller can find it again in the layout through its id R.id.rct_flash_texture.
     */
    public void showBall(final RelativeLayout layout, RCTFlashTextureView rctFlashTextureView, List<Integer> resultList, boolean isSingleGame, boolean first) {
        if (rctFlashTextureView == null) {
            ArrayList<String> animNameList = new ArrayList<>();
            animNameList.add("ball");
            rctFlashTextureView = new RCTFlashTextureView(context);
            rctFlashTextureView.setId(R.id.rct_flash_texture);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(70.0F), DensityUtils.dpToPx(70.0F));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            rctFlashTextureView.setLayoutParams(layoutParams);
            layout.addView(rctFlashTextureView);

            rctFlashTextureView.setFlashZipUrl(ImageUrls.publicFlashUrl("ball", 3));
            rctFlashTextureView.setAnimName(animNameList);
            rctFlashTextureView.setFlashName(animNameList);

            // A single game plays from frame 0 and any other game from frame 25, the same start
            // used for every replay below.
            if (isSingleGame) {
                rctFlashTextureView.setFromIndex(0);
            } else {
                rctFlashTextureView.setFromIndex(25);
            }

            rctFlashTextureView.setToIndex(-1);
            // Result textures are swapped in only when first is true; otherwise resultList is not
            // used on this path.
            if (first) {
                List<FlashDataParser.RelpaceTextureVo> replaceList = buildReplaceTextures("ball", resultList);
                rctFlashTextureView.replaceFrameTexture(replaceList);
            }

            rctFlashTextureView.reactPropSetup();
        } else {
            rctFlashTextureView.setFromIndex(25);
            rctFlashTextureView.setToIndex(-1);
            rctFlashTextureView.reactPropSetup();
        }
    }

    public void resetBall(final RelativeLayout layout, final RCTFlashTextureView animView, List<Integer> resultList) {
        if (animView != null) {
            List<FlashDataParser.RelpaceTextureVo> replaceList = buildReplaceTextures("ball", resultList);
            animView.replaceFrameTexture(replaceList);

            isAnimating = true;
            // The flag is set before the delayed removal is posted and cleared inside it, so it
            // stays true for about 3000 ms. removeBall then destroys the view and takes it off the
            // layout.
            animView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isAnimating = false;
                    removeBall(layout, animView);
                }
            }, 3000);

            animView.setFromIndex(25);
            animView.setToIndex(-1);
            animView.reactPropSetup();
        }
    }

    /**
     * Lets go of the screen's context; the shared flag is cleared so that another room's ball
     * does not wait on one that will never be removed here.
     */
    public void release() {
        isAnimating = false;
        context = null;
    }

    public void removeBall(RelativeLayout layout, RCTFlashTextureView animView) {
        // Does nothing when either argument is null; onHostDestroy runs before the view leaves the
        // layout.
        if (layout != null && animView != null) {
            animView.onHostDestroy();
            layout.removeView(animView);
        }
    }

    /**
     * Entry i maps picture result(i+1).png to "<value>.png"; a 0 keeps result(i+1).png and null
     * entries are skipped. For example, [0, 3, null] gives result1.png→result1.png and
     * result2.png→3.png only.
     */
    private List<FlashDataParser.RelpaceTextureVo> buildReplaceTextures(String flashName, List<Integer> undercoverResultList) {
        List<FlashDataParser.RelpaceTextureVo> replaceList = new ArrayList<>();
        for (int index = 0; index < undercoverResultList.size(); index++) {
            if (undercoverResultList.get(index) != null) {
                int flashIndex = undercoverResultList.get(index);
                String newTexture = flashIndex == 0 ? ("result" + (index + 1) + ".png") : (flashIndex + ".png");
                String oldTexture = "result" + (index + 1) + ".png";
                replaceList.add(new FlashDataParser.RelpaceTextureVo(
                        flashName, 0, -1,
                        oldTexture,
                        newTexture));
            }
        }
        return replaceList;
    }
}
