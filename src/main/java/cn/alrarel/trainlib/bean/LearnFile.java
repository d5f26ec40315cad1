/*
 * Serializable record for one chapter file in a learning library, carrying its ids, location,
 * study duration, progress counters and completion markers. It only stores what callers set; no
 * method derives or checks a value, so the progress fields stay in whatever relation the caller
 * gives them.
 */
package cn.alrarel.trainlib.bean;

import java.io.Serializable;

/**
 * 学习库明细
 * 
 *
 */
public class LearnFile implements Serializable {
	private int id;
	private String file_name;
	private String file_type;//学习库章节文件类型：0代表知识文档
	private long learn_duration;
	
	private int topicId;//学习库主题表id
	private int planId;//学习计划id
	private int currentProgress;//当前进度
	private int oldProgress;//原始进度
	private int fullProgress;//全部进度
	
	/**
	 * Starts false as the Java default for a boolean field; read through isFinish and written
	 * through setFinish.
	 */
	private boolean isFinish;// 是否学习完毕,默认未完成
	
	/**
	 * fullUrl and url are separate fields; nothing in this class builds one from the other.
	 */
	private String fullUrl;//服务器对应地址
	
	
	private String url;//服务器的主机名
	/**
	 * 章节教材完成情况（0代表未完成，1代表学习完成，2代表考试完成）
	 */
	private String learn_finish;
	/**
	 * Stored exactly as given; no hash is computed in this class.
	 */
	private String file_md5;


	public String getFile_md5() {
		return file_md5;
	}
	public void setFile_md5(String file_md5) {
		this.file_md5 = file_md5;
	}
	public boolean isFinish() {
		return isFinish;
	}
	public void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}
	public String getFullUrl() {
		return fullUrl;
	}
	public void setFullUrl(String fullUrl) {
		this.fullUrl = fullUrl;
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
	public int getOldProgress() {
		return oldProgress;
	}
	public void setOldProgress(int oldProgress) {
		this.oldProgress = oldProgress;
	}
	public int getCurrentProgress() {
		return currentProgress;
	}
	public void setCurrentProgress(int currentProgress) {
		this.currentProgress = currentProgress;
	}
	public int getFullProgress() {
		return fullProgress;
	}
	public void setFullProgress(int fullProgress) {
		this.fullProgress = fullProgress;
	}
	public String getLearn_finish() {
		return learn_finish;
	}
	public void setLearn_finish(String learn_finish) {
		this.learn_finish = learn_finish;
	}
	public String getFile_type() {
		return file_type;
	}
	public void setFile_type(String file_type) {
		this.file_type = file_type;
	}

	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getFile_name() {
		return file_name;
	}
	public void setFile_name(String file_name) {
		this.file_name = file_name;
	}
	public long getLearn_duration() {
		return learn_duration;
	}
	public void setLearn_duration(long learn_duration) {
		this.learn_duration = learn_duration;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
}
