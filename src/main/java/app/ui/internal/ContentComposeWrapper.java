/*
 * Holds every argument of one composable call and, when Compose invokes it with a Composer,
 * replays the same call into EnumEntriesFactory.create. Before the call, the changed mask has its
 * lowest bit set and is passed through updateChangedFlags. The default mask is forwarded
 * unchanged, so parameters that used defaults keep them when the call is replayed.
 */
package app.ui.internal;

import app.plan.PlanViewModel;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.interaction.FavoritesRouteContent;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.shape.OutlineShape;
import app.ui6.EnumEntriesFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentComposeWrapper extends Lambda implements Function2 {
    public final float width;
    public final float height;
    public final Modifier modifier;
    public final boolean enabled;
    public final PlanViewModel viewModel;
    public final OutlineShape shape;
    public final Alignment alignment;
    public final FavoritesRouteContent content;
    public final ComposableLambda lambda;
    public final Function1 onChange;
    /**
     * $changed carries the caller's change bits for the parameters; $default marks which
     * parameters took their default values.
     */
    public final int $changed;
    public final int $default;

    public ContentComposeWrapper(float width, float height, Modifier modifier, boolean enabled, PlanViewModel viewModel, OutlineShape shape, Alignment alignment, FavoritesRouteContent content, ComposableLambda lambda, Function1 onChange, int changed, int changedDefault) {
        super(2);
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.shape = shape;
        this.alignment = alignment;
        this.content = content;
        this.lambda = lambda;
        this.onChange = onChange;
        this.$changed = changed;
        this.$default = changedDefault;
    }

    @Override
    public final Object invoke(Object compose, Object i) {
        ((Number) i).intValue();
        // OR-ing 1 sets the lowest changed bit, which Compose reads as a forced recomposition, so
        // the replayed call does not skip.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        EnumEntriesFactory.create(this.width, this.height, this.modifier, this.enabled, this.viewModel, this.shape, this.alignment, this.content, this.lambda, this.onChange, (Composer) compose, changed, this.$default);
        return Unit.INSTANCE;
    }
}
