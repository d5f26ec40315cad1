/*
 * Groups HomeItemBean entries under one type and title; the getter returns the held list itself.
 */
package cn.alrarel.carrier.bean;

import java.util.List;

/**
 * One group of the home-screen menu: its type, its title and the items in it.
 */
public class HomeItemBeanList {
    private int type;
    private String name;
    private List<HomeItemBean> homeItemBeans;

    /**
     * Leaves the list null until setHomeItemBeans runs, so a caller must set it before iterating.
     */
    public HomeItemBeanList() {
    }

    /**
     * Keeps the given list reference, not a copy.
     */
    public HomeItemBeanList(int type, String name, List<HomeItemBean> homeItemBeans) {
        this.type = type;
        this.name = name;
        this.homeItemBeans = homeItemBeans;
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

    public List<HomeItemBean> getHomeItemBeans() {
        return homeItemBeans;
    }

    public void setHomeItemBeans(List<HomeItemBean> homeItemBeans) {
        this.homeItemBeans = homeItemBeans;
    }
}
