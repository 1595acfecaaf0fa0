package app.compose;

import app.composer.Composer;
import app.composer.ComposerEmpty;
import app.composer.ComposerImpl;

import onboarding4.FlexibilityLevel;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stateless content for the NOT_VERY flexibility option, shared through a single INSTANCE.
 */
public final class NotVeryComposable implements Function2 {
   public static final NotVeryComposable INSTANCE = new NotVeryComposable();

   public final void invoke(Composer composer, int changed) {
      // The whole body is skipped only when the change flags allow it and the composer is
      // currently skipping.
      if ((changed & 11) != 2 || !((ComposerImpl)composer).getSkipping()) {
         FlexibilityLevel level = FlexibilityLevel.NOT_VERY;
         ComposerImpl composerImpl = (ComposerImpl)composer;
         composerImpl.startReplaceGroup(637547858);
         Object remembered = composerImpl.rememberedValue();
         // The selection callback is created on first composition only and reused afterwards, so
         // its identity stays stable.
         if (remembered == ComposerEmpty.EMPTY) {
            remembered = new ScreenCallbacks(0);
            composerImpl.updateRememberedValue(remembered);
         }

         Function1 onSelect = (Function1)remembered;
         // Closes the group opened by startReplaceGroup; the two calls must stay paired.
         composerImpl.end(false);
         app.ui6.FlexibilityOptions.INSTANCE.optionsSection(false, level, onSelect, null, composerImpl, 438, 0);
      } else {
         ((ComposerImpl)composer).skipToGroupEnd();
      }

   }

   /**
    * Generic Function2 bridge; it unboxes the flags and returns Unit.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
