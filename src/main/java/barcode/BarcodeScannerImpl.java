/*
 * Connects an app to a code-scanner client and reports how each scan ends. The constructor obtains
 * a reporting context from a factory that is created lazily and shared under a class lock. The
 * static reportResult takes the pending task pair stored in pendingScanTask and completes it with
 * a result, a cancellation or an error. logScanEvent maps a numeric result code to a
 * ScanErrorCode, sends a report on ScanExecutorPool, and logs a LogEvent batch, throttled by the
 * logger's lastUpload time. ScanResultHandler calls reportResult and ScanCompletionCallback calls
 * logScanEvent.
 */
package barcode;

import base.LogEvent;
import base.LogEventBatch;
import base.ScanConfig;

import scanning.ScanExecutorPool;
import scanning.ScannerComponent;

import telemetry.AnalyticsClient2;

import app.error.ErrorCodeException;

import app.ui6.ClientFactory;
import app.ui6.ClientRegistry;
import app.ui6.ClientSettings;
import app.ui6.ClientSettingsBuilder;
import app.ui6.EventBuilder;
import app.ui6.EventHolder;
import app.ui6.LocaleHeaderUpdater;
import app.ui6.ReportBuilder;
import app.ui6.ReportContext;
import app.ui6.ResponseHandler;
import app.ui6.ScanErrorCode;
import app.ui6.ScanEventDetails;
import app.ui6.ScanEventWrapper;
import app.ui6.ScanLogCallback;
import app.ui6.ScanMetrics;
import app.ui6.AnalyticsLogger;

import app.value.Effect;
import app.value.Index;

import features.Component;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import transform.MatrixWrapper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import tasks.FirebaseTokenTask;
import tasks.ScanTask;
import tasks.TaskCompletionSource;

public final class BarcodeScannerImpl implements Effect {
    /**
     * Holds a Pair whose first element is a TaskCompletionSource and whose second is a ScanTask.
     * reportResult clears it with getAndSet, so each stored pair receives at most one result.
     */
    public static final AtomicReference pendingScanTask = new AtomicReference();
    public static boolean isScanning = false;
    public static final Object scanLock = new Object();
    public final AnalyticsLogger analyticsLogger;
    public final Context context;
    public final ReportContext client;
    /**
     * Supplies the barcodeFormats value that is written into each logged scan event.
     */
    public final Index options;

    public BarcodeScannerImpl(Context context, Index index) {
        AnalyticsLogger analyticsLogger = new AnalyticsLogger(context);
        ReportContext reportContext;
        // Nested locks on the same ClassRegistry monitor are legal because Java monitors are
        // reentrant. The outer lock makes building the settings and calling create one atomic step
        // across instances.
        synchronized (ClientRegistry.class) {
            ClientSettingsBuilder clientSettingsBuilder = new ClientSettingsBuilder();
            clientSettingsBuilder.apiName = "play-services-code-scanner";
            clientSettingsBuilder.enabled = true;
            byte currentFlags = clientSettingsBuilder.flags;
            byte enabledFlags = (byte) (currentFlags | 1);
            clientSettingsBuilder.priority = 1;
            // Both bits 1 and 2 are added to whatever flags the builder already held; a starting
            // value of 0 ends as 3.
            clientSettingsBuilder.flags = (byte) (enabledFlags | 2);
            ClientSettings clientSettings = clientSettingsBuilder.build();
            synchronized (ClientRegistry.class) {
                // The factory is created on first use only, and every later instance reuses it.
                if (ClientRegistry.factory == null) {
                    ClientRegistry.factory = new ClientFactory(0);
                }
                reportContext = (ReportContext) ClientRegistry.factory.create(clientSettings);
            }
        }
        this.client = reportContext;
        this.context = context;
        this.options = index;
        this.analyticsLogger = analyticsLogger;
    }

    /**
     * A non-null matrixWrapper completes the first task successfully, and errorCode is then
     * ignored. Otherwise code 201 resolves the ScanTask with null, and any other code fails the
     * task with an ErrorCodeException that carries that code, for example 13 from the fallback in
     * ScanResultHandler.
     */
    public static void reportResult(MatrixWrapper matrixWrapper, int errorCode) {
        Pair pair = (Pair) pendingScanTask.getAndSet(null);
        if (pair != null) {
            if (matrixWrapper != null) {
                ((TaskCompletionSource) pair.first).setResult(matrixWrapper);
            } else if (errorCode == 201) {
                // 201 means the user cancelled the scan
                ((ScanTask) pair.second).source.task.trySetResult(null);
            } else {
                ((TaskCompletionSource) pair.first).setException(new ErrorCodeException("Failed to scan code.", errorCode));
            }
        } else {
            // This branch runs when no pair is stored, including a second report after getAndSet
            // has already cleared the pair. The result is logged and dropped.
            Log.e("GmsBarcodeScannerImpl", "Scanning task source doesn't exist when setting back result.");
        }
    }

    @Override
    public final Component[] getComponents() {
        return new Component[]{ScannerComponent.CLIENT_COMPONENT};
    }

    /**
     * startRealtime must come from SystemClock.elapsedRealtime and startTimeMillis from the wall
     * clock, because each is subtracted from or logged beside a reading taken from the matching
     * clock.
     */
    public final void logScanEvent(int resultCode, long startRealtime, long startTimeMillis) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long currentTimeMillis = System.currentTimeMillis();
        ReportContext reportContext = this.client;
        EventBuilder eventBuilder = new EventBuilder();
        ScanEventDetails scanEventDetails = new ScanEventDetails();
        // Masking clears the sign bit, so the logged format mask is never negative; for example,
        // -1 becomes 2147483647.
        scanEventDetails.barcodeFormats = this.options.barcodeFormats & 0x7fffffff;
        this.options.getClass();
        scanEventDetails.isRealtime = false;
        // Subtraction binds tighter than &, so the difference is computed first and then its sign
        // bit is cleared. A difference of -5 would be logged as Long.MAX_VALUE - 4.
        scanEventDetails.elapsedMillis = elapsedRealtime - startRealtime & Long.MAX_VALUE;
        ScanErrorCode errorCode;
        // Codes 0 and 200 through 207 each map to a named ScanErrorCode, except 206. Code 206,
        // code 13 and any other value become UNKNOWN_ERROR.
        switch (resultCode) {
            case 0: {
                errorCode = ScanErrorCode.NO_ERROR;
                break;
            }
            case 201: {
                errorCode = ScanErrorCode.CODE_SCANNER_CANCELLED;
                break;
            }
            case 207: {
                errorCode = ScanErrorCode.CODE_SCANNER_GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD;
                break;
            }
            case 205: {
                errorCode = ScanErrorCode.CODE_SCANNER_PIPELINE_INITIALIZATION_ERROR;
                break;
            }
            case 204: {
                errorCode = ScanErrorCode.CODE_SCANNER_TASK_IN_PROGRESS;
                break;
            }
            case 203: {
                errorCode = ScanErrorCode.CODE_SCANNER_APP_NAME_UNAVAILABLE;
                break;
            }
            case 202: {
                errorCode = ScanErrorCode.CODE_SCANNER_CAMERA_PERMISSION_NOT_GRANTED;
                break;
            }
            case 200: {
                errorCode = ScanErrorCode.CODE_SCANNER_UNAVAILABLE;
                break;
            }
            default: {
                errorCode = ScanErrorCode.UNKNOWN_ERROR;
            }
        }
        scanEventDetails.errorCode = errorCode;
        eventBuilder.scanEvent = new ScanEventWrapper(scanEventDetails);
        EventHolder eventHolder = new EventHolder();
        eventHolder.report = new ReportBuilder();
        eventHolder.event = eventBuilder;
        ScanMetrics.log();
        ResponseHandler responseHandler = ResponseHandler.CODE_SCANNER_SCAN_API;
        FirebaseTokenTask firebaseTokenTask = reportContext.task;
        // The token is used only if its task has already succeeded; otherwise the version comes
        // from ScanConfig for this client's config, so this call does not wait on the task.
        String version = firebaseTokenTask.isSuccessful() ? (String) firebaseTokenTask.getResult() : ScanConfig.INSTANCE.getVersion(reportContext.config);
        // The report is sent on ScanExecutorPool rather than on the calling thread.
        ScanExecutorPool.INSTANCE.execute(new LocaleHeaderUpdater(reportContext, eventHolder, responseHandler, version));
        AnalyticsLogger logger = this.analyticsLogger;
        // Locking the logger makes the lastUpload check and the log call a single step when scans
        // finish concurrently. A value of -1 means no upload has been recorded, so the first scan
        // always logs.
        synchronized (logger) {
            long now = SystemClock.elapsedRealtime();
            // Upload at most once every 30 minutes
            if (logger.lastUpload.get() == -1L || now - logger.lastUpload.get() > TimeUnit.MINUTES.toMillis(30L)) {
                AnalyticsClient2 analyticsClient = logger.client;
                // The single event carries the raw result code together with the start and end
                // wall-clock times.
                List events = Arrays.asList(new LogEvent[]{
                        new LogEvent(24323, resultCode, 0, startTimeMillis, currentTimeMillis, null, null, 0)
                });
                analyticsClient.log(new LogEventBatch(0, events)).addListener(new ScanLogCallback(logger, now));
            }
        }
    }
}
