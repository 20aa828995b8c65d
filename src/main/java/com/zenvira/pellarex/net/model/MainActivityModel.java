/*
 * Declares only a public TAG string constant and no methods.
 */
package com.zenvira.pellarex.net.model;

public class MainActivityModel {
    public static final String TAG = "MainActivityModel";
}
