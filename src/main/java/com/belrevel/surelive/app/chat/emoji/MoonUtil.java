package com.belrevel.surelive.app.chat.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji in text. An emoji is typed as its code "[/n]" (n its index); in an input it becomes the
 * digits n under an image span, which is how TextMessage reads it back as an emoji element. The
 * images are the assets emoticon/n.gif, as Message draws them (a plain square where one is missing).
 */
public class MoonUtil {
    private static final Pattern CODE = Pattern.compile("\\[/(\\d+)\\]");

    /** Turns the codes typed into [start, start + count) into emoji spans. */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        if (editable == null || count <= 0 || start < 0) {
            return;
        }
        int end = Math.min(editable.length(), start + count);
        Matcher matcher = CODE.matcher(editable.subSequence(start, end));
        int shift = 0;
        while (matcher.find()) {
            String index = matcher.group(1);
            if (!isIndex(index)) {
                continue;
            }
            int from = start + matcher.start() - shift;
            editable.replace(from, from + matcher.group().length(), index);
            ImageSpan span = span(context, Integer.parseInt(index));
            if (span != null) {
                editable.setSpan(span, from, from + index.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            shift += matcher.group().length() - index.length();
        }
    }

    /** Shows text with its emoji codes as images. */
    public static void identifySmallFaceExpression(Context context, TextView textView, String text, int align) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = CODE.matcher(spannable);
        while (matcher.find()) {
            if (!isIndex(matcher.group(1))) {
                continue;
            }
            ImageSpan span = span(context, Integer.parseInt(matcher.group(1)));
            if (span != null) {
                spannable.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
    }

    private static boolean isIndex(String digits) {
        try {
            Integer.parseInt(digits);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static ImageSpan span(Context context, int index) {
        try (InputStream in = context.getAssets().open(String.format("emoticon/%d.gif", index))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                return new ImageSpan(context, bitmap, ImageSpan.ALIGN_BASELINE);
            }
        } catch (IOException e) {
            // no image for this emoji: a plain square stands in
        }
        ColorDrawable square = new ColorDrawable(Color.rgb(255, 200, 0));
        square.setBounds(0, 0, 48, 48);
        return new ImageSpan(square, ImageSpan.ALIGN_BASELINE);
    }
}
