/*
 * Class with no fields; the constructor does nothing with its MlKitContext, and loading the class
 * creates a GmsLogger tagged ModelFileHelper.
 */
package model;

import com.google.android.gms.common.internal.GmsLogger;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import androidx.annotation.NonNull;

public class ModelFileHelper {
    static {
        new GmsLogger("ModelFileHelper", "");
    }

    public ModelFileHelper(@NonNull MlKitContext context) {
    }
}
