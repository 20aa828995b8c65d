package com.pellarex.baselibrary.utils;

public class PinyinUtils {

    /**
     * Index letters, in the order sections are listed.
     */
    public static final String[] Letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
}
