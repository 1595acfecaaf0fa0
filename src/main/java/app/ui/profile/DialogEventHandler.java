package app.ui.profile;

import navigation.NavController2;

import platform.ClipboardHost;
import platform.ClipboardWriter;

import androidx.compose.ui.text.AnnotatedString;

import account.CopyToClipboardWithToast;
import account.Error;
import account.NavigateToDestination;
import account.PersonalDataDownloaded;
import account.UnitsListener;

import app.ui.snackbar.SnackbarController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lang.IllegalBranchException;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Maps each UnitsListener event to a snackbar, navigation or clipboard action. Anything outside
 * the four handled types, null included, ends in IllegalBranchException.
 */
public final class DialogEventHandler extends SuspendLambda implements Function2 {
    public Object value;
    public final ClipboardHost $clipboard;
    public final NavController2 $navigator;

    public final SnackbarController $snackbar;

    public DialogEventHandler(SnackbarController snackbarController, NavController2 navController2, ClipboardHost clipboardHost, Continuation continuation) {
        super(2, continuation);
        this.$snackbar = snackbarController;
        this.$navigator = navController2;
        this.$clipboard = clipboardHost;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DialogEventHandler) create((UnitsListener) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DialogEventHandler dataDeletionHub = new DialogEventHandler(this.$snackbar, this.$navigator, this.$clipboard, continuation);
        dataDeletionHub.value = obj;
        return dataDeletionHub;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        UnitsListener event = (UnitsListener) this.value;
        NavController2 navController2 = this.$navigator;

        // The first matching type wins, so the order only matters for an event that matches more
        // than one branch.
        if (event instanceof PersonalDataDownloaded) {
            this.$snackbar.showSuccess(((PersonalDataDownloaded) event).message);
        } else if (event instanceof NavigateToDestination) {
            ((NavigateToDestination) event).destination.navigate(navController2);
        } else if (event instanceof Error) {
            this.$snackbar.showError(((Error) event).error);
        } else if (event instanceof CopyToClipboardWithToast) {
            CopyToClipboardWithToast copyEvent = (CopyToClipboardWithToast) event;
            // The toast is shown before the text is set, so if setText throws, the success message
            // has already appeared.
            this.$snackbar.showSuccess(copyEvent.message);
            // This cast requires the host to be a ClipboardWriter. Any other ClipboardHost throws
            // ClassCastException here.
            ClipboardWriter writer = (ClipboardWriter) this.$clipboard;

            // Only publicId reaches the clipboard. The message is used for the toast alone.
            writer.setText(new AnnotatedString(copyEvent.publicId, null, null, 6, null));

        } else {
            throw new IllegalBranchException();
        }
        return Unit.INSTANCE;
    }
}
