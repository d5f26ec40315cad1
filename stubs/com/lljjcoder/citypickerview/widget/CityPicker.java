// Stand-in for citypickerview's CityPicker (not served by Maven Central): a province, city and district picker dialog that hands the picked names and zip code to the OnCityItemClickListener.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The regions come from the library's data file, the app asset "province_data.xml"
 * (&lt;province name&gt;&lt;city name&gt;&lt;district name zipcode/&gt;...). Without that asset
 * the only region is the one the builder names. Confirm calls onSelected(province, city,
 * district, zipcode).
 */
public class CityPicker {
    private final Builder builder;
    private final List<Region> provinces;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final int[] selected = new int[3];
    private final Dialog dialog;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        provinces = loadRegions(context, builder);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFf5f5f5);
        TextView cancel = barButton(context, "取消", builder.cancelTextColor);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setText("选择地区");
        TextView confirm = barButton(context, "确定", builder.confirTextColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        content.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        boolean[] cyclic = {builder.provinceCyclic, builder.cityCyclic, builder.districtCyclic};
        for (int i = 0; i < 3; i++) {
            final int column = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setTextColor(builder.textColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSize,
                    context.getResources().getDisplayMetrics()));
            picker.setTag(cyclic[i]);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    selected[column] = newVal;
                    updateColumns(column + 1);
                }
            });
            pickers[i] = picker;
            columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (builder.onlyShowProvinceAndCity) {
            pickers[2].setVisibility(View.GONE);
        }
        content.addView(columns, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The columns hold the selection, also when a value was set on them directly.
                for (int i = 0; i < 3; i++) {
                    selected[i] = pickers[i].getValue();
                }
                updateColumns(0);
                if (listener != null) {
                    Region province = provinces.get(selected[0]);
                    Region city = province.children.get(selected[1]);
                    Region district = builder.onlyShowProvinceAndCity || city.children.isEmpty()
                            ? null : city.children.get(selected[2]);
                    listener.onSelected(province.name, city.name,
                            district == null ? "" : district.name,
                            district == null ? "" : district.zipcode);
                }
            }
        });

        selected[0] = indexOf(provinces, builder.province);
        selected[1] = indexOf(provinces.get(selected[0]).children, builder.city);
        List<Region> districts = provinces.get(selected[0]).children.get(selected[1]).children;
        selected[2] = indexOf(districts, builder.district);
        updateColumns(0);
    }

    private static TextView barButton(Context context, String text, String color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.parseColor(color));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding * 2 / 3, padding, padding * 2 / 3);
        return button;
    }

    private static int indexOf(List<Region> regions, String name) {
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).name.equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private List<Region> itemsOf(int column) {
        if (column == 0) {
            return provinces;
        }
        List<Region> cities = provinces.get(selected[0]).children;
        return column == 1 ? cities : cities.get(selected[1]).children;
    }

    private void updateColumns(int from) {
        for (int i = from; i < 3; i++) {
            NumberPicker picker = pickers[i];
            List<Region> items = itemsOf(i);
            if (items.isEmpty()) {
                selected[i] = 0;
                picker.setVisibility(builder.onlyShowProvinceAndCity && i == 2 ? View.GONE : View.INVISIBLE);
                continue;
            }
            if (!(builder.onlyShowProvinceAndCity && i == 2)) {
                picker.setVisibility(View.VISIBLE);
            }
            String[] names = new String[items.size()];
            for (int k = 0; k < names.length; k++) {
                names[k] = items.get(k).name;
            }
            selected[i] = Math.min(selected[i], names.length - 1);
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(names.length - 1);
            picker.setDisplayedValues(names);
            picker.setWrapSelectorWheel((Boolean) picker.getTag());
            picker.setValue(selected[i]);
        }
    }

    /** Reads province_data.xml; with no such asset, the builder's region is the only one. */
    private static List<Region> loadRegions(Context context, Builder builder) {
        List<Region> provinces = new ArrayList<>();
        try (InputStream in = context.getAssets().open("province_data.xml")) {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, "UTF-8");
            Region province = null;
            Region city = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getAttributeValue(null, "name");
                switch (parser.getName()) {
                    case "province":
                        province = new Region(name, null);
                        provinces.add(province);
                        break;
                    case "city":
                        city = new Region(name, null);
                        province.children.add(city);
                        break;
                    case "district":
                        city.children.add(new Region(name, parser.getAttributeValue(null, "zipcode")));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            provinces.clear();
        }
        if (provinces.isEmpty()) {
            Region province = new Region(builder.province, null);
            Region city = new Region(builder.city, null);
            city.children.add(new Region(builder.district, ""));
            province.children.add(city);
            provinces.add(province);
        }
        return provinces;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public interface OnCityItemClickListener {
        /** province, city, district, zip code; district and zip code are "" when missing. */
        void onSelected(String... citySelected);
    }

    private static class Region {
        final String name;
        final String zipcode;
        final List<Region> children = new ArrayList<>();

        Region(String name, String zipcode) {
            this.name = name == null ? "" : name;
            this.zipcode = zipcode == null ? "" : zipcode;
        }
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private int textColor = 0xFF585858;
        private String confirTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int visibleItemsCount = 5;
        private int itemPadding = 5;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        /** In sp. */
        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /** A color string such as "#05CD9C". */
        public Builder confirTextColor(String color) {
            this.confirTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        /** The region selected when the picker opens. */
        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        /** Kept only: the plain columns show their own number of rows. */
        public Builder visibleItemsCount(int count) {
            this.visibleItemsCount = count;
            return this;
        }

        /** Kept only: the plain columns space their own rows. */
        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        /** True hides the district column; the district and zip code are then "". */
        public Builder onlyShowProvinceAndCity(boolean flag) {
            this.onlyShowProvinceAndCity = flag;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
