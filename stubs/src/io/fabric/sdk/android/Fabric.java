// Stand-in for Fabric's start call (not served): crash and usage reports go nowhere here.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
