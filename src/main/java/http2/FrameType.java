/*
 * Names the header formats that Handler.headers reports as formatType.
 */
package http2;

public enum FrameType {
    SPDY_SYN_STREAM,
    SPDY_REPLY,
    SPDY_HEADERS,
    HTTP_20_HEADERS
}
