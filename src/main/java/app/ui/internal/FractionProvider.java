/*
 * A zero-argument function with two behaviours, chosen by kind, which depends on the constructor
 * used. Kind 0 maps a state's float linearly from start..end onto 1..0. Kind 1 reads the view
 * model's layout: while the header size is zero it returns start minus the footer size, clamped
 * between end and start; otherwise it returns end.
 */
package app.ui.internal;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import app.plan.PlanViewModel;
import kotlin.jvm.internal.Lambda;

public final class FractionProvider extends Lambda implements Function0 {
    public final int kind;
    public final float start;
    public final float end;
    public final Object source;

    public FractionProvider(float start, float end, State state) {
        super(0);
        this.kind = 0;
        this.start = start;
        this.end = end;
        this.source = state;
    }

    public FractionProvider(PlanViewModel viewModel, float start, float end) {
        super(0);
        this.kind = 1;
        this.source = viewModel;
        this.start = start;
        this.end = end;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                float animValue = ((Number) ((State) this.source).getValue()).floatValue();
                // Example: start 10, end 20, value 15 gives 1 - 0.5 = 0.5. The result is not
                // clamped, so values outside start..end give results outside 0..1.
                return Float.valueOf(1.0f - ((animValue - this.start) / (this.end - this.start)));
            default:
                PlanViewModel viewModel = (PlanViewModel) this.source;
                if (viewModel.layout.header.getSize() == 0) {
                    float footerHeight = viewModel.layout.footer.getSize();
                    float negativePx = this.start - footerHeight;
                    float end = this.end;
                    // coerceIn uses end as the lower bound and start as the upper, so end must not
                    // exceed start or coerceIn throws. Example: start 0, end -100, footer 40 gives
                    // -40.
                    float clamped = RangesKt.coerceIn(negativePx, end, this.start);
                    return Float.valueOf(clamped);
                }
                return Float.valueOf(this.end);
        }
    }
}
