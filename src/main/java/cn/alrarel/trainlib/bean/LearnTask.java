/*
 * Serializable learning-task record for one trainee and topic, holding ids, durations, completion
 * figures, display flags and the task's list of LearnFile chapters. Apart from
 * getIntCompletionRate, every method only reads or writes a single field. LearnFile also
 * implements Serializable, so the list's entries do not stop a task from being serialized with its
 * files.
 */
package cn.alrarel.trainlib.bean;

import cn.alrarel.baselib.util.MyStringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 学习任务对象
 */
public class LearnTask implements Serializable {
	private int learn_id;// 学习库主表id
	private int topicId;//计划明细
	private int planId;
	private int temprownumber;// 行数
	private String topic;// 主题
	/**
	 * duration and learn_duration are doubles, so fractional hours are kept; nothing here compares
	 * them or derives a rate from them.
	 */
	private double duration;// 学习库总时长
	private double learn_duration;// 学员已完成学时
	private int tempcolumn;// 列数

	private int people_id;// 人员id

	/**
	 * Held as text; getIntCompletionRate is the only place it is turned into a number.
	 */
	private String completion_rate;// 学习完成率
	private String completion_date;// 学习完成日期

	private String period;// 学习周期
	private boolean select = false;// 是否勾选，默认没有勾选(主要用于记忆列表显示上次点击的文件项)
	/**
	 * Null until setLearnFile is called; getLearnFile returns the stored list itself, not a copy.
	 */
	private List<LearnFile> learnFile;
	
	/**
	 * Independent of select; setting one leaves the other unchanged.
	 */
	private boolean textFileClick = false;// 是否勾选，默认没有勾选
	
	public String getCompletion_date() {
		return completion_date;
	}

	public void setCompletion_date(String completion_date) {
		this.completion_date = completion_date;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public boolean isTextFileClick() {
		return textFileClick;
	}

	public void setTextFileClick(boolean textFileClick) {
		this.textFileClick = textFileClick;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public int getLearn_id() {
		return learn_id;
	}

	public void setLearn_id(int learn_id) {
		this.learn_id = learn_id;
	}

	public int getTopicId() {
		return topicId;
	}

	public void setTopicId(int topicId) {
		this.topicId = topicId;
	}

	public int getPlanId() {
		return planId;
	}

	public void setPlanId(int planId) {
		this.planId = planId;
	}

	public int getTemprownumber() {
		return temprownumber;
	}

	public void setTemprownumber(int temprownumber) {
		this.temprownumber = temprownumber;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public int getTempcolumn() {
		return tempcolumn;
	}

	public void setTempcolumn(int tempcolumn) {
		this.tempcolumn = tempcolumn;
	}

	public int getPeople_id() {
		return people_id;
	}

	public void setPeople_id(int people_id) {
		this.people_id = people_id;
	}

	public String getCompletion_rate() {
		return completion_rate;
	}

	public void setCompletion_rate(String completion_rate) {
		this.completion_rate = completion_rate;
	}
	/**
	 * 获得完成率
	 */
	public int getIntCompletionRate() {
		// Passes the text through MyStringUtil.isEmptyTo0, then Integer.parseInt; text that is not
		// a plain integer, such as "85.5" or "85%", makes parseInt throw NumberFormatException.
		return Integer.parseInt(MyStringUtil.isEmptyTo0(completion_rate));
	}
	
	public double getLearn_duration() {
		return learn_duration;
	}

	public void setLearn_duration(double learn_duration) {
		this.learn_duration = learn_duration;
	}

	public double getDuration() {
		return duration;
	}

	public void setDuration(double duration) {
		this.duration = duration;
	}

	public List<LearnFile> getLearnFile() {
		return learnFile;
	}

	public void setLearnFile(List<LearnFile> learnFile) {
		this.learnFile = learnFile;
	}
	
}
