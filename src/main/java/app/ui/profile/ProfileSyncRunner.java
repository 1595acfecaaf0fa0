/*
 * Coroutine body run for each User value. create copies the view model and transaction into a
 * fresh instance holding the user in value. invokeSuspend records the user as the view model's
 * originalUser, then passes a MultiLambda built from the user and view model to the transaction's
 * modify, and returns Unit without suspending.
 */
package app.ui.profile;

import app.compose.MultiLambda;
import app.mvi.StateViewModel;
import app.onboarding11.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProfileSyncRunner extends SuspendLambda implements Function2 {
    public Object value;
    public final ProfileViewModel profile;
    public final StateViewModel.Transaction launcher;

    public ProfileSyncRunner(ProfileViewModel profileSyncViewModel, StateViewModel.Transaction transaction, Continuation continuation) {
        super(2, continuation);
        this.profile = profileSyncViewModel;
        this.launcher = transaction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileSyncRunner) create((User) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileSyncRunner profileSyncRunner = new ProfileSyncRunner(this.profile, this.launcher, continuation);
        profileSyncRunner.value = obj;
        return profileSyncRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        User user = (User) this.value;
        ProfileViewModel dataSyncViewModel = this.profile;
        // originalUser is overwritten before modify runs, so the action sees the view model
        // already holding the incoming user.
        dataSyncViewModel.originalUser = user;
        MultiLambda action = new MultiLambda(user, 17, dataSyncViewModel);
        this.launcher.modify(action);
        return Unit.INSTANCE;
    }
}
