package app.ui;

import app.contract.MelleRaState;

import app.ui.strings.LocalizedStrings;
import app.ui.strings.ResourceString;
import app.ui.strings.UiText;

import app.onboarding11.User;


import kotlin.jvm.functions.Function1;

/**
 * Returns a copy of MelleRaState with texts chosen by variant. Variant 0 uses one resource
 * set, and every other value uses the second set.
 */
public final class StatusTextMapper implements Function1 {
   public final int variant;
   public final User item;

   public StatusTextMapper(User item, int variant) {
      this.variant = variant;
      this.item = item;
   }

   /**
    * Uses the greeting with the first name only when both item and firstName are non-null.
    * Otherwise it falls back to the text without a name.
    */
   MelleRaState invoke$lambda$0(User item, MelleRaState state) {
      // Only title, subtitle and button title change; the other fields are kept.
      return state.copy(
         state.getAge(),
         state.getHeight(),
         state.getTargetWeight(),
         state.getLevel(),
         state.getUnits(),
         item != null && item.getFirstName() != null
            ? LocalizedStrings.INSTANCE.resourceWithArgs(2131887866, new Object[]{item.getFirstName()})
            : UiText.Companion.resource(2131887864),
         UiText.Companion.resource(2131887861),
         state.getInfos(),
         new ResourceString(2131887859),
         state.getLoading()
      );
   }

   /**
    * Same shape as the variant 0 mapping, but with the second set of resources. Both mappings
    * should change together.
    */
   MelleRaState invoke$lambda$1(User item, MelleRaState state) {
      // Only title, subtitle and button title change; the other fields are kept.
      return state.copy(
         state.getAge(),
         state.getHeight(),
         state.getTargetWeight(),
         state.getLevel(),
         state.getUnits(),
         item != null && item.getFirstName() != null
            ? LocalizedStrings.INSTANCE.resourceWithArgs(2131887865, new Object[]{item.getFirstName()})
            : UiText.Companion.resource(2131887863),
         UiText.Companion.resource(2131887860),
         state.getInfos(),
         new ResourceString(2131887858),
         state.getLoading()
      );
   }

   @Override
   public final Object invoke(Object state) {
      // each variant uses its own set of string resources
      switch (this.variant) {
         case 0:
            return this.invoke$lambda$0(this.item, (MelleRaState)state);
         // Negative and out-of-range variants also land here.
         default:
            return this.invoke$lambda$1(this.item, (MelleRaState)state);
      }
   }
}
