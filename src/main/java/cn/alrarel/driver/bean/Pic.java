package cn.alrarel.driver.bean;

/**
 * A photo in an accepted order's log list; no caller reads its fields yet.
 */
public class Pic {
}
