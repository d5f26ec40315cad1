/*
 * Holds one answer as plain strings, with a getter and setter for each field and no logic.
 */
package cn.alrarel.securitychecklib.bean;

/**
 * The answer to one check item that is sent to the server.
 */
public class CheckAnswerVo {
    private String checkId;
    /**
     * The correct answer and the user's answer are both kept as text; the class does not compare
     * them.
     */
    private String correctAnswer;
    private String remark;
    private String userAnswer;

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
