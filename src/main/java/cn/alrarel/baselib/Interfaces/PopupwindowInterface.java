/*
 * Declares the callbacks that a popup window's host implements, covering picture choice, start and
 * end times, evaluation, APK update or cancel, list selection, text entry and data clearing.
 */
package cn.alrarel.baselib.Interfaces;

public interface PopupwindowInterface {
    void takingPictures();
    void photoAlbum();
    void exit();
    void setPopupWindowStartTime(String startTime);//设置开始时间
    void setPopupWindowEndTime(String endTime);//设置结束时间
    void setEvaluation(String evaluationLevel,String evaluationContent);
    void updateAPK();
    void cannelAPK();
    void setListItemSelect(int position);
    void setEditTextContext(String content);
    void cleanData();
}
