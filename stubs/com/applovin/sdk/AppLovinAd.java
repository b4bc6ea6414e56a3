/*
 * Stand-in for the AppLovin SDK, which no registry here serves: one ad.
 */
package com.applovin.sdk;

public final class AppLovinAd {
}
