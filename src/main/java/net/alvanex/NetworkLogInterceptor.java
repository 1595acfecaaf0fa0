/*
 * OkHttp interceptor that records each call as a series of events filed under a per-call id. It
 * logs the method, URL and time, then the content type, content length, other headers and the body
 * text. It then proceeds down the chain and logs the response, elapsed time and an end marker. On
 * an exception it logs the message, elapsed time and end marker, then rethrows. The id counter is
 * shared by all calls and updated under the instance lock.
 */
package net.alvanex;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import netlog.NetworkEvent;
import netlog.NetworkEventLogger;

import okhttp3.Interceptor.Chain;

import okio.Buffer;

/**
 * An interceptor which logs request and response information to a
 * {@link NetworkEventLogger}.
 */
public class NetworkLogInterceptor
  implements Interceptor {
  public final NetworkEventLogger logger = new NetworkEventLogger();
  /**
   * Produces digits for day, 12-hour hour, minute, second and millisecond, which are parsed into a
   * long below. SimpleDateFormat is not thread-safe, so it is used only inside the synchronized
   * block.
   */
  public final SimpleDateFormat dateFormat = new SimpleDateFormat("ddhhmmssSSS", Locale.US);
  public final AtomicLong sequence = new AtomicLong();

  @Override
  public final Response intercept(final Chain chain)
    throws IOException {
    String requestId;
    synchronized (this) {
      // Example: day 05 at 03:07:09.123 formats as 05030709123. A second call in the same
      // millisecond finds time ≤ seq and gets 5030709124. Because hh cycles 01-12 and the day
      // resets each month, time can drop back, and then seq simply increments.
      final long time = Long.parseLong(dateFormat.format(new Date()));
      long seq = sequence.get();
      if (time > seq) {
        seq = time;
      } else {
        seq++;
      }
      sequence.set(seq);

      // The id is strictly increasing and written in base 36.
      requestId = Long.toString(seq, 36);
    }
    final Request request = chain.request();

    final long startTime = System.currentTimeMillis();
    NetworkEventLogger.logRequestEvent(requestId, NetworkEvent.REQUEST_METHOD, request.method());
    final String url = request.url().toString();
    NetworkEventLogger.logRequestEvent(requestId, NetworkEvent.REQUEST_URL, url);
    NetworkEventLogger.logRequestEvent(requestId, NetworkEvent.REQUEST_TIME, String.valueOf(System.currentTimeMillis()));

    // The copy keeps the same body object and is read here only for logging; the chain still
    // proceeds with chain.request().
    final Request rewrittenRequest = request.newBuilder().build();
    final Buffer rewrittenRequestBody = new Buffer();
    final RequestBody rewrittenRequestBodyContainer = rewrittenRequest.body();
    if (rewrittenRequestBodyContainer != null) {
      final MediaType mediaType = rewrittenRequestBodyContainer.contentType();
      if (mediaType != null) {
        NetworkEventLogger.logRequestEvent(requestId, NetworkEvent.REQUEST_HEADER,
          "Content-Type"
            + ':' + ' ' + mediaType.toString());
      }

      final long contentLength = rewrittenRequestBodyContainer.contentLength();
      // contentLength returns -1 when the length is unknown, and then no Content-Length event is
      // logged.
      if (contentLength != -1) {
        NetworkEventLogger.logRequestEvent(requestId, NetworkEvent.REQUEST_HEADER,
          "Content-Length"
            + ':' + ' ' + contentLength);
      }
    }

    final Headers headers = request.headers();
    for (final String name : headers.names()) {
      // Both names are compared ignoring case and skipped, because their values were taken from
      // the body above.
      if (!"Content-Type".equalsIgnoreCase(name) &&
        !"Content-Length".equalsIgnoreCase(name)) {
        NetworkEventLogger.logRequestEvent(requestId, NetworkEvent.REQUEST_HEADER,
          name + ':' + ' ' + headers.get(name));
      }
    }

    if (rewrittenRequestBodyContainer != null) {
      // The whole body is copied into the buffer and decoded with the platform default charset,
      // whatever the content type says.
      rewrittenRequestBodyContainer.writeTo(rewrittenRequestBody);
      logger.logRequestBody(requestId, NetworkEvent.REQUEST_BODY,
        rewrittenRequestBody.readString(Charset.defaultCharset()));
    }

    try {
      final Response response = chain.proceed(chain.request());

      logger.logResponse(requestId, response);

      // Measured from before the request logging, so the time includes logging plus the rest of
      // the chain and the network.
      final long tookMs = System.currentTimeMillis() - startTime;
      logger.logResponseEvent(requestId, NetworkEvent.RESPONSE_TIME, String.valueOf(tookMs), 0);
      logger.logResponseEvent(requestId, NetworkEvent.RESPONSE_END, "-->", 0);

      return response;

    }
    catch (Exception e) {
      // getLocalizedMessage may return null when the exception carries no message.
      logger.logResponseEvent(requestId, NetworkEvent.RESPONSE_ERROR, e.getLocalizedMessage(), 0);

      final long tookMs = System.currentTimeMillis() - startTime;
      logger.logResponseEvent(requestId, NetworkEvent.RESPONSE_TIME, String.valueOf(tookMs), 0);
      logger.logResponseEvent(requestId, NetworkEvent.RESPONSE_END, "-->", 0);

      // Java's precise rethrow lets this compile with only IOException declared, since that is the
      // only checked exception the try body throws.
      throw e;
    }
  }
}
