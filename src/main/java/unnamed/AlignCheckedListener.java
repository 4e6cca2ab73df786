/*
 * Maps the position of the checked radio among the group's children to a gravity, reaching the
 * preview through dialog.activity cast to secImage_Edit_Activity.
 */
package unnamed;

import android.view.Gravity;
import android.widget.RadioGroup;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.secImage_Edit_Activity;

/** Aligns the text preview left, centre or right by which of rg's three radios is checked. */
public class AlignCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final secImage_Edit_Activity.TextDailog dialog;

    public AlignCheckedListener(secImage_Edit_Activity.TextDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The order must match the radios' order in the group: the first gives LEFT, the second
        // CENTER_HORIZONTAL, the third RIGHT; a fourth child would index past the array.
        int[] gravity = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
        ((secImage_Edit_Activity) dialog.activity).textPreview.setGravity(gravity[group.indexOfChild(group.findViewById(checkedId))]);
    }
}
