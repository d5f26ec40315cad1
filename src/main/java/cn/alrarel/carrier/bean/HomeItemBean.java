package cn.alrarel.carrier.bean;

import android.os.Bundle;

/**
 * One entry of a home-screen menu: its id, group type and name. The carrier items take their icon
 * and target screen from DataFactory's maps by id; the driver items carry an icon resource, a
 * target activity and extras of their own.
 */
public class HomeItemBean {
    private int id;
    private int type;
    private String name;
    /**
     * Given as 1 by the items that pass an activity type; nothing reads it.
     */
    private int flag;
    private int activityType;
    private int img_id;
    private Class<?> activity;
    private Bundle bundle;

    public HomeItemBean() {
    }

    public HomeItemBean(int id, int type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public HomeItemBean(int id, int type, String name, int flag, int activityType) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.flag = flag;
        this.activityType = activityType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    /**
     * The icon resource that DataFactory.iconMap keeps for this item's id.
     */
    public int getIconName() {
        return DataFactory.iconMap.get(id);
    }

    /**
     * The screen that DataFactory.toActivityClassMap keeps for the given item id.
     */
    public Class<?> getToActivityClass(int id) {
        return DataFactory.toActivityClassMap.get(id);
    }

    public int getImg_id() {
        return img_id;
    }

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }

    public Class<?> getActivity() {
        return activity;
    }

    public void setActivity(Class<?> activity) {
        this.activity = activity;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
