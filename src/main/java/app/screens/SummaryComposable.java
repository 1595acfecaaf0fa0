package app.screens;

import app.animation.transition.TransitionScope;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.compose.CompositionLocalKey;
import app.compose.CompositionLocals;
import app.functions.LambdaBase;
import app.layout.ColumnScope;
import app.navigation.compose.Event;
import app.navigation.compose.NavRoute;
import app.runtime.ComposableLambdas;
import functions.ItemComposeSlot;

import com.google.android.gms.internal.measurement.D3_2;

import kotlin.Unit;

/**
 * Four-argument entry point for the summary destination. It wraps the body in a composable lambda
 * and provides the entry's route value around it.
 */
public final class SummaryComposable extends LambdaBase implements ItemComposeSlot {

    public final NavRoute route;

    public SummaryComposable(NavRoute navRoute) {
        super(4);
        this.route = navRoute;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        TransitionScope transitionScope = (TransitionScope) scopeArg;
        ColumnScope columnScope = (ColumnScope) entryArg;
        Composer composer = (Composer) composerArg;
        D3_2.C((Number) changedArg, transitionScope, "$this$composable", columnScope, "stackEntry");
        CompositionLocalKey compositionLocalKey = CompositionLocals.KEY;
        // Each call builds a new body that captures the current stack entry. The fixed key
        // 1622266359 ties it to the same lambda slot.
        ComposerKt.provide(Event.INSTANCE.routeOf(columnScope), ComposableLambdas.composableLambdaInstance(1622266359, new SummaryBodyLambda(this.route, columnScope), composer), composer, 56);
        return Unit.INSTANCE;
    }
}
