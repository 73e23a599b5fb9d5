// Stand-in for the flash animation parser (com.flashanimation.view, a renderer that cannot be had here): only the
// texture-replacement value the app builds.
package com.flashanimation.view;

public class FlashDataParser {

    public static class RelpaceTextureVo {
        public final String flashName;
        public final int fromIndex;
        public final int toIndex;
        public final String oldTexture;
        public final String newTexture;

        public RelpaceTextureVo(String flashName, int fromIndex, int toIndex, String oldTexture, String newTexture) {
            this.flashName = flashName;
            this.fromIndex = fromIndex;
            this.toIndex = toIndex;
            this.oldTexture = oldTexture;
            this.newTexture = newTexture;
        }
    }
}
