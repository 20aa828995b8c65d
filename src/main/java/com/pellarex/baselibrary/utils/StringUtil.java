package com.pellarex.baselibrary.utils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String checks and formatting shared by the screens.
 */
public class StringUtil {

    /**
     * Display pattern for dates passed to formatDate.
     */
    public static final String dateFormat = "yyyy-MM-dd";

    /**
     * Pattern of the date-time strings the server sends, such as createTime.
     */
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 6 to 20 letters and digits, with at least one letter and at least one digit.
     */
    public static boolean checkPassword(String password) {
        return password != null && password.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}$");
    }

    /**
     * False when either password is empty.
     */
    public static boolean checkPasswordIsEqual(String password, String passwordAgain) {
        return !isEmpty(password) && !isEmpty(passwordAgain) && password.equals(passwordAgain);
    }

    /**
     * Shows the password in plain text when visible is true, masked otherwise.
     */
    public static void changeStatus(EditText editText, boolean visible) {
        editText.setTransformationMethod(visible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes.
     */
    public static String stringToMD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keeps the first and last two characters, for example 20230101 becomes 20****01. Codes of 4
     * characters or fewer cannot be masked and give "".
     */
    public static String hideStudentCode(String code) {
        if (code.length() <= 4) {
            return "";
        }
        StringBuilder sb = new StringBuilder(code.substring(0, 2));
        for (int i = 4; i < code.length(); i++) {
            sb.append('*');
        }
        return sb.append(code.substring(code.length() - 2)).toString();
    }

    /**
     * 13812345678 becomes 138****5678. Throws for numbers shorter than 7 digits.
     */
    public static String phoneHide(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * True for links that another app must open, that is anything other than http(s).
     */
    public static boolean matchScheme(String url) {
        String lower = url.toLowerCase(Locale.ROOT);
        return !lower.startsWith("http://") && !lower.startsWith("https://");
    }

    /**
     * Milliseconds of a server date-time string, 0 when it cannot be read.
     */
    public static long getTimestamp(String dateTime) {
        try {
            Date date = new SimpleDateFormat(SERVER_DATE_TIME, Locale.getDefault()).parse(dateTime);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Play time as mm:ss, or HH:mm:ss from one hour on.
     */
    public static String getGapTime(int millis) {
        int seconds = millis / 1000;
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        seconds = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, seconds);
    }
}
