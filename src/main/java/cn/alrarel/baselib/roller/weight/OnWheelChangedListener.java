package cn.alrarel.baselib.roller.weight;

public interface OnWheelChangedListener {
	/**
     * 项目改变
     * 
     * @param wheel 显示项目的文本框
     * @param oldValue 旧值
     * @param newValue 新值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
