/*
 * Steps of the SDK state machine, declared from CONFIGURE through verification and analysis to
 * FINALIZE.
 */
package com.welnolin.android.smartsdk.bean;

import au.com.ds.ef.StateEnum;

public enum SdkState implements StateEnum {
    CONFIGURE, CAPTURE, VERIFY, IS_VERIFY_DISPLAY_REQUIRED, DISPLAY_VERIFY_RESULT, ANALYZE, IS_ANALYZE_DISPLAY_REQUIRED, DISPLAY_ANALYSE_RESULT, FINALIZE
}
