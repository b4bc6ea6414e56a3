/*
 * Stand-in for the Vungle publisher SDK, which no registry here serves: how init ended.
 */
package com.vungle.publisher;

public interface VungleInitListener {
    void onSuccess();

    void onFailure(Throwable throwable);
}
