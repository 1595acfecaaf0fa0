/*
 * Three value kinds, each fixed to a readable name: PRIMITIVE to "simple", ARRAY to "array",
 * OBJECT to "object".
 */
package app.ui8;

import org.jetbrains.annotations.NotNull;

public enum ValueKind {
    PRIMITIVE("simple"),
    ARRAY("array"),
    OBJECT("object");

    @NotNull
    private final String readableName;

    ValueKind(String readableName) {
        this.readableName = readableName;
    }

    @NotNull
    public final String getReadableName() {
        return this.readableName;
    }
}
