/*
 * Mutable holder pairing a ParcelFileDescriptor and a long offset with its own Pool instance.
 */
package app.imaging;

import android.os.ParcelFileDescriptor;

import pool.Pool;

public final class DescriptorStream {
    public final Pool pool = new Pool();
    public long offset;
    public ParcelFileDescriptor descriptor;
}
