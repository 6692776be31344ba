/*
 * Cascades a province pick down the picker: it stores the position and reloads that province's
 * cities, which in turn reloads the districts.
 */
package com.prinezo;

import android.view.View;
import android.widget.AdapterView;

final class ProvinceSelectedListener implements AdapterView.OnItemSelectedListener {
    private DistrictPickerDialog dialog;

    ProvinceSelectedListener(DistrictPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> v, final View view,
                                     final int position, final long id) {
        dialog.provinceIndex = position;
        // 将后续的城市与区县的选择索引归零。
        dialog.cityIndex = 0;
        // Both resets happen before loadCities, whose updateSummary call indexes the new city and
        // district arrays with these values.
        dialog.districtIndex = 0;
        // 加载城市集合。
        dialog.loadCities(dialog.provinceKeys[position]);
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> v) {
    }
}
