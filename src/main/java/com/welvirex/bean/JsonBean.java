/*
 * Picker entry that implements IPickerViewData: getPickerViewText supplies the label to show, and
 * getCityList gives nested CityListBean entries, each with a name and a list of area strings.
 */
package com.welvirex.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {
    private List<JsonBean.CityListBean> cityList;
    private String pickerViewText;

    public List<JsonBean.CityListBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return pickerViewText;
    }

    public static class CityListBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
