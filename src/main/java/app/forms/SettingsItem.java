package app.forms;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.z_2;

// A form item that builds its own view
public interface SettingsItem {
    String getId();

    String getDescription();


    View createView(Context context, z_2 z_2Var);

    /**
     * Takes a continuation, so implementations may suspend before returning.
     */
    Object fetchValues(String[] strArr, pj.a_2 continuation);

    void setKeys(String... strArr);
}
