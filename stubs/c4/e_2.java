package c4;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Stand-in: the side sheet's runnable that moves the sheet to a state. */
public final class e_2 implements Runnable {
    private final SideSheetBehavior sheet;
    private final int state;

    public e_2(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public void run() {
        sheet.s(state);
    }
}
