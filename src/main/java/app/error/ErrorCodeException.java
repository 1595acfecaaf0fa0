package app.error;

import com.google.android.gms.common.internal.Preconditions;

import androidx.annotation.NonNull;

public class ErrorCodeException extends Exception
{
    public final int code;

    /**
     * code is stored without a range check. The message goes to Preconditions.checkNotEmpty with a must-not-be-empty
     * note.
     */
    public ErrorCodeException(@NonNull String message, int code)
    {
        super(message);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.code = code;
    }

    public ErrorCodeException(@NonNull String message, int code, Throwable cause)
    {
        super(message, cause);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.code = code;
    }
}
