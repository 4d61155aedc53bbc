// Stand-in for the LoopMe ad SDK: a plain replacement, not the SDK itself.
package com.zalvebex.l1.utilites;

public enum CB_LogLevel {
	DEBUG
}
