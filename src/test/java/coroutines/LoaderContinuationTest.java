/*
 * Checks that SummaryLoader and ProfileLoader, each started with a continuation that wraps a
 * hand-built caller, first suspend and then hand their loaded value to that caller, with the
 * preferences store read just once. The onboarding preferences store is built through a
 * StoreProvider override that wraps the real preferences DataStore and counts each getData call in
 * reads. The caller completes the done future when resumed, and await joins the two: it requires
 * the suspended marker as the loader's direct return, then blocks on done for the value.
 */
package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.test.core.app.ApplicationProvider;
import app.datastore2.PreferencesStoreProvider;
import app.datastore2.StoreProvider;
import app.onboarding5.OnboardingPreferencesStore;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The web-funnel loaders' continuations: once the preferences read has suspended, the loaded value
 * reaches the caller after that one read.
 */
@RunWith(RobolectricTestRunner.class)
public class LoaderContinuationTest {

    /**
     * A fresh count for each test, since JUnit makes a new instance per test method; each test
     * expects 1 once the caller is resumed, so a second read during resumption fails it.
     */
    private final AtomicInteger reads = new AtomicInteger();
    private final Context context = ApplicationProvider.getApplicationContext();

    /** The app's onboarding preferences file, counting each read of the store. */
    private final OnboardingPreferencesStore prefs = new OnboardingPreferencesStore(new StoreProvider(context) {
        @Override
        public DataStore<Preferences> createDataStore(CoroutineScope scope, String fileName, List<? extends DataMigration<Preferences>> migrations) {
            // The real store; the anonymous DataStore below only adds the counting around it.
            DataStore<Preferences> store = new PreferencesStoreProvider(context, null).createDataStore(scope, fileName, migrations);
            return new DataStore<Preferences>() {
                @Override
                public Flow<Preferences> getData() {
                    // Counted when the flow is requested, not per emitted value, so one flow
                    // collected twice still counts once.
                    reads.incrementAndGet();
                    return store.getData();
                }

                @Override
                public Object updateData(Function2<? super Preferences, ? super Continuation<? super Preferences>, ?> transform, Continuation<? super Preferences> continuation) {
                    // Writes pass straight through and are not counted.
                    return store.updateData(transform, continuation);
                }
            };
        }
    });

    /**
     * Completed with the raw result that the caller's outer continuation receives.
     */
    private final CompletableFuture<Object> done = new CompletableFuture<>();

    /** The caller: what reaches it completes [done]. */
    private final ContinuationImpl caller = new ContinuationImpl(new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            done.complete(result);
        }
    }) {
        // ContinuationImpl runs invokeSuspend on resumption and resumes its completion with the
        // return value, so returning the result unchanged forwards it to done.
        @Override
        protected Object invokeSuspend(Object result) {
            return result;
        }
    };

    private Object await(Object returned) throws Exception {
        // A loader that returned its value at once, without suspending, fails here, so only the
        // resumed path is tested.
        assertEquals(IntrinsicsKt.getCOROUTINE_SUSPENDED(), returned);
        // The bound turns a loader that never resumes its caller into a timeout failure instead of
        // a hung test.
        return done.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void summaryReachesTheCallerAfterOneRead() throws Exception {
        SummaryLoader loader = new SummaryLoader(prefs);
        // The summary that reaches the caller is expected to be null in this setup.
        assertNull(await(loader.loadSummary(new RetryContinuation(loader, caller))));
        assertEquals(1, reads.get());
    }

    @Test
    public void profileReachesTheCallerAfterOneRead() throws Exception {
        ProfileLoader loader = new ProfileLoader(prefs);
        assertNull(await(loader.loadProfile(new SuspendContinuation(loader, caller))));
        assertEquals(1, reads.get());
    }
}
