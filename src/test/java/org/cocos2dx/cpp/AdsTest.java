/*
 * Robolectric tests of AppActivity's ads: the banner and rectangle AdViews, the interstitial that
 * takes the first ready network from a configured list, and the rewarded video mediation. Each
 * test starts from a 360x640dp activity whose Vungle and AppLovin set-up has already run on the
 * main looper. Calls to the native game are read back as log lines tagged Native, and
 * AppActivity's own traces as lines tagged JG--. A test idles the main looper whenever it needs
 * the posted ad callbacks to have happened.
 */
package org.cocos2dx.cpp;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    AppActivity activity;

    @Before
    public void start() {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi");
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        activity.initVungleAd();
        AppActivity.applovinInit();
        // Runs the posted ad loads now, so each test starts with the networks ready; the clear
        // that follows drops these set-up lines.
        shadowOf(getMainLooper()).idle();
        ShadowLog.clear();
    }

    static List<String> nativeCalls() {
        List<String> calls = new ArrayList<>();
        // Keeps the order in which the native calls were logged, so a test can compare the exact
        // list.
        ShadowLog.getLogsForTag("Native").forEach(l -> calls.add(l.msg));
        return calls;
    }

    static boolean logged(String text) {
        return ShadowLog.getLogsForTag("JG--").stream().anyMatch(l -> l.msg.equals(text));
    }

    List<AdView> adViews(View view, List<AdView> found) {
        // Walks the view tree depth first and collects every AdView under the given view; other
        // leaf views are skipped.
        if (view instanceof AdView)
            found.add((AdView) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                adViews(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    @Test
    public void bannerAndRectangleShowResumedAndHidePaused() {
        List<AdView> ads = adViews(activity.findViewById(android.R.id.content), new ArrayList<>());
        // The activity's content holds exactly two ads: the banner and the rectangle.
        assertEquals(2, ads.size());
        AppActivity.ShowADMob();
        AppActivity.ShowADMob_Mid();
        // Showing must resume each ad as well as make it visible, and hiding must pause it as well
        // as remove it.
        for (AdView ad : ads) {
            assertEquals(View.VISIBLE, ad.getVisibility());
            assertFalse(ad.paused);
        }
        AppActivity.HideADMob();
        AppActivity.HideADMob_Mid();
        for (AdView ad : ads) {
            assertEquals(View.GONE, ad.getVisibility());
            assertTrue(ad.paused);
        }
    }

    @Test
    public void interstitialShowsFirstReadyNetworkInConfiguredOrderAndReportsClose() {
        // Loading this Vungle placement and idling makes Vungle ready before the config is read.
        AppActivity.mVunglePub.loadAd("DEFAULT45337");
        shadowOf(getMainLooper()).idle();
        AppActivity.setConfigJSONOnJAVA("{\"mediationArray\":[\"nobody\",\"vungle\",\"admob\"]}");
        // "nobody" names no network and is skipped, while Vungle comes next and is ready, so AdMob
        // after it is never tried.
        AppActivity.showMediatedIntersConfig();
        assertTrue(logged("~~~~~~~~ show vungle!!"));
        assertFalse(logged("///////////// show admob!!"));
        // The close is not reported during the show; it comes only once the main looper runs the
        // ad's posted callbacks.
        assertEquals(List.of(), nativeCalls());
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("InterstitialAdClose(1)"), nativeCalls());

        AppActivity.setConfigJSONOnJAVA("{\"mediationArray\":[\"vungle\",\"applovin\",\"admob\"]}");
        // Vungle is listed first again, yet the test expects AppLovin, so Vungle must not count as
        // ready after the show above.
        AppActivity.showMediatedIntersConfig();
        assertTrue(logged("~~~~~~~~ show applovin!!"));
    }

    @Test
    public void interstitialFallsBackToAdmobOnEmptyOrBadConfigAndReportsNoneReadyAtOnce() {
        AppActivity.setConfigJSONOnJAVA("{\"mediationArray\":[]}");
        // An empty list is expected to fall back to AdMob.
        AppActivity.showMediatedIntersConfig();
        assertTrue(logged("///////////// show admob!!"));
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("InterstitialAdClose(1)"), nativeCalls());

        AppActivity.setConfigJSONOnJAVA("{\"mediationArray\":[\"vungle\"]}");
        AppActivity.setConfigJSONOnJAVA("not json");
        // Clearing also drops the close from the first show, so the check below can only see this
        // show's close.
        ShadowLog.clear();
        AppActivity.showMediatedIntersConfig();
        assertFalse(logged("///////////// show admob!!"));
        // After the bad JSON, no AdMob show is logged, yet the close is reported without any
        // looper run; that is the at-once report the test name gives for no ready network.
        assertEquals(List.of("InterstitialAdClose(1)"), nativeCalls());
    }

    @Test
    public void videoPlaysVungleThenAppLovinAndRewardsCompletedViews() {
        // This is true straight after start, because the set-up preloads have run.
        assertTrue(AppActivity.isMediatedVideoAdReady());
        AppActivity.showMediatedVideoAdConfig();
        assertTrue(logged("------------- show vungle!!"));
        shadowOf(getMainLooper()).idle();
        // The reward reaches the native game only when the main looper runs the ad's posted
        // completion; Vungle is then expected to be playable again.
        assertEquals(List.of("cppOKtoGiveV4VCReward()"), nativeCalls());
        assertTrue(AppActivity.mVunglePub.isAdPlayable("0"));

        // Playing the Vungle ad directly uses it up, so the default order below is expected to
        // fall through to AppLovin.
        AppActivity.mVunglePub.playAd("0", null);
        AppActivity.showMediatedVideoAdDefault();
        assertTrue(logged("///////////// show applovin!!"));
        // With AppLovin's ad shown and no looper run, no network is ready; idling lets AppLovin
        // load again.
        assertFalse(AppActivity.isMediatedVideoAdReady());
        shadowOf(getMainLooper()).idle();
        assertTrue(AppActivity.applovinIsReady());
    }

    @Test
    public void videoMediationSkipsUnknownNamesFallsBackOnEmptyAndPlaysNothingWhenNoneReady() throws Exception {
        // Setting the array directly skips the JSON parsing done by setConfigJSONOnJAVA.
        AppActivity.mVideoMediationArray = new JSONArray("[\"nobody\",\"applovin\"]");
        AppActivity.showMediatedVideoAdConfig();
        assertTrue(logged("///////////// show applovin!!"));

        // An empty array counts as a config error: the error line is logged, and the default order
        // puts Vungle first.
        AppActivity.mVideoMediationArray = new JSONArray();
        AppActivity.showMediatedVideoAdConfig();
        assertTrue(logged("=== mVideoMediationArray JSON Error!! display default!!"));
        assertTrue(logged("------------- show vungle!!"));

        ShadowLog.clear();
        // Both networks were just used and the looper has not run, so neither is ready and no show
        // is logged.
        AppActivity.mVideoMediationArray = new JSONArray("[\"vungle\",\"applovin\"]");
        AppActivity.showMediatedVideoAdConfig();
        assertFalse(logged("------------- show vungle!!") || logged("///////////// show applovin!!"));
    }
}
