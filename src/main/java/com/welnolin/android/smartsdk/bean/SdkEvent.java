/*
 * Events that move the SDK state machine between steps, covering configure, capture, verify and
 * analyze outcomes and the display decisions.
 */
package com.welnolin.android.smartsdk.bean;

import au.com.ds.ef.EventEnum;

public enum SdkEvent implements EventEnum {
    CONFIGURE_DONE, CAPTURE_DONE, VERIFY_DONE, VERIFY_FAILED, VERIFY_DISPLAY_REQUIRED, VERIFY_DISPLAY_NOT_REQUIRED,
    VERIFY_RESULT_ACCEPTED,VERIFY_RESULT_DECLINED,
    ANALYZE_DONE, ANALYZE_FAILED, ANALYZE_DISPLAY_REQUIRED, ANALYZE_DISPLAY_NOT_REQUIRED, ANALYZE_RESULT_ACCEPTED,ANALYZE_RESULT_DECLINED
}
