/*
 * Stores a Modifier, a change-flag int and a variant number, and when invoked as a Function2 with
 * a Composer it re-calls one of thirty composable functions picked by variant. Variants 0 to 28
 * each map to one function, and any other value, negative ones included, falls to
 * SharedColumns.ColumnContent. Every target gets the same three arguments: the stored Modifier,
 * the Composer passed to invoke, and the stored flags with the lowest bit set and run through
 * ComposerKt.updateChangedFlags. The untyped invoke unboxes its arguments, delegates to the typed
 * one and returns Unit.
 */
package app.common;

import app.compose2.ChartSection;

import app.composer.Composer;
import app.composer.ComposerKt;

import app.coursecard.CourseCardComponents;

import app.offers.CloseDialogScreens;
import app.dialogs.DialogScreens;

import app.course.preview.LessonComposables2;

import app.listitem.ListItemsKt;

import app.modifier.Modifier;

import app.offers.OfferComposables;

import app.plan.ui2.PlanComposablesKt;

import app.rentetix.ScreenSections;

import app.ui6.DialogComposablesKt;
import app.ui6.QuestionUi;
import app.ui6.ScreenComponents2;
import app.ui6.ScreenHelpers2;
import app.shared.SharedBlocks;
import app.shared.SharedCards;
import app.shared.SharedColumns;
import app.shared.SharedContainers;
import app.shared.SharedContent;
import app.shared.SharedItems;
import app.shared.SharedLayouts;
import app.shared.SharedPanels;
import app.shared.SharedRows;
import app.shared.SharedSections;

import app.tutorial.PlaybackSettingsKt;

import app.activity2.WorkoutComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each instance is bound to one target for its lifetime, because all three fields are final and
 * set only in the constructor.
 */
public final class RecomposeDispatcher implements Function2 {
   public final int variant;
   /**
    * Despite its name, this holds the Modifier from the constructor, not a Composer, and it is
    * handed unchanged as the first argument to every target.
    */
   public final Modifier $composer;
   /**
    * Holds the constructor's changed value; each dispatch ORs 1 into a copy before passing it on,
    * so the field itself never changes.
    */
   public final int $highlightTextSize;

   /**
    * Arguments arrive in a different order from the fields: the Modifier first, the flags second
    * and the variant last.
    */
   public RecomposeDispatcher(Modifier modifier, int changed, int variant) {
      this.variant = variant;
      this.$composer = modifier;
      this.$highlightTextSize = changed;
   }

   // Re-runs the composable picked by variant with the stored modifier and forced change flags.
   public final void invoke(Composer composer, int changed) {
      // Dispatch depends only on the stored variant, so a new target needs its own case here with
      // the same argument pattern, and its number must match the variant that callers pass to the
      // constructor.
      switch(this.variant){
         case 0:
            // OR with 1 sets the lowest bit whatever the stored value is: a stored 6 becomes 7, a
            // stored 7 stays 7, and 0 becomes 1.
            CommonScreens.CommonContent(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 1:
            SharedSections.Section(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 2:
            SharedSections.CompactSection(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 3:
            SharedPanels.Panel(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 4:
            QuestionUi.StatusIcon(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 5:
            QuestionUi.DefaultIcon(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 6:
            SharedItems.Item(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 7:
            SharedItems.CompactItem(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 8:
            ScreenSections.ScreenSection(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 9:
            SharedBlocks.Block(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 10:
            SharedBlocks.CompactBlock(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 11:
            SharedCards.Card(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 12:
            DialogComposablesKt.ContentBox(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 13:
            DialogScreens.DialogContent(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 14:
            CloseDialogScreens.CloseDialog(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 15:
            ScreenHelpers2.EmptyStateContent(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 16:
            SharedContent.Content(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 17:
            ChartSection.Chart(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 18:
            SharedLayouts.Layout(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 19:
            OfferComposables.Offer(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 20:
            SharedContainers.Container(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 21:
            ScreenComponents2.OptionsList(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 22:
            SharedRows.RowContent(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 23:
            PlaybackSettingsKt.PlaybackSettings(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 24:
            LessonComposables2.Lesson(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 25:
            PlanComposablesKt.ImageHeader(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 26:
            WorkoutComponents.Workout(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 27:
            CourseCardComponents.CourseCard(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         case 28:
            ListItemsKt.ListItem(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
            break;
         // Reached for any variant not listed above, such as 29 or -1, so an out-of-range number
         // still renders ColumnContent instead of nothing.
         default:
            SharedColumns.ColumnContent(this.$composer, composer, ComposerKt.updateChangedFlags(this.$highlightTextSize | 1));
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // The casts throw ClassCastException if the first argument is not a Composer or the second
      // is not a Number; any Number is narrowed with intValue.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      // Unit is returned because the typed method produces no value.
      return Unit.INSTANCE;
   }
}
