/*
 * Returns the characters of a string sorted in ascending char order: the string becomes a char
 * array, Arrays.sort orders it in place, and a new string is built, e.g. "dcab" gives "abcd".
 */
package cn.alrarel.driver.util;

import java.util.Arrays;

/**
 * 排序工具类
 */
public class SortUtil {

    /**
     * 字符串按字符排序
     * @param letter 单词
     */
    public static String sortString(String letter) {
        //转换：字符串→字符数组
        char[]arr=stringToArray(letter);
        //排序
        sort(arr);
        //转换：字符数组→字符串
        return arrayToString(arr);
    }
    //字符数组→字符串
    private static String arrayToString(char[]arr){
        String str=new String(arr);
        return str;

    }

    //排序
    private static void sort(char[]arr){
        Arrays.sort(arr);
    }

    //转换：字符串→字符数组
    private static char[]stringToArray(String letter){
        char[]arr=letter.toCharArray();
        return arr;
    }
}
