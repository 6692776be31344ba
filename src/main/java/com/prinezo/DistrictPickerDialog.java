/*
 * Shows a three-level province, city and district picker whose spinners are filled from the local
 * district database through DatabaseManager. onCreate loads the provinces, then the cities of the
 * selected province, then the districts of the selected city. Afterwards the province and city
 * listeners repeat the lower steps through loadCities and loadDistricts. The three index fields,
 * the parallel key and name arrays and the spinners are package-visible state that those listeners
 * write. Each reload ends in updateSummary, which rebuilds the label and code that the button
 * listener hands to the callback.
 */
package com.prinezo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.prinezo.constants.AreaLevel;
import com.prinezo.constants.Permission;
import com.prinezo.database.DatabaseManager;

import java.util.Map;

/**
 * 通过级联操作实现的对话框类。
 * <p/>
 *
 */
@SuppressWarnings("unused")
public final class DistrictPickerDialog extends Dialog {
    /**
     * Names of the current province's cities. They line up index for index with cityKeys because
     * both arrays come from one map.
     */
    String[] cityNames;
    Context context;
    /**
     * Codes of the current cities; the entry at cityIndex is the parent code passed to the
     * district lookup.
     */
    String[] cityKeys;
    /**
     * Province, city and district names joined by spaces. It stays null until updateSummary first
     * runs, and the confirm button checks for that.
     */
    String selectedLabel;
    Spinner citySpinner;
    /**
     * District code at districtIndex, set by updateSummary and passed to onAddressCodeSelected.
     */
    String selectedCode;
    /**
     * Province codes; ProvinceSelectedListener passes provinceKeys[position] to loadCities.
     */
    String[] provinceKeys;
    SelectionCallback callback;
    ArrayAdapter cityAdapter;
    MyApplication app;
    private String[] districtCodes;
    private String[] districtNames;
    private String[] provinceNames;
    private ArrayAdapter districtAdapter;
    // 界面上的级联选择框组件。
    private Spinner provinceSpinner;
    private Spinner districtSpinner;
    private TextView summaryView;
    private Button confirmButton;
    private Button cancelButton;
    private ArrayAdapter provinceAdapter;
    /**
     * Selected positions in the three spinners. Each must be a valid index into its level's arrays
     * whenever updateSummary runs, so the listeners reset the lower levels to 0 before reloading.
     */
    int provinceIndex = 0;
    int cityIndex = 0;
    int districtIndex = 0;


    /**
     * 定义全局的点击事件监听对象。
     */
    private View.OnClickListener buttonListener = new PickerButtonListener(this);

    /**
     * 建构级联选择对话框对象。
     *
     * @param context  上下文。
     * @param callback 选择完毕之后的回调。
     */
    public DistrictPickerDialog(final Context context, final SelectionCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        // 获取应用程序。
        app = (MyApplication) this.context.getApplicationContext();
    }

    /**
     * 建立合并后的字符串。
     */
    final void updateSummary() {
        // Joins the names with single spaces: province name A, city name B and district name C at
        // the current indexes give "A B C". String.valueOf turns a null province name into the
        // text null.
        selectedLabel = new StringBuilder(String.valueOf(provinceNames[provinceIndex])).append(" ")
                .append(cityNames[cityIndex]).append(" ")
                .append(districtNames[districtIndex]).toString();
        summaryView.setText(selectedLabel);
        // The code is read at the same districtIndex as the district name, so the label and the
        // code describe the same district.
        final String code = districtCodes[districtIndex];
        this.selectedCode = String.valueOf(code);
    }

    /**
     * 载入城市的集合。
     *
     * @param provinceCode 省份编号。
     */
    @SuppressWarnings("unchecked")
    final void loadCities(final String provinceCode) {
        // 建立第二个下拉框对象。
        final Map<String, String> cities = (Map<String, String>) new DatabaseManager(app)
                .execute(Permission.District_District_List,
                        "/data/data/com.prinezo/databases/mmb_district.db", false, null,
                        provinceCode, AreaLevel.CITY);
        // keySet and values of one unchanged map iterate in the same order, so cityKeys[i] is the
        // code of cityNames[i].
        cityKeys = cities.keySet().toArray(new String[cities.size()]);
        cityNames = cities.values().toArray(new String[cities.size()]);
        // 配置下拉框的显示内容与关联（源）的数据源。
        cityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, cityNames);
        // 设置下拉框样式。
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 应用数据源到组件中。
        citySpinner.setAdapter(cityAdapter);
        // 加载区县集合。
        loadDistricts(cityKeys[0]);
    }

    /**
     * 载入区（县）的数量集合。
     *
     * @param cityCode 城市编号。
     */
    @SuppressWarnings("unchecked")
    final void loadDistricts(final String cityCode) {
        // 建立第三个下拉框对象。
        final Map<String, String> districts = (Map<String, String>) new DatabaseManager(app)
                .execute(Permission.District_District_List,
                        "/data/data/com.prinezo/databases/mmb_district.db", false, null,
                        cityCode, AreaLevel.DISTRICT);
        // Both district arrays are replaced before the adapter and the summary read them.
        // updateSummary expects the lookup to return at least one district.
        districtCodes = districts.keySet().toArray(new String[districts.size()]);
        districtNames = districts.values().toArray(new String[districts.size()]);
        // 配置下拉框的显示内容与关联（源）的数据源。
        districtAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, districtNames);
        // 设置下拉框样式。
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 应用数据源到组件中。
        districtSpinner.setAdapter(districtAdapter);
        // Brings the label and code in line with the newly loaded districts right away, before any
        // district is picked.
        updateSummary();
    }

    /**
     * 父类的覆写方法，在创建对话框时调用。
     *
     * @param savedInstanceState 保存的实例。
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不显示标准的窗口标题。
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置窗口内容。
        setContentView(2130903051);
        // 获取组件的实例。
        summaryView = (TextView) findViewById(R.id.dialog_district_msg);
        // The views are looked up before any adapter is set, because each load step below writes
        // straight into these spinner fields.
        provinceSpinner = (Spinner) findViewById(R.id.sp_province);
        citySpinner = (Spinner) findViewById(R.id.sp_city);
        districtSpinner = (Spinner) findViewById(R.id.sp_district);
        // 建立第一个下拉框对象。
        final Map<String, String> provinces = (Map<String, String>) new DatabaseManager(app)
                .execute(Permission.District_District_List,
                        "/data/data/com.prinezo/databases/mmb_district.db", false, null,
                        "", AreaLevel.PROVINCE);
        // Parallel province arrays, built from one map in the same way as the city arrays.
        provinceKeys = provinces.keySet().toArray(new String[provinces.size()]);
        provinceNames = provinces.values().toArray(new String[provinces.size()]);
        // 配置下拉框的显示内容与关联（源）的数据源。
        provinceAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, provinceNames);
        // 设置下拉框样式。
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 应用数据源到组件中。
        provinceSpinner.setAdapter(provinceAdapter);
        // 设置默认被选中的项目。
        provinceSpinner.setSelection(provinceIndex);
        // 设置按钮的点击事件监听。
        confirmButton = (Button) findViewById(R.id.dialog_district_confirm);
        cancelButton = (Button) findViewById(R.id.dialog_district_cancel);
        // 设置监听器。
        confirmButton.setOnClickListener(buttonListener);
        // Both buttons share one listener, which tells them apart by view id.
        cancelButton.setOnClickListener(buttonListener);
        // 设置省份切换的事件监听。
        provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this));
        // 建立第二个下拉框对象，注意从是否选中了省份入手。
        final Map<String, String> cities = (Map<String, String>) new DatabaseManager(app)
                .execute(Permission.District_District_List,
                        "/data/data/com.prinezo/databases/mmb_district.db", false, null,
                        provinceKeys[provinceIndex], AreaLevel.CITY);
        // Unlike loadCities, this first load uses cityIndex for the district lookup and sets the
        // spinner selection from it.
        cityKeys = cities.keySet().toArray(new String[cities.size()]);
        cityNames = cities.values().toArray(new String[cities.size()]);
        // 配置下拉框的显示内容与关联（源）的数据源。
        cityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, cityNames);
        // 设置下拉框样式。
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 应用数据源到组件中。
        citySpinner.setAdapter(cityAdapter);
        citySpinner.setSelection(cityIndex);
        // 设置城市切换的事件监听。
        citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));
        // 建立第三个下拉框对象。
        final Map<String, String> districts = (Map<String, String>) new DatabaseManager(app)
                .execute(Permission.District_District_List,
                        "/data/data/com.prinezo/databases/mmb_district.db", false, null,
                        cityKeys[cityIndex], AreaLevel.DISTRICT);
        // The first district load is keyed by the code at cityIndex, so it matches the city the
        // spinner shows.
        districtCodes = districts.keySet().toArray(new String[districts.size()]);
        districtNames = districts.values().toArray(new String[districts.size()]);
        // 配置下拉框的显示内容与关联（源）的数据源。
        districtAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, districtNames);
        // 设置下拉框样式。
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 应用数据源到组件中。
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setSelection(districtIndex);
        // 设置区县切换的事件监听。
        districtSpinner.setOnItemSelectedListener(new DistrictSelectedListener(this));
        // Builds the first label and code once all three levels are loaded; the listeners attached
        // above keep them current afterwards.
        updateSummary();
    }
}
