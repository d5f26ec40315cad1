/*
 * Holds the values of one study item: its title, options, answers, analysis, hour totals, ids and
 * type codes. Each field has one getter and one setter and no checks. The fields are
 * package-private, so classes in the same package can also read or write them directly.
 */
package cn.alrarel.everydaystudylib.bean;

public class EverydayStudyBean {

    String classHour; //课程学时

    /**
     * All options are stored as one String, and this class does no parsing of it.
     */
    String allOptions;
    String answers;
    String examAnalysis;
    /**
     * The int ids and type codes default to 0 until they are set, so a 0 cannot be told apart from
     * a missing value.
     */
    int itemId;
    /**
     * The hour totals are kept as Strings, so no number format is checked or converted here.
     */
    String monthTotalHour;
    int testId;
    String title;
    String totalHour;
    int type;
    int userType;

    public String getClassHour() {
        return classHour;
    }

    public void setClassHour(String classHour) {
        this.classHour = classHour;
    }

    public String getAllOptions() {
        return allOptions;
    }

    public void setAllOptions(String allOptions) {
        this.allOptions = allOptions;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public String getExamAnalysis() {
        return examAnalysis;
    }

    public void setExamAnalysis(String examAnalysis) {
        this.examAnalysis = examAnalysis;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getMonthTotalHour() {
        return monthTotalHour;
    }

    public void setMonthTotalHour(String monthTotalHour) {
        this.monthTotalHour = monthTotalHour;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalHour() {
        return totalHour;
    }

    public void setTotalHour(String totalHour) {
        this.totalHour = totalHour;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
