// Stand-in for the JiaoZi video player (cn.jzvd), a video renderer that cannot be had here: it
// keeps the video's address and the play state the screens set, and draws nothing.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JzvdStd extends FrameLayout {
    private static JzvdStd current;

    private String url;
    private boolean playing;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the video up (address, title, screen mode). */
    public void a(String url, String title, int screen) {
        this.url = url;
    }

    /** Starts playing. */
    public void l() {
        playing = true;
        current = this;
    }

    /** Goes on playing after the screen comes back. */
    public static void C() {
        if (current != null) {
            current.playing = true;
        }
    }

    /** Pauses while the screen is away. */
    public static void D() {
        if (current != null) {
            current.playing = false;
        }
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }
}
