package com.mobile.cams.art;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.InputType;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Constants of the app, each read as AppConstant.kX.value(), and the small helpers the screens
 * share: random ids, dates, file types, image bytes and read-only pickers.
 */
public enum AppConstant {
    kTotalNetworkCallRetry("3"),
    kNotification("Notification"),
    kDeliver("deliver"),
    kRead("read"),
    kDelete("delete"),
    kAppName("CAMS");

    private static final String RANDOM_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String value;

    AppConstant(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /** A string of the given length made of letters and digits. */
    public static String createRandomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM_CHARACTERS.charAt(RANDOM.nextInt(RANDOM_CHARACTERS.length())));
        }
        return builder.toString();
    }

    /** Lets a field open its picker on a tap while the soft keyboard never shows for it. */
    public static void disableSoftInputFromAppearing(EditText editText) {
        editText.setRawInputType(InputType.TYPE_NULL);
        editText.setShowSoftInputOnFocus(false);
        editText.setTextIsSelectable(true);
    }

    /** The date picker's selection, UTC epoch milliseconds, as yyyy-MM-dd. */
    public static String getFormatttedDate(String epochMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(Long.parseLong(epochMillis)));
    }

    /** A date in the given (UTC) pattern, shown as dd-MM-yyyy HH:mm in local time; unreadable text is shown as it came. */
    public static String getFormatttedDateAndTime(String pattern, String value) {
        if (value == null) {
            return "";
        }
        SimpleDateFormat input = new SimpleDateFormat(pattern, Locale.ENGLISH);
        input.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).format(input.parse(value));
        } catch (ParseException e) {
            return value;
        }
    }

    /** [0] the MIME type of the content (null when unknown), [1] its file extension without a dot (null when unknown). */
    public static String[] getMimeTypeAndExtension(Uri uri, Context context) {
        String mimeType;
        String extension;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            mimeType = context.getContentResolver().getType(uri);
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        } else {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return new String[]{mimeType, extension};
    }

    /** The bytes of a Buffer sent by the server as a list of numbers from 0 to 255. */
    public static byte[] getAllBytesInformation(List<Integer> data) {
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i).byteValue();
        }
        return bytes;
    }
}
