/*
 * Composable body that shows the flexibility options section preset to NOT_VERY, with a selection
 * callback that is created once and then remembered.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import onboarding4.FlexibilityLevel;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotVeryComposable implements Function2<Object, Object, Object> {
   public static final NotVeryComposable INSTANCE = new NotVeryComposable();

   public final void invoke(Composer composer, int changed) {
      // Skips only when the masked flags equal 2 and the composer allows skipping: changed 2 gives
      // 2 & 11 = 2, while changed 3 gives 3 and always runs.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         FlexibilityLevel level = FlexibilityLevel.NOT_VERY;
         Composer composerImpl = composer;
         composerImpl.startReplaceGroup(637547858);
         Object remembered = composerImpl.rememberedValue();
         // A new ScreenCallbacks(0) is made only while the slot is empty, so later recompositions
         // pass the same callback instance.
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new ScreenCallbacks(0);
            composerImpl.updateRememberedValue(remembered);
         }

         Function1 onSelect = (Function1)remembered;
         composerImpl.endReplaceGroup();
         app.ui6.FlexibilityOptions.INSTANCE.optionsSection(false, level, onSelect, null, composerImpl, 438, 0);
      } else {
         composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
