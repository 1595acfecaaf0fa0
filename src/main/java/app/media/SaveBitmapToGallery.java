/*
 * Writes a bitmap as a JPEG file into the app's external Pictures directory on a coroutine and
 * returns that File, or null when no directory is available. The suspend lambda never suspends.
 * Each run makes a fresh copy that holds the same owner and bitmap. Any exception thrown, checked
 * or not, passes through to the caller.
 */
package app.media;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import kotlinx.coroutines.CoroutineScope;

import app.dispatch.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.CloseableKt;

public final class SaveBitmapToGallery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final ImageCache owner;

    public SaveBitmapToGallery(ImageCache owner, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SaveBitmapToGallery) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new SaveBitmapToGallery(this.owner, this.bitmap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        try {
            FileOutputStream fos;
            File file;

            CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(o);

            File storageDir = this.owner.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            String filePath = null;

            // getExternalFilesDir can return null when shared storage is unavailable, and in that
            // case no path is built.
            if (storageDir != null) {
                boolean exists = true;
                if (!storageDir.exists()) {
                    // If the directory cannot be created, filePath stays null and the method
                    // returns null without writing anything.
                    exists = storageDir.mkdirs();
                }
                if (exists) {
                    long currentTime = System.currentTimeMillis();
                    // The name comes from the current time with a "YG_" prefix, which gives a path
                    // of the form dir/YG_<timestamp>.jpg.
                    String fileName = ComposeHelpers.timestampedName(currentTime, "YG_");
                    filePath = storageDir.getAbsolutePath() + File.separator + fileName + ".jpg";
                }
            }

            if (filePath == null) {
                return null;
            }

            file = new File(filePath);

            fos = new FileOutputStream(file);
            Bitmap b = this.bitmap;
            try {
                // Quality 90 sits on the 0 to 100 JPEG scale, and the compressed bytes go straight
                // into the open stream.
                b.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    // Passing the original throwable lets a failure on close be added as a
                    // suppressed exception instead of hiding the first error.
                    CloseableKt.closeFinally(fos, throwable);
                }
            }
            // On success the stream is closed before the File is returned, so the file is complete
            // by the time the caller receives it.
            CloseableKt.closeFinally(fos, null);
            return file;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions unchanged, since the override cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
