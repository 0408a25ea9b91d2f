package com.renrerio.tiyo.im.common.component.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.renrerio.tiyo.R;
import com.renrerio.tiyo.im.TUIKit;
import com.renrerio.tiyo.im.common.utils.UIUtils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The emoji the chat input offers: each is sent as its code in the text ("[微笑]") and drawn in
 * place of the code wherever a message is shown.
 */
public class FaceManager {
    private static final List<String> CODES = Arrays.asList("[微笑]", "[大笑]", "[流泪]", "[生气]",
            "[爱心]", "[玫瑰]", "[太阳]", "[月亮]");
    private static final int[] IMAGES = {R.drawable.im_face_0, R.drawable.im_face_1, R.drawable.im_face_2,
            R.drawable.im_face_3, R.drawable.im_face_4, R.drawable.im_face_5, R.drawable.im_face_6, R.drawable.im_face_7};
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static List<String> getEmojiCodes() {
        return CODES;
    }

    /** The emoji's image, size px; null for text that is not an emoji code. */
    public static Drawable getEmoji(String code, int size) {
        int i = CODES.indexOf(code);
        if (i < 0) {
            return null;
        }
        Drawable d = ContextCompat.getDrawable(TUIKit.getAppContext(), IMAGES[i]).mutate();
        d.setBounds(0, 0, size, size);
        return d;
    }

    /** Shows text in tv with its emoji codes drawn as images the size of the text. */
    public static void handlerEmojiText(TextView tv, String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text == null ? "" : text);
        int size = Math.round(tv.getTextSize() * 1.2f);
        Matcher m = CODE.matcher(sb);
        while (m.find()) {
            Drawable d = getEmoji(m.group(), size);
            if (d != null) {
                sb.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(sb);
    }

    /** The picture of a face message: its emoji when faceName is a code, else the group's image. */
    public static Bitmap getCustomBitmap(int groupIndex, String faceName) {
        int size = UIUtils.getPxByDp(60);
        Drawable d = getEmoji(faceName, size);
        if (d == null) {
            d = getEmoji(CODES.get(Math.abs(groupIndex) % CODES.size()), size);
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(bitmap));
        return bitmap;
    }
}
