package app.onboarding14;

import S0.Y_2;

import Y.B1_2;

import app.onboarding6.UserFieldBConfig;

import kotlin.Pair;
import kotlin.Unit;

import app.graphics.geometry.C_2;

import resources.AnnotatedResources;

import theme.BadgeColors;
import app.onboarding9.BadgeTheme;

import app.ui6.EmojiMessages;

public final class WeightSummaryLambda implements yj.c_2 {
    public final Integer weightLossPercent;

    public WeightSummaryLambda(Integer weightLossPercent) {
        this.weightLossPercent = weightLossPercent;
    }

    @Override
    public final Object e(Object o, Object o1, Object o2) {
        // First is the goal category, second the modification.
        Pair pair = (Pair) o;
        Y.o_2 composer = (Y.o_2) o1;
        int changed = ((Number) o2).intValue();
        Y.p_2 skippingComposer;
        // The same flag filling and skip test as the other screens, done inline.
        if ((((changed & 0xe) == 0 ? changed | (((Y.p_2) composer).h(pair) ? 4 : 2) : changed) & 0x5b) == 18
                && (skippingComposer = (Y.p_2) composer).F()) {
            skippingComposer.T();
        } else {
            WeightGoalCategory category = (WeightGoalCategory) pair.getFirst();
            UserFieldBConfig.Modification modification = (UserFieldBConfig.Modification) pair.getSecond();
            // Nothing is drawn for a null category or DEFAULT. That makes the DEFAULT case below
            // unreachable from here.
            if (category != null && modification != UserFieldBConfig.Modification.DEFAULT) {
                B1_2 localColors = BadgeTheme.localBadgeColorSchemeProvider;
                Y.p_2 composerImpl = (Y.p_2) composer;
                BadgeColors colors = (BadgeColors) composerImpl.m(localColors);
                // First: background color, second: text color.
                Pair colorPair;
                // A null modification passes the check above and makes this switch throw
                // NullPointerException.
                switch (modification) {
                    case WHITE_COLOR:
                        {
                            long textMainWhite = colors.textMainWhite;
                            C_2 background = new C_2(textMainWhite);
                            C_2 text = new C_2(colors.textMainBlack);
                            colorPair = new Pair<>(background, text);
                            break;
                        }
                    case COLORFUL:
                        {
                            long backgroundColor = category.getBackgroundColor_0d7_KjU();
                            C_2 background = new C_2(backgroundColor);
                            long textMainWhite = colors.textMainWhite;
                            C_2 text = new C_2(textMainWhite);
                            colorPair = new Pair<>(background, text);
                            break;
                        }
                    case COLORED_STROKE:
                        {
                            long translucentAccent = C_2.b(colors.accentPrimary, 0.2F);
                            C_2 background = new C_2(translucentAccent);
                            C_2 text = new C_2(colors.textMainWhite);
                            colorPair = new Pair<>(background, text);
                            break;
                        }
                    case DEFAULT:
                        throw new IllegalStateException("DEFAULT modification unexpected here");
                    default:
                        throw new lj.p_2();
                }
                long backgroundColor = ((C_2) colorPair.getFirst()).a;
                long textColor = ((C_2) colorPair.getSecond()).a;
                int titleRes = category.getTitleRes();
                Integer weightLossPercent = this.weightLossPercent;
                // The absolute value is shown, so -5 and 5 both format as 5, and null formats as
                // 0.
                String title = i6.q_2.d(titleRes,
                        new Object[]{weightLossPercent != null ? Math.abs(weightLossPercent.intValue()) : 0}, composer);
                String accent = i6.q_2.e(composer, category.getAccentRes());
                long accentColor = ((BadgeColors) composerImpl.m(localColors)).accentError;
                w0.c_2 emoji = O0.c_2.a(category.getEmojiRes(), composer, 0);
                composerImpl.Z(1909120028);
                // The heading is rebuilt only when the percent reports a change or nothing is
                // cached yet.
                boolean percentChanged = composerImpl.h(weightLossPercent);
                Object remembered = composerImpl.P();
                if (percentChanged || remembered == Y.n_2.a) {
                    // Accent text in the accent color, followed by the title.
                    S0.c_2.a_2 builder = new S0.c_2.a_2(0, 1, null);
                    int styleIndex = builder.g(new Y_2(accentColor, 0L, null, null, null, null, null, 0L, null, null,
                            null, 0L, null, null, null, null, 65534, null));
                    // The style pushed by g is closed in finally, so it stays limited to the
                    // accent text even if d throws.
                    try {
                        builder.d(accent);
                    } finally {
                        builder.f(styleIndex);
                    }
                    // The space separates the accent text from the title.
                    builder.b(' ');
                    builder.d(title);
                    remembered = builder.h();
                    composerImpl.j0(remembered);
                }
                S0.c_2 heading = (S0.c_2) remembered;
                composerImpl.t(false);
                S0.c_2 text = AnnotatedResources.annotatedStringResource(category.getTextRes(), new Object[0],
                        composerImpl);
                C_2 strokeColor;
                // Only COLORED_STROKE draws a stroke, and it takes the category color.
                if (modification == UserFieldBConfig.Modification.COLORED_STROKE) {
                    long categoryColor = category.getBackgroundColor_0d7_KjU();
                    strokeColor = new C_2(categoryColor);
                } else {
                    strokeColor = null;
                }
                // Text and background colors come from the pair chosen by modification above.
                EmojiMessages.EmojiMessageContent(heading, text, emoji,
                        androidx.compose.foundation.layout.r_2.f(k0.m_2.a, 1.0F), 0, 0, textColor, backgroundColor,
                        strokeColor, composerImpl, 3072, 48);
            }
        }
        return Unit.INSTANCE;
    }
}
