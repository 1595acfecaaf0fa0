/*
 * Composes a titled comparison section for a guides offer. The selected modification chooses which
 * guide list to read, and the first guide's name is resolved to text. That name is shown with the
 * offer's compare and target product names through OfferComposablesKt.titledSection, using a
 * padded modifier.
 */
package app.offers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.offer.GuidesOffer;
import app.offer.NutritionGuide;
import app.ui6.ComposeComponents;

import collections.ListUtils;

import kotlin.NoWhenBranchMatchedException;

import dimen.Dimension;
import dimen.Dimensions;

import plans.PlanOptions;

import runtime.Composer;
import runtime.ComposerImpl;

import ui.BaseModifier;
import ui.Modifier;

public final class NutritionSection implements Function2 {
    public final String $title;
    /**
     * Only ordinals 0 and 1 are handled; any other value makes invoke throw.
     */
    public final PlanOptions.Modification $modification;
    public final GuidesOffer $offer;

    public NutritionSection(String title, PlanOptions.Modification modification, GuidesOffer guidesOffer) {
        this.$title = title;
        this.$modification = modification;
        this.$offer = guidesOffer;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skippingComposer;
        // The body is skipped via T() only when (changed & 11) == 2 and F() returns true.
        if ((((Number) changedArg).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).F()) {
            skippingComposer.T();
        } else {
            // Ordinal 0 selects primaryGuides and 1 selects secondaryGuides; for example, a
            // modification with ordinal 1 shows the name of secondaryGuides' first entry.
            int modificationIndex = this.$modification.ordinal();
            GuidesOffer guidesOffer = this.$offer;
            // Picks the guide list that belongs to the selected modification.
            List guides;
            switch (modificationIndex) {
                case 0:
                    guides = guidesOffer.primaryGuides;
                    break;
                case 1:
                    guides = guidesOffer.secondaryGuides;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Only the first guide's getGuideName() is resolved through stringResource, and the
            // rest of the chosen list is not used here.
            String guideName = ComposeComponents.stringResource(composer, ((NutritionGuide) ListUtils.first(guides)).getGuideName());
            String compareName = guidesOffer.compareProduct.name;
            String targetName = guidesOffer.targetProduct.name;
            Modifier fillWidth = androidx.compose.foundation.layout.r_2.f(BaseModifier.INSTANCE, 1.0f);
            Dimension spacing = Dimensions.DEFAULT;
            Modifier padded = androidx.compose.foundation.layout.b_2.r(androidx.compose.foundation.layout.b_2.p(fillWidth, 12, 0.0f, 2), 0.0f, 14, 0.0f, 0.0f, 13);
            OfferComposablesKt.titledSection(this.$title, guideName, compareName, targetName, padded, composer, 24576);
        }
        return Unit.INSTANCE;
    }
}
