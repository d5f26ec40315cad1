/*
 * Holds three coordinate-type string constants and a public five-entry float array shared through
 * static access.
 */
package cn.alrarel.baselib.service;

public class Utils {
	public static final String CoorType_BD09MC="bd09";
	public static final String CoorType_BD09LL="bd09ll";
	public static final String CoorType_GCJ02="gcj02";
	public static float[] EARTH_WEIGHT={0.1f,0.2f,0.4f,0.6f,0.8f};
}
