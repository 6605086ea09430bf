// Stand-in for Material's BottomSheetBehavior: only the member app.sheet reads.
package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Only a public field here, while Material's class is a CoordinatorLayout behavior.
 */
public class BottomSheetBehavior {

    /** The sheet's background shape, if it has one. */
    public MaterialShapeDrawable materialShapeDrawable;
}
