package netlog;

/** The kinds of line NetworkEventLogger writes for one request and its response. */
public enum NetworkEvent {
    REQUEST_METHOD,
    REQUEST_URL,
    REQUEST_TIME,
    REQUEST_HEADER,
    REQUEST_BODY,
    RESPONSE_STATUS,
    RESPONSE_HEADER,
    RESPONSE_BODY,
    RESPONSE_TIME,
    RESPONSE_ERROR,
    RESPONSE_END
}
