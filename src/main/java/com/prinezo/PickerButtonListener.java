/*
 * Handles the picker's confirm and cancel buttons. Confirm reports the label and then the code to
 * the callback, and both buttons close the dialog.
 */
package com.prinezo;

import android.view.View;

final class PickerButtonListener implements View.OnClickListener {
    private DistrictPickerDialog dialog;

    PickerButtonListener(DistrictPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        switch (v.getId()) {
            case R.id.dialog_district_confirm:  // 返回结果。
                if (dialog.selectedLabel != null) {
                    dialog.callback.onAddressSelected(dialog.selectedLabel);
                    dialog.callback.onAddressCodeSelected(dialog.selectedCode);
                }
            // Confirm has no break and falls through to here, so it also dismisses the dialog
            // after the callback.
            case R.id.dialog_district_cancel:   // 取消。
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
