// Stand-in for the Lokalise SDK (com.lokalise.android:sdk, not served by the registry): only the members this app calls.
package com.lokalise.sdk;

/**
 * The SDK's R as a library R of this build: its ids are the app's (inherited from
 * com.yukon.streamvision2.R.id, like the R classes build-tools/library-r.xml writes for the AARs).
 */
public final class R {
    private R() {}

    public static class id extends com.yukon.streamvision2.R.id {
    }
}
