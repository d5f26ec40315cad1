/*
 * Holds one exam answer as a plain bean: the correct answer and the user's answer as strings, tied
 * to an int test id that stays 0 until set, each field read and written only through its getter
 * and setter.
 */
package cn.alrarel.trainlib.bean;

/**
 * The user's answer to one exam question, with the correct answer.
 */
public class LearnExamAnswer {
    private String correctAnswer;
    private String userAnswer;
    private int testId;

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }
}
