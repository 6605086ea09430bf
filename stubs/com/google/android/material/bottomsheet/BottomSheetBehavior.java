// Stand-in for Material's BottomSheetBehavior: only the member app.sheet reads.
package com.google.android.material.bottomsheet;

import p7.g_2;

public class BottomSheetBehavior {

    /** The sheet's background shape, if it has one. */
    public g_2 i;
}
