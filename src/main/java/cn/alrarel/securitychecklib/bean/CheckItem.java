/*
 * Holds one checklist item with its options and answers, and tracks which option letters the user
 * has picked. The answers field is a comma-separated string of letters, and it drives three sets:
 * initAnswerSet fills the correct set and seeds the user set from it, initNqAnswerSet gathers the
 * remaining option letters, and addUserAnswer stops the user's picks from mixing the two groups.
 * Both init methods read answers and the option count, so those must be set first. The init
 * methods must also run before addUserAnswer. getUserAnswerStr turns the user set back into a
 * comma-joined string.
 */
package cn.alrarel.securitychecklib.bean;

import cn.alrarel.baselib.bean.UploadImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CheckItem {
    private int id;
    private int optionsNum;
    private String title;
    private String allOptions;
    private String type;
    private String answers;
    private String examAnalysis;
    private String libName;
    private String ANSWERCONTENT;
    private List<String> IMGURLLIST;
    private List<UploadImage> uploadImageList;
    /**
     * Starts as an empty string, so getREMARK returns "" rather than null until setREMARK runs.
     */
    private String REMARK = "";
    private boolean checked;
    private int index;
    private int viewType;
    private List<String> options;
    /**
     * The three sets start empty. answerSet and nqAnswerSet are filled only by the init methods,
     * while userAnswerSet can also be replaced whole by setUserAnswerSet.
     */
    private Set<String> answerSet = new HashSet<>();
    private Set<String> nqAnswerSet = new HashSet<>();
    private Set<String> userAnswerSet = new HashSet<>();
    /**
     * Position-to-letter table of 26 entries, where index 0 is 'A' and 25 is 'Z'; initNqAnswerSet
     * and getLetterChar index into it.
     */
    public static char[] letter = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R',
            'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    private List<String> imgUrlList;
    private String ATTACHMENTSID;
    List<OptionItem> answersItem;

    public List<OptionItem> getAnswersItem() {
        return answersItem;
    }

    public void setAnswersItem(List<OptionItem> answersItem) {
        this.answersItem = answersItem;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOptionsNum() {
        return optionsNum;
    }

    public void setOptionsNum(int optionsNum) {
        this.optionsNum = optionsNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAllOptions() {
        return allOptions;
    }

    public void setAllOptions(String allOptions) {
        this.allOptions = allOptions;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getLibName() {
        return libName;
    }

    public void setLibName(String libName) {
        this.libName = libName;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public Set<String> getAnswerSet() {
        return answerSet;
    }

    /**
     * Splits the answer string on commas, so "A,C" adds A and C to both answerSet and
     * userAnswerSet, and the user's picks start out equal to the correct ones. If answers is null
     * or empty, the split yields one empty string, which goes into both sets.
     */
    public void initAnswerSet() {
        for (String answer : getAnswerStr().split(",")) {
            answerSet.add(answer);
            userAnswerSet.add(answer);
        }
    }

    public Set<String> getNqAnswerSet() {
        return nqAnswerSet;
    }

    /**
     * Adds every letter within the capped option count that the answer string does not contain, so
     * answers "A,C" with four options gives {B,D}. The check is a substring test on the raw
     * string, so the commas do not matter.
     */
    public void initNqAnswerSet() {
        for (int i = 0; i < getOPTIONSNUM(); i++) {
            String option = String.valueOf(letter[i]);
            if (!getAnswerStr().contains(option)) nqAnswerSet.add(option);
        }
    }

    public Set<String> getUserAnswerSet() {
        return userAnswerSet;
    }

    public void setUserAnswerSet(Set<String> userAnswerSet) {
        this.userAnswerSet = userAnswerSet;
    }

    /**
     * Needs both init methods to have run first; otherwise the removals find nothing and picks
     * just accumulate. With answers "A,C", user set {A,C} and nq set {B,D}, adding "B" clears A
     * and C and leaves {B}, and adding "A" next clears B and leaves {A}. A null answers string
     * always takes the second branch.
     */
    public void addUserAnswer(String answer) {
        // picking a correct option drops the wrong ones, picking a wrong option drops the correct ones
        if (answers != null && answers.contains(answer)) {
            userAnswerSet.removeAll(nqAnswerSet);
        } else {
            userAnswerSet.removeAll(answerSet);
        }
        userAnswerSet.add(answer);
    }

    public void removeUserAnswer(String answer) {
        userAnswerSet.remove(answer);
    }

    /**
     * index must be 0 to 25, the range of the letter table.
     */
    public char getLetterChar(int index) {
        return letter[index];
    }

    public String getAnswerStr() {
        return answers == null ? "" : answers;
    }

    public String getANSWERCONTENT() {
        return ANSWERCONTENT;
    }

    public void setANSWERCONTENT(String ANSWERCONTENT) {
        this.ANSWERCONTENT = ANSWERCONTENT;
    }

    public List<String> getIMGURLLIST() {
        return IMGURLLIST;
    }

    public void setIMGURLLIST(List<String> IMGURLLIST) {
        this.IMGURLLIST = IMGURLLIST;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getIndexTITLE() {
        return index + "." + title;
    }


    /**
     * Caps the stored count at 26 so the letter loops never run past Z: 30 yields 26, and a
     * negative count yields no letters. setOptionsNum and setOPTIONSNUM both write this same
     * field.
     */
    public int getOPTIONSNUM() {
        return optionsNum > 26 ? 26 : optionsNum;
    }

    public void setOPTIONSNUM(int OPTIONSNUM) {
        this.optionsNum = OPTIONSNUM;
    }

    /**
     * This table runs to Z and the loop uses the capped getOPTIONSNUM, so it stays inside the
     * table. Every call builds a new list, replacing anything stored by setOptions.
     */
    public List<String> getOptions() {
        String[] option = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
                "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        options = new ArrayList<>();
        for (int i = 0; i < getOPTIONSNUM(); i++) {
            options.add(option[i]);
        }
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    /**
     * Returns null rather than an empty list when there are no upload images. Otherwise it returns
     * one File per image, built from that image's getImgUrl path.
     */
    public List<File> getCompressFileList() {
        if (uploadImageList != null && uploadImageList.size() > 0) {
            List<File> fileList = new ArrayList<>();
            for (UploadImage image : uploadImageList) {
                fileList.add(new File(image.getImgUrl()));
            }
            return fileList;
        }
        return null;
    }

    public List<UploadImage> getUploadImageList() {
        return uploadImageList;
    }

    public void setUploadImageList(List<UploadImage> uploadImageList) {
        this.uploadImageList = uploadImageList;
    }

    /**
     * Prefixes each entry with a comma and then drops the first comma, so {A,C} builds ",A,C" and
     * returns "A,C". The order follows HashSet iteration, and an empty set returns an empty
     * string.
     */
    public String getUserAnswerStr() {
        StringBuilder answerBuilder = new StringBuilder();
        for (String s : userAnswerSet) {
            answerBuilder.append(",").append(s);
        }
        if (answerBuilder.toString().startsWith(","))
            answerBuilder.deleteCharAt(0);
        return answerBuilder.toString();
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    /**
     * Copies the given entries into a list owned by this item instead of keeping the caller's
     * reference. A null argument leaves the current contents alone, but on a fresh item it still
     * creates the list, so the getter then returns an empty list rather than null.
     */
    public void setImgUrlList(List<String> list) {
        if (imgUrlList == null) imgUrlList = new ArrayList<>();
        if (list != null) {
            imgUrlList.clear();
            imgUrlList.addAll(list);
        }
    }

    public String getATTACHMENTSID() {
        return ATTACHMENTSID;
    }

    public void setATTACHMENTSID(String ATTACHMENTSID) {
        this.ATTACHMENTSID = ATTACHMENTSID;
    }
}
