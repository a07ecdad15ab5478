/*
 * Shows a byte array in an ImageView using a decoder chosen from the image's header. loadImage is
 * the entry point: a GifView takes the bytes directly, and otherwise the first
 * FileTypeUtils.getHeaderLength() bytes are typed by FileTypeUtils.getType. One matching type goes
 * through setImageFromBytes, which uses containsHeaderMarker to choose between fm.b and
 * BitmapDecoder. Images flagged by isAnimatedImage go through ImageDecoder on API 28 and up, and
 * everything else becomes an RGB_565 bitmap. isAnimatedImage compares the shared static magicBytes
 * at byte offset 12.
 */
package com.bytedance.sdk.component.adexpress.util;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.widget.GifView;
import com.bytedance.sdk.component.image.core.decode.BitmapDecoder;
import com.bytedance.sdk.component.utils.FileTypeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.fm;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;

// Loads image bytes into an ImageView, picking a decoder by the image's header
public class ImageLoader {
    /**
     * Bytes of a decrypted string, encoded with a charset whose name is also decrypted;
     * isAnimatedImage compares them with bytes from offset 12 onward.
     */
    private static final byte[] magicBytes = stringToBytes(decrypt_string.decrypt(new int[]{5377, 87, 81, 57, 89}));
    private static byte[] stringToBytes(String source) {
        try {
            return source.getBytes(decrypt_string.decrypt(new int[]{9879, 214, 196, 212, 222, 222}));
        } catch (UnsupportedEncodingException e) {
            // If the charset is unsupported, this returns a one-byte array so magicBytes is never
            // null and matchesAt still runs.
            return new byte[1];
        }
    }

    private static void setImageFromBytes(ImageView imageView, byte[] bytes,
                                          int availableWidth, int availableHeight) {
        // Bytes with the header marker are handed to fm.b as a wrapped buffer; the rest take the
        // plain bitmap path.
        if (containsHeaderMarker(bytes)) {
            imageView.setImageDrawable(fm.b(ByteBuffer.wrap(bytes)));
        } else {
            decodeBitmapInto(imageView, bytes, availableWidth, availableHeight);
        }
    }

    private static void decodeBitmapInto(ImageView imageView, byte[] bytes,
                                         int availableWidth, int availableHeight) {
        // The available size is passed twice, along with the view's scale type; RGB_565 stores 2
        // bytes per pixel.
        Bitmap bitmap = (new BitmapDecoder(availableWidth,
                availableHeight,
                imageView.getScaleType(),
                Bitmap.Config.RGB_565,
                availableWidth,
                availableHeight)).decode(bytes);
        // If decode returns null, the view keeps whatever it showed before.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public static void loadImage(ImageView imageView,
                                 byte[] bytes,
                                 int availableWidth,
                                 int availableHeight) {
        try {
            if (imageView instanceof GifView) {
                ((GifView) imageView).loadBytes(bytes, false);
                return;
            }
            // copyOfRange pads with zeros when bytes is shorter than the header length; null bytes
            // throw here and are logged below.
            byte[] headerCopy = Arrays.copyOfRange(bytes, 0, FileTypeUtils.getHeaderLength());
            String signature = FileTypeUtils.getType(headerCopy);
            // Only this one type signature reaches setImageFromBytes; the others are tested for
            // animation at offset 0.
            if (TextUtils.equals(decrypt_string.decrypt(new int[]{25873, 97, 127, 118}), signature)) {
                setImageFromBytes(imageView, bytes, availableWidth, availableHeight);
            } else if (isAnimatedImage(bytes, 0)) {
                loadAnimatedImage(imageView, bytes, availableWidth, availableHeight);
            } else {
                decodeBitmapInto(imageView, bytes, availableWidth, availableHeight);
            }
        } catch (Throwable th) {
            // Every Throwable is logged with its message, so callers never see an exception from
            // loading.
            LogUtils.log(decrypt_string.decrypt(new int[]{8951, 190, 154, 150, 144, 146, 187, 152, 150, 147, 162, 131, 158, 155, 132}), th.getMessage());
        }
    }

    public static boolean containsHeaderMarker(byte[] bytes) {
        if (bytes == null || bytes.length <= 0) {
            return false;
        }
        // Decoded with the platform default charset. The header is the text before the first
        // occurrence of one marker, and a second marker must appear inside it at an index above 0.
        String decodeString = new String(bytes);
        String headerString = decodeString.substring(0, decodeString.indexOf(decrypt_string.decrypt(new int[]{43031, 94, 83, 86, 67})));
        return headerString.indexOf(decrypt_string.decrypt(new int[]{60938, 107, 105, 94, 70})) > 0;
    }

    public static void loadAnimatedImage(ImageView imageView,
                                         byte[] bytes,
                                         int availableWidth,
                                         int availableHeight) {
        ByteBuffer mapped = ByteBuffer.wrap(bytes);
        // ImageDecoder exists only from API 28; older devices use the bitmap path instead.
        if (Build.VERSION.SDK_INT >= 28) {
            ImageDecoder.Source source = ImageDecoder.createSource(mapped);
            try {
                Drawable drawable = ImageDecoder.decodeDrawable(source);
                // An animated drawable does not play until started; static drawables are set as
                // they are.
                if (drawable instanceof AnimatedImageDrawable) {
                    ((AnimatedImageDrawable) drawable).start();
                }
                imageView.setImageDrawable(drawable);
            } catch (IOException e) {
                // On a decode IOException the trace is printed and the view stays unchanged.
                e.printStackTrace();
            }
        } else {
            decodeBitmapInto(imageView, bytes, availableWidth, availableHeight);
        }
    }

    private static boolean matchesAt(byte[] source, int offset, byte[] needle) {
        // The whole needle must fit: with a 4-byte needle at offset 12, source needs at least 16
        // bytes.
        if (needle == null || source == null || offset + needle.length > source.length) {
            return false;
        }
        for (int i = 0; i < needle.length; i++) {
            if (source[i + offset] != needle[i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAnimatedImage(byte[] bytes, int offset) {
        try {
            // Evaluated before the length check; matchesAt returns false on its own if the array
            // is too short.
            boolean headerMatches = matchesAt(bytes, 12 + offset, magicBytes);
            // Reading bytes[offset + 20] needs length above offset + 20, so at offset 0 that means
            // 21 bytes or more.
            if (bytes.length <= offset + 20) {
                return false;
            }
            // Tests the bit with value 2: 0x12 & 2 gives 2 (true), while 0x10 & 2 gives 0 (false).
            boolean isAnimated = (bytes[offset + 20] & 2) == 2;
            return headerMatches && isAnimated;
        } catch (Throwable th) {
            // A null array fails at bytes.length and ends here, returning false.
            th.printStackTrace();
            return false;
        }
    }
}
