/*
 * Maps image and video kinds to MIME strings and offers null-safe exact-match checks for JPEG, PNG
 * and MP4, which MediaLoader uses to choose which rows to keep.
 */
package com.pellarex.baselibrary.base.media;

/**
 * @Description 多媒体 MIME 类型判断
 */
public enum MediaMIME {

    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp"),

    MP4("video/mp4");

    private final String mime;

    MediaMIME(String mime) {
        this.mime = mime;
    }

    /**
     * Exact, case-sensitive match on the enum's string: "image/jpeg" is true, "image/jpg" false,
     * null false.
     */
    public static boolean isJPG(String mime) {
        if (mime == null) {
            return false;
        }
        return mime.equals(JPEG.mime);
    }

    public static boolean isPNG(String mime) {
        if (mime == null) {
            return false;
        }
        return mime.equals(PNG.mime);
    }

    public static boolean isMP4(String mime) {
        if (mime == null) {
            return false;
        }
        return mime.equals(MP4.mime);
    }

}
