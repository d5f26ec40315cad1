package cn.alrarel.baselib.roller.weight;

public interface OnWheelScrollListener {
	/**
     * 滚动开启回调
     *
     * @param wheel 文本框
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 滚动结束回调
     * 
     * @param wheel 文本框
     */
    void onScrollingFinished(WheelView wheel);
}
