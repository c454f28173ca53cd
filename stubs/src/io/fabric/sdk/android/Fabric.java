// Stand-in for Fabric's start call (not served): it keeps the kits it was given.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {

    static final List<Kit> kits = new ArrayList<>();

    public static void with(Context context, Kit... given) {
        kits.addAll(Arrays.asList(given));
    }
}
