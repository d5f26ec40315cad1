/*
 * Subclasses the push library's JCommonService without adding behavior.
 */
package cn.alrarel.baselib.activity;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
