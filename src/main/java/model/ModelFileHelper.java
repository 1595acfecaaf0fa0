package model;

import T5.l;

import U8.g_2;

import androidx.annotation.NonNull;

/**
 * Runs once, when this class is first initialized.
 */
public class ModelFileHelper {
    static {
        new l("ModelFileHelper", "");
    }

    public ModelFileHelper(@NonNull g_2 context) {
    }
}
