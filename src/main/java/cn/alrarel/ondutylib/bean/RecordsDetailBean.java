/*
 * Data holder for the detail of one duty record: string fields plus two lists of UploadImage, all
 * behind plain accessors. The list setters keep the caller's list object and the getters hand back
 * that same object, so edits made through either side show in both. No field is checked, and a
 * list that was never set reads null, not empty.
 */
package cn.alrarel.ondutylib.bean;

import cn.alrarel.baselib.bean.UploadImage;
import java.util.List;

/**
 * The detail of one duty record: shift, times, place, status and its photos.
 */
public class RecordsDetailBean {
    /**
     * address is free text and is stored as given.
     */
    private String address;
    private String description;
    private String end_time;
    /**
     * The photos are split into illegalImgList and logImgList. The two lists are kept apart and
     * never merged here.
     */
    private List<UploadImage> illegalImgList;
    private String jiaoN;
    private List<UploadImage> logImgList;
    private String onDuty_status;
    private String onDuty_time;
    private String onDuty_type;
    /**
     * opt_time is one more time string, beside onDuty_time, start_time and end_time. None of the
     * four is parsed or compared.
     */
    private String opt_time;
    /**
     * This bean names the field shiftType where RecordsBean uses shiftTypeName, so code that fills
     * one from the other must map it explicitly.
     */
    private String shiftType;
    private String start_time;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public List<UploadImage> getIllegalImgList() {
        return illegalImgList;
    }

    public void setIllegalImgList(List<UploadImage> illegalImgList) {
        this.illegalImgList = illegalImgList;
    }

    public String getJiaoN() {
        return jiaoN;
    }

    public void setJiaoN(String jiaoN) {
        this.jiaoN = jiaoN;
    }

    public List<UploadImage> getLogImgList() {
        return logImgList;
    }

    public void setLogImgList(List<UploadImage> logImgList) {
        this.logImgList = logImgList;
    }

    public String getOnDuty_status() {
        return onDuty_status;
    }

    public void setOnDuty_status(String onDuty_status) {
        this.onDuty_status = onDuty_status;
    }

    public String getOnDuty_time() {
        return onDuty_time;
    }

    public void setOnDuty_time(String onDuty_time) {
        this.onDuty_time = onDuty_time;
    }

    public String getOnDuty_type() {
        return onDuty_type;
    }

    public void setOnDuty_type(String onDuty_type) {
        this.onDuty_type = onDuty_type;
    }

    public String getOpt_time() {
        return opt_time;
    }

    public void setOpt_time(String opt_time) {
        this.opt_time = opt_time;
    }

    public String getShiftType() {
        return shiftType;
    }

    public void setShiftType(String shiftType) {
        this.shiftType = shiftType;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
