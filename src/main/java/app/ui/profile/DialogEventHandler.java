/*
 * Coroutine body run once per UnitsListener event. create copies the snackbar controller,
 * NavController and clipboard into a fresh instance that keeps the event in value, and invoke runs
 * create then invokeSuspend. invokeSuspend acts on the event through the captured collaborators
 * and returns Unit without suspending.
 */
package app.ui.profile;

import androidx.navigation.NavController;

import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.AndroidClipboardManager;

import androidx.compose.ui.text.AnnotatedString;

import account.CopyToClipboardWithToast;
import account.Error;
import account.NavigateToDestination;
import account.PersonalDataDownloaded;
import account.UnitsListener;

import app.ui.snackbar.SnackbarController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Maps each UnitsListener event to a snackbar, navigation or clipboard action. Anything outside
 * the four handled types, null included, ends in NoWhenBranchMatchedException.
 */
public final class DialogEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ClipboardManager $clipboard;
    public final NavController $navigator;

    public final SnackbarController $snackbar;

    public DialogEventHandler(SnackbarController snackbarController, NavController navController2, ClipboardManager clipboardHost, Continuation continuation) {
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
        // A new instance per event keeps each event in its own value field, so overlapping
        // invocations do not overwrite one another.
        DialogEventHandler dataDeletionHub = new DialogEventHandler(this.$snackbar, this.$navigator, this.$clipboard, continuation);
        dataDeletionHub.value = obj;
        return dataDeletionHub;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the event is read.
        ResultKt.throwOnFailure(obj);
        UnitsListener event = (UnitsListener) this.value;
        NavController navController2 = this.$navigator;

        if (event instanceof PersonalDataDownloaded) {
            // A download event only shows its message as a success snackbar.
            this.$snackbar.showSuccess(((PersonalDataDownloaded) event).getMessage());
        } else if (event instanceof NavigateToDestination) {
            ((NavigateToDestination) event).getDestination().navigate(navController2);
        } else if (event instanceof Error) {
            // Errors use showError with the event's error value, not a message string.
            this.$snackbar.showError(((Error) event).getError());
        } else if (event instanceof CopyToClipboardWithToast) {
            CopyToClipboardWithToast copyEvent = (CopyToClipboardWithToast) event;
            // The success message is shown before the clipboard cast and write are attempted.
            this.$snackbar.showSuccess(copyEvent.getMessage());
            // This cast requires the host to be an AndroidClipboardManager. Any other ClipboardManager throws
            // ClassCastException here.
            AndroidClipboardManager writer = (AndroidClipboardManager) this.$clipboard;

            // The clipboard receives the event's public id, not the message shown, wrapped in an
            // AnnotatedString with empty span and paragraph style lists.
            writer.setText(new AnnotatedString(copyEvent.getPublicId(), kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList()));

        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
