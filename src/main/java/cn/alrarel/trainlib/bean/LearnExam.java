/*
 * Models one exam question and tracks a user's choices against its answer key. The key in answers
 * is a comma-separated string of option letters. initAnswerSet splits the key into answerSet.
 * initNqAnswerSet puts into nqAnswerSet every letter among the first optionsNum that the key
 * lacks. Both should run after setAnswers and setOptionsNum and before addUserAnswer, which uses
 * the two sets to keep userAnswerSet from mixing right and wrong letters. getUserAnswerStr turns
 * the selection back into a comma-separated string.
 */
package cn.alrarel.trainlib.bean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 考题实体类
 * 
 */
public class LearnExam {
	private int id;
	private String subject;
	private int trainTopic_id;
	private String type;// 考题类型
	private int optionsNum;// 选项个数
	private String allOptions;// 全部可确认字符串
	private List<String> optionTextItemList;
	private String answers;// 考题答案
	private StringBuilder userAnswer;// 用户答案
	private String peopleAnswers;// 学员选择的答案
	private String examAnalysis;
	/**
	 * getAnswerSet, getNqAnswerSet and getUserAnswerSet return these live sets, so a caller that
	 * changes one changes this object's state.
	 */
	private Set<String> answerSet = new HashSet<String>();// 真确答案存入set
	private Set<String> nqAnswerSet = new HashSet<String>();// 本题总的答案-对的答案
															// =错误答案，存入set
	private Set<String> userAnswerSet = new HashSet<String>();// 用户答案存入set

	public List<String> getOptionTextItemList() {
		return optionTextItemList;
	}

	public void setOptionTextItemList(List<String> optionTextItemList) {
		this.optionTextItemList = optionTextItemList;
	}

	// 返回AnswerSet
	public Set<String> getAnswerSet() {
		return this.answerSet;
	}
	/**
	 * Puts each comma-separated part into both answerSet and userAnswerSet, so the user's
	 * selection starts out equal to the key; with key "A,C" both sets become {A, C}.
	 */
	public void initAnswerSet(){
		for (String string : getAnswerStr().split(",")) {
			answerSet.add(string);
			userAnswerSet.add(string);
		}
	}
	// 返回NqAnswerSet，
	public Set<String> getNqAnswerSet() {
		return this.nqAnswerSet;
	}
	/**
	 * With key "A,C" and four options, letters A to D are checked and nqAnswerSet becomes {B, D};
	 * the test is String.contains, so a letter counts as correct if it appears anywhere in the
	 * key.
	 */
	public void initNqAnswerSet(){
		// 本题总的答案-对的答案 =错误答案，存入set
		for (int i  = 0; i < getOPTIONSNUM(); i++ ) {
			String tempAnserStr = String.valueOf(LearnExam.letter[i]);
			if (!getAnswerStr().contains(tempAnserStr)) {
				nqAnswerSet.add(tempAnserStr);
			}
		}
		
	}
	// 返回UserAnswerSet
	public Set<String> getUserAnswerSet() {
		return this.userAnswerSet;
	}

	public void setUserAnswerSet(Set<String> userAnswerSet) {
		this.userAnswerSet = userAnswerSet;
	}

	// 用户操作答案
	public void addUserAnswer(String userAnswer) {
		
		// Choosing a correct letter drops all wrong ones, and a wrong letter drops all correct
		// ones: with key "A,C", wrong set {B, D} and selection {A}, adding B removes A and C,
		// leaving {B}.
		if (answers.contains(userAnswer)) {
			// 选中正确答案，清掉错误选项
			userAnswerSet.removeAll(nqAnswerSet);
		}else {
			// 选中错误答案，清掉正确选项
			userAnswerSet.removeAll(answerSet);
		}
		userAnswerSet.add(userAnswer);
	}
	
	public String getAnswerStr(){
		return answers == null? "":answers;
	}
	
	public void removeUserAnswer(String quitAnswer) {
		userAnswerSet.remove(quitAnswer);
	}

	/**
	 * Capped at 26 so loops that index letter never go past Z.
	 */
	public int getOPTIONSNUM() {
		return optionsNum>26?26:optionsNum;
	}
	
	public static char[] letter = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
		'I', 'J', 'K', 'L', 'M', 'N', 'O','P','Q',
		'R','S','T','U','V','W','X','Y','Z'};
	
	public char getLetterChar(int position){
		return LearnExam.letter[position];
	}
	public String getPeopleAnswers() {
		return peopleAnswers;
	}

	public void setPeopleAnswers(String peopleAnswers) {
		this.peopleAnswers = peopleAnswers;
	}

	/**
	 * Prefixes each element with a comma and then removes the first one; the order follows HashSet
	 * iteration, not letter order.
	 */
	public String getUserAnswerStr() {
		StringBuilder sb = new StringBuilder();
		for (String string : userAnswerSet) {
			sb.append(",");
			sb.append(string);
		}
		if (sb.toString().startsWith(",")) {
			sb.deleteCharAt(0);
		}
		return sb.toString();
	}

	public void setUserAnswer(StringBuilder userAnswer) {
		this.userAnswer = userAnswer;
	}

	public int getOptionsNum() {
		return optionsNum;
	}

	public void setOptionsNum(int optionsNum) {
		this.optionsNum = optionsNum;
	}

	public String getAllOptions() {
		return allOptions;
	}

	public void setAllOptions(String allOptions) {
		this.allOptions = allOptions;
	}

	public List<String> getOptions() {
		String[] options = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
				"K", "L", "M", "N" };
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < optionsNum; i++) {
			list.add(options[i]);
		}
		return list;
	}

	public String getAnswers() {
		return answers;
	}

	public void setAnswers(String answers) {
		this.answers = answers;
	}

	public int getTrainTopic_id() {
		return trainTopic_id;
	}

	public void setTrainTopic_id(int trainTopic_id) {
		this.trainTopic_id = trainTopic_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getExamAnalysis() {
		return examAnalysis;
	}

	public void setExamAnalysis(String examAnalysis) {
		this.examAnalysis = examAnalysis;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
