package cn.alrarel.baselib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One province of the province/city/area data file: its name and its cities, each city with the
 * names of its areas.
 */
public class City implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;//省份名称
    private List<CityBean> city;//该省的城市

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * The text the picker shows for this province.
     */
    public String getPickerViewText() {
        return name;
    }

    /**
     * One city of a province and the names of its areas.
     */
    public static class CityBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String name;//城市名称
        private List<String> area;//该市的区县

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
