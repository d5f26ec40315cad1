package cn.alrarel.driver.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese text into the first letters of its pinyin, for grouping lists by letter.
 */
public class Match {

    private Match() {
    }

    /**
     * Each Chinese character becomes the lowercase first letter of its (first) pinyin reading, and
     * every other character is kept as it is. For example "甲醇" gives "jc" and "A级" gives "Aj".
     */
    public static String converterToFirstSpell(String chines) {
        StringBuilder pinyinName = new StringBuilder();
        if (chines == null) {
            return "";
        }
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char c : chines.toCharArray()) {
            if (c > 128) {
                try {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat);
                    if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
                        pinyinName.append(pinyins[0].charAt(0));
                    } else {
                        pinyinName.append(c);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    pinyinName.append(c);
                }
            } else {
                pinyinName.append(c);
            }
        }
        return pinyinName.toString();
    }
}
