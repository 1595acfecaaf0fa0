package app.error;

import T5.N_2;

import androidx.annotation.NonNull;

public class ErrorCodeException extends Exception
{
    public final int code;

    /**
     * code is stored without a range check. The message goes to N_2.f with a must-not-be-empty
     * note.
     */
    public ErrorCodeException(@NonNull String message, int code)
    {
        super(message);
        N_2.f(message, "Provided message must not be empty.");
        this.code = code;
    }

    public ErrorCodeException(@NonNull String message, int code, Throwable cause)
    {
        super(message, cause);
        N_2.f(message, "Provided message must not be empty.");
        this.code = code;
    }
}
