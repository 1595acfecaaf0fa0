package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The account settings screen's two bodies (AccountContent.kt) under the composer-call form the
 * screen's raw-composer lambdas use: the arguments, then the composer and its change flags.
 */
public final class AccountUi {
    private AccountUi() {
    }

    /** The e-mail field of an account without e-mail; submitting creates the account. */
    public static void emailField(int changed, Composer composer, String email, Modifier modifier,
            Function1<? super String, Unit> onSubmit, boolean loading) {
        AccountContentKt.AccountEmailField(email, modifier, onSubmit, loading, composer, 0);
    }

    /** The stored e-mail, editable and saved, and the log-out row. */
    public static void accountContent(String currentEmail, Function1<? super String, Unit> onSaveEmail,
            Function0<Unit> onLogout, Modifier modifier, boolean loading, Composer composer, int changed,
            int defaults) {
        AccountContentKt.AccountContent(currentEmail, onSaveEmail, onLogout, modifier, loading, composer, 0);
    }
}
