/*
 * Stores the BottomSheetBehavior it is constructed with and implements m_2 without declaring any
 * methods.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import k7.m_2;

public class SheetStateCallback implements m_2 {
    public final BottomSheetBehavior behavior;

    public SheetStateCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
