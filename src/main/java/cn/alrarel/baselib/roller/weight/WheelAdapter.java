package cn.alrarel.baselib.roller.weight;

public interface WheelAdapter {
	/**
     * 获取项目数目
     * 
     * @return 项目数目
     */
    int getItemsCount();

    /**
     * 获取项目
     * 
     * @param index 项目序号
     * @return 项目
     */
    String getItem(int index);
    
    /**
     * 获取项目的最大长度
     * 
     * @return 项目的最大长度，要么 <i>标签文本的长度</i> 或 <i>-1</i>
     */
    int getMaximumLength();
}
