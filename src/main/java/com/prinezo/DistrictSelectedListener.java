/*
 * Keeps the picker's summary in step with the district spinner by storing the picked position and
 * rebuilding the label and code.
 */
package com.prinezo;

import android.view.View;
import android.widget.AdapterView;

final class DistrictSelectedListener implements AdapterView.OnItemSelectedListener {
    private DistrictPickerDialog dialog;

    DistrictSelectedListener(DistrictPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> v, final View view,
                                     final int position, final long id) {
        // This is stored before updateSummary, which reads districtIndex to pick the name and the
        // code.
        dialog.districtIndex = position;
        dialog.updateSummary();
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> v) {
    }
}
