// Stand-in for rastermill's animated WebP decoder (android.support.rastermill, a native renderer that cannot be
// had here): it keeps the first frame only, decoded by the platform, or none when the platform can't read it.
package android.support.rastermill;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class FrameSequence {
    final Bitmap firstFrame;

    private FrameSequence(Bitmap firstFrame) {
        this.firstFrame = firstFrame;
    }

    public static FrameSequence decodeStream(InputStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException("stream is null");
        }
        return new FrameSequence(BitmapFactory.decodeStream(stream));
    }
}
