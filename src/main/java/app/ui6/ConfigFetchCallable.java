/*
 * Callable that serializes the owning ReportContext's config with ScanConfig.serializer at call
 * time and returns the result.
 */
package app.ui6;

import app.config.ScanConfig;

import java.util.concurrent.Callable;

public final class ConfigFetchCallable implements Callable {
    public final ReportContext owner;

    public ConfigFetchCallable(ReportContext ctx) {
        owner = ctx;
    }

    @Override
    public final Object call() {
        ReportContext ctx = owner;
        ScanConfig cfg = ctx.config;
        return ScanConfig.serializer.serialize(cfg);
    }
}
