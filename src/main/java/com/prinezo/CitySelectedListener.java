/*
 * Reacts to a city pick in the picker dialog by storing its position and reloading the districts
 * for that city.
 */
package com.prinezo;

import android.view.View;
import android.widget.AdapterView;

final class CitySelectedListener implements AdapterView.OnItemSelectedListener {
    private DistrictPickerDialog dialog;

    CitySelectedListener(DistrictPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> v, final View view,
                                     final int position, final long id) {
        dialog.cityIndex = position;
        // 将区县的选择索引归零。
        dialog.districtIndex = 0;
        // The reset comes first because loadDistricts ends in updateSummary, which indexes the new
        // district array.
        dialog.loadDistricts(dialog.cityKeys[position]);
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> v) {
    }
}
