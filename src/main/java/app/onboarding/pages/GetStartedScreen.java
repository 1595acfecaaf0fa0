/*
 * Composes the get-started video screen. It first remembers two boolean states, one for content
 * and one for video readiness. Unless the LocalFlag composition local is true, it then remembers a
 * video player and an int index. It launches a PlaybackObserver effect that holds the player,
 * onFinished and the ready state. Finally it shows GetStartedVideoContent inside an
 * AnimatedSwitcher driven by readiness. At the end it registers a ScreenRouter built from the same
 * arguments as the block the restart scope runs.
 */
package app.onboarding.pages;

import app.playback.VideoPlayer;

import platform.LocalFlag;

import composition.ComposeEffect;
import composition.Composer;
import composition.ComposerEmpty;
import composition.ComposerImpl;
import composition.ComposerKt;
import composition.EmptyMarker;
import composition.IntStateHolder;
import composition.MutableState2;
import composition.ScopeUpdateScope;

import app.ui.composables.ScreenRouter;

import app.graphics.geometry.ColorValue;

import app.runtime.ComposableLambdas;

import app.ui6.AnimatedSwitcher;
import app.ui6.PlayerHelpers;
import app.ui6.SystemBarsStyle;

import com.google.android.gms.internal.measurement.D3_2;

import java.util.List;

import ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.collections.ListFactory;

public abstract class GetStartedScreen {
   public static final List imageResIds = ListFactory.of(new Integer[]{2131886788, 2131886789, 2131886790, 2131886791, 2131886792});

   public static final void showGetStartedVideo(int changed, Composer composer, Modifier modifier, Function0 onFinished) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(325320758);
      int dirty;
      // Mask 14 covers the modifier's change bits and mask 112 covers onFinished's. When the
      // caller left them unset, changed() supplies 4 for changed or 2 for same, and 32 or 16 for
      // onFinished. For example, changed=0 with both arguments the same gives dirty = 2|16 = 18.
      if ((changed & 14) == 0) {
         dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 112) == 0) {
         dirty |= composerImpl.changedInstance(onFinished) ? 32 : 16;
      }

      // Mask 91 keeps the 'same' bits 2 and 16 plus bits 1, 8 and 64, so the body is skipped only
      // when both arguments are known unchanged. For example, dirty 34 (onFinished changed) gives
      // 34&91 = 2, so the body runs.
      if ((dirty & 91) == 18 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         EmptyMarker empty = ComposerEmpty.EMPTY;
         composerImpl.startReplaceGroup(-1158636195);
         Object contentValue = composerImpl.rememberedValue();
         EmptyMarker policy = EmptyMarker.POLICY;
         // rememberedValue returns the EMPTY marker only on first composition, so each state is
         // created once and then reused across recompositions.
         if (contentValue == empty) {
            contentValue = ComposerKt.mutableStateOf(Boolean.FALSE, policy);
            composerImpl.updateRememberedValue(contentValue);
         }

         MutableState2 contentState = (MutableState2) contentValue;
         Object readyValue = D3_2.i(-1158634339, composerImpl, false);
         if (readyValue == empty) {
            readyValue = ComposerKt.mutableStateOf(Boolean.FALSE, policy);
            composerImpl.updateRememberedValue(readyValue);
         }

         MutableState2 isVideoReady = (MutableState2) readyValue;
         composerImpl.endGroup(false);
         // When LocalFlag is true, only the two boolean states are remembered and no player,
         // effect or content is composed.
         if (!((Boolean) composerImpl.consume(LocalFlag.LOCAL))) {
            VideoPlayer player = PlayerHelpers.rememberVideoPlayer(0, composerImpl, 2);
            composerImpl.startReplaceGroup(-1158628068);
            Object indexValue = composerImpl.rememberedValue();
            if (indexValue == empty) {
               indexValue = ComposerKt.mutableIntStateOf(0);
               composerImpl.updateRememberedValue(indexValue);
            }

            IntStateHolder indexState = (IntStateHolder) indexValue;
            composerImpl.endGroup(false);
            Unit effectKey = Unit.INSTANCE;
            composerImpl.startReplaceGroup(-1158625624);
            // The effect is rebuilt when onFinished changed (bit 32 set) or a different player is
            // returned; otherwise the remembered PlaybackObserver is reused. The non-short-circuit
            // | makes changed(player) run on every pass.
            boolean invalid = (dirty & 112) == 32 | composerImpl.changed(player);
            Object effect = composerImpl.rememberedValue();
            if (invalid || effect == empty) {
               effect = new PlaybackObserver(player, onFinished, isVideoReady, null);
               composerImpl.updateRememberedValue(effect);
            }

            Function2 effectBlock = (Function2) effect;
            composerImpl.endGroup(false);
            ComposeEffect.launch(composerImpl, effectKey, effectBlock);
            long barColor = ColorValue.DEFAULT;
            SystemBarsStyle.apply(barColor, barColor, false, composerImpl, 54, 4);
            Modifier fullModifier = androidx.compose.foundation.layout.r_2.d(modifier, 1.0F);
            Boolean ready = (Boolean) isVideoReady.getValue();
            // Switches on the isVideoReady value. The content lambda captures the player,
            // contentState, indexState and onFinished.
            AnimatedSwitcher.show(ready, fullModifier, null, "get_started_video_content",
                  ComposableLambdas.create(-724435568, new GetStartedVideoContent(player, contentState, indexState, onFinished), composerImpl),
                  composerImpl, 27648, 4);
         }
      }

      // endRestartGroup can return null; when a scope is returned, the ScreenRouter built from
      // modifier, onFinished and the original changed value becomes its recompose block.
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.block = new ScreenRouter(modifier, onFinished, changed, 9);
      }
   }
}
