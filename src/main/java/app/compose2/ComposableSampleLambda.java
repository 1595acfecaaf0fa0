/*
 * Implements four composable bodies in one class, selected by variant. The four static instances
 * fix variants 0 to 3 and are wrapped in ComposableLambdaImpl by the preview holder classes. Each
 * branch checks the changed mask first. When it skips, it only calls T() on the composer.
 * Otherwise it emits, in order of variant, a sample item, an item, a text item, or an item list.
 */
package app.compose2;

import Y.o_2;
import Y.p_2;

import app.ui.strings.LocalizedStrings;
import app.ui.strings.UiText;

import app.ui6.LayoutHelpers;
import app.ui6.SampleComponents;
import app.ui6.UiComponents;
import app.ui6.UsersTableMigrations;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import mj.J_2;

public final class ComposableSampleLambda implements Function2
{
    public static final ComposableSampleLambda PRIMARY = new ComposableSampleLambda(0);

    public static final ComposableSampleLambda SECONDARY = new ComposableSampleLambda(1);

    public static final ComposableSampleLambda TERTIARY = new ComposableSampleLambda(2);

    public static final ComposableSampleLambda QUATERNARY = new ComposableSampleLambda(3);

    public final int variant;

    public ComposableSampleLambda(int variant)
    {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed)
    {
        // Any variant other than 0, 1 or 2 falls to the default list branch, which QUATERNARY (3)
        // reaches.
        switch (variant)
        {
            case 0:
            {
                o_2 composer = (o_2) composerArg;
                // Masks changed with 11 and compares to 2. For example, changed 6 gives 6 & 11 =
                // 2, so if F() is true only T() runs. Changed 3 gives 3, so the item is always
                // emitted.
                if ((((Number) changed).intValue() & 11) == 2 && ((p_2) composer).F())
                {
                    ((p_2) composer).T();
                }
                else
                {
                    SampleComponents.SampleItem(0, 1, composer, null);
                }
                return Unit.INSTANCE;
            }
            case 1:
            {
                o_2 composer = (o_2) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && ((p_2) composer).F())
                {
                    ((p_2) composer).T();
                }
                else
                {
                    UiComponents.Item(null, null, 0L, null, composer, 48, 13);
                }
                return Unit.INSTANCE;
            }
            case 2:
            {
                o_2 composer = (o_2) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && ((p_2) composer).F())
                {
                    ((p_2) composer).T();
                }
                else
                {
                    UiText.Companion.getClass();
                    // The text comes from LocalizedStrings.text called with the literal "Lorem".
                    UiComponents.TextItem(LocalizedStrings.text("Lorem"), null, 0.0F, null, null, composer, 0, 30);
                }
                return Unit.INSTANCE;
            }
            default:
            {
                o_2 composer = (o_2) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && ((p_2) composer).F())
                {
                    ((p_2) composer).T();
                }
                else
                {
                    // IntRange(0, 20) is inclusive, so 21 integers (0 through 20) go through
                    // J_2.h0 into rememberItems. Its result is the first argument of ItemList.
                    LayoutHelpers.ItemList(UsersTableMigrations.rememberItems(J_2.h0(new IntRange(0, 20)), null, 0, 2, 0.0F, null, composer, 3072, 54), null, null, null, 0L, 0L, 0L, 0.0F, null, null, null, null, composer, 0, 0, 4094);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
