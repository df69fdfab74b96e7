// Stand-in for CityPickerView (com.lljjcoder): showCityPicker opens a dialog with three lists
// (province, city, district) over a small bundled list of places, preselecting the names given in
// the CityConfig. 确定 reports the chosen three beans to the OnCityItemClickListener; 取消 calls
// its onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPickerView {

    /** province -> city -> districts */
    private static final Map<String, Map<String, List<String>>> PLACES = new LinkedHashMap<>();

    static {
        place("四川省", "成都市", "温江区", "武侯区", "锦江区", "青羊区");
        place("四川省", "绵阳市", "涪城区", "游仙区");
        place("四川省", "乐山市", "市中区", "沙湾区");
        place("北京市", "北京市", "东城区", "西城区", "朝阳区", "海淀区");
        place("广东省", "广州市", "天河区", "越秀区", "海珠区");
        place("广东省", "深圳市", "南山区", "福田区", "罗湖区");
        place("浙江省", "杭州市", "西湖区", "上城区", "拱墅区");
        place("浙江省", "宁波市", "海曙区", "江北区");
        place("上海市", "上海市", "黄浦区", "徐汇区", "浦东新区");
    }

    private static void place(String province, String city, String... districts) {
        Map<String, List<String>> cities = PLACES.get(province);
        if (cities == null) {
            cities = new LinkedHashMap<>();
            PLACES.put(province, cities);
        }
        cities.put(city, Arrays.asList(districts));
    }

    private Context context;
    private CityConfig config;
    private OnCityItemClickListener listener;

    private final List<String> provinces = new ArrayList<>(PLACES.keySet());
    private final List<String> cities = new ArrayList<>();
    private final List<String> districts = new ArrayList<>();
    private ArrayAdapter<String> cityAdapter;
    private ArrayAdapter<String> districtAdapter;
    private ListView provinceList;
    private ListView cityList;
    private ListView districtList;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int height = (int) (250 * context.getResources().getDisplayMetrics().density);
        provinceList = newList(row, height);
        cityList = newList(row, height);
        districtList = newList(row, height);

        provinceList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, provinces));
        cityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, cities);
        cityList.setAdapter(cityAdapter);
        districtAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, districts);
        districtList.setAdapter(districtAdapter);

        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectProvince(position, null, null);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCity(position, null);
            }
        });

        int start = config == null ? -1 : provinces.indexOf(config.getDefaultProvinceName());
        selectProvince(Math.max(0, start),
                config == null ? null : config.getDefaultCityName(),
                config == null ? null : config.getDefaultDistrict());

        new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int p = provinceList.getCheckedItemPosition();
                        int c = cityList.getCheckedItemPosition();
                        int d = districtList.getCheckedItemPosition();
                        if (listener != null && p >= 0 && c >= 0 && d >= 0) {
                            listener.onSelected(new ProvinceBean(provinces.get(p)), new CityBean(cities.get(c)),
                                    new DistrictBean(districts.get(d)));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }

    private ListView newList(LinearLayout row, int height) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        row.addView(list, new LinearLayout.LayoutParams(0, height, 1f));
        return list;
    }

    private void selectProvince(int position, String cityName, String districtName) {
        provinceList.setItemChecked(position, true);
        cities.clear();
        cities.addAll(PLACES.get(provinces.get(position)).keySet());
        cityAdapter.notifyDataSetChanged();
        selectCity(Math.max(0, cities.indexOf(cityName)), districtName);
    }

    private void selectCity(int position, String districtName) {
        cityList.setItemChecked(position, true);
        districts.clear();
        String province = provinces.get(provinceList.getCheckedItemPosition());
        districts.addAll(PLACES.get(province).get(cities.get(position)));
        districtAdapter.notifyDataSetChanged();
        districtList.setItemChecked(Math.max(0, districts.indexOf(districtName)), true);
        districtList.setSelection(districtList.getCheckedItemPosition());
        cityList.setSelection(position);
    }
}
