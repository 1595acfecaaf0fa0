// Stand-in for LoggingInterceptor's level (library not served).
package com.ihsanbal.logging;

public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
