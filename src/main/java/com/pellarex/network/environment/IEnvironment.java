/*
 * Declares three base-URL getters, which PellaRexApi implements with fixed strings.
 */
package com.pellarex.network.environment;

public interface IEnvironment {

    String getDev();

    String getTest();

    String getFormal();
}
