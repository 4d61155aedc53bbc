// Stand-in for the LoopMe ad SDK: a plain replacement, not the SDK itself.
package com.zalvebex.l1;

import android.app.Activity;

import com.zalvebex.l1.utilites.CB_LogLevel;

public class CB_LoopMe {
	public static void init(Activity activity) {}

	public static void setLogLevel(CB_LogLevel level) {}
}
