package com.belrevel.surelive.app.chat.emoji;

/**
 * Told what the emoji panel picked: an emoji code ("[/n]", or "/DEL" for the delete key) or a sticker.
 */
public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
