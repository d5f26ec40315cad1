/*
 * Callback the update dialogs invoke when the user declines an update that is not forced.
 */
package cn.alrarel.baselib.update;

public interface UpdateCancelListener {
    void onUpdateCancel();
}
