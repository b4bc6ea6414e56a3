/*
 * Robolectric tests of what AppActivity hands the native game at start-up, read from Native log
 * lines; nativeGot, the exact-match check, is also used by the other tests.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    static boolean nativeGot(String line) {
        return ShadowLog.getLogsForTag("Native").stream().anyMatch(l -> l.msg.equals(line));
    }

    static void startWithSimCountry(String iso) {
        Context app = RuntimeEnvironment.getApplication();
        // The SIM country is set before the activity is built, and then the full lifecycle through
        // destroy runs with the log cleared.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(iso);
        ShadowLog.clear();
        Robolectric.buildActivity(AppActivity.class).setup().pause().stop().destroy();
    }

    @Test
    public void startHandsNativeCodeStorageLanguageAndCountry() {
        // The language line is en-IN for both SIM countries, so it does not follow the SIM; a SIM
        // country of "in" sends ContryKr(0), and "kr" does not.
        startWithSimCountry("in");
        assertTrue(ShadowLog.getLogsForTag("Native").stream().anyMatch(l -> l.msg.startsWith("StorageDirectory(/")));
        assertTrue(nativeGot("LanguageMy(en-IN)"));
        assertTrue(nativeGot("ContryKr(0)"));
    }

    @Test
    public void otherSimCountrySendsNoContryKr() {
        startWithSimCountry("kr");
        assertTrue(nativeGot("LanguageMy(en-IN)"));
        assertFalse(nativeGot("ContryKr(0)"));
    }
}
