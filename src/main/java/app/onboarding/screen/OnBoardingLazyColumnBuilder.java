/*
 * Fills a LazyListScope with one row per constant of the enum that kind picks, each time the
 * lambda runs. Every branch hands items(count, key, contentType, itemContent) the same values()
 * array twice: to the content-type mapper and to the row composable, which also gets state and
 * userState so a row can show and change the stored answer. Row content is wrapped in
 * ComposableLambdaImpl and cast to Function4, the raw form of itemContent taking scope, index,
 * composer and change flags.
 */
package app.onboarding.screen;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.listitem.OnBoardingBackHandlerState;
import app.onboarding16.NullStateMapper;
import app.onboarding16.PageItemContent;
import onboarding4.ExperienceLevel;
import onboarding4.Gender;
import onboarding4.LastActivityTime;
import onboarding4.SleepDuration;
import ui.onboarding2.IndexedItemFunction;
import ui.onboarding2.NullResultFunction;
import ui.onboarding.IndexedMapper;
import ui.onboarding.NullProvider;
import ui.onboarding.TabItemContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * The lazy column of an option-list onboarding screen: one row per option, selected as the user's
 * answer in userState, a click answering through state's view model. kind picks the list:
 * 0 the genders, 1 the happy weights, 7 the sleep durations, 14 the yoga levels.
 */
public final class OnBoardingLazyColumnBuilder extends Lambda<Unit> implements Function1<LazyListScope, Unit> {
    public final OnBoardingBackHandlerState state;
    public final State userState;
    /**
     * Only 1, 7 and 14 have their own branch; every other value, 0 included, builds the gender
     * list.
     */
    public final int kind;

    public OnBoardingLazyColumnBuilder(OnBoardingBackHandlerState state, State userState, int kind) {
        // Arity 1: the lambda takes just the LazyListScope.
        super(1);
        this.state = state;
        this.userState = userState;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(LazyListScope scope) {
        switch (this.kind) {
            case 1: {
                // values() gives a new array on each call, so the two users below share this one
                // and index i names the same constant in each.
                Object[] items = LastActivityTime.values();
                // The row count comes from the array, so a new enum constant adds a row with no
                // other change here.
                scope.items(items.length, null, new IndexedMapper(NullProvider.INSTANCE, items),
                        (Function4) new ComposableLambdaImpl(-1620862766, true, new TabItemContent(items, this.state, this.userState)));
                break;
            }
            case 7: {
                Object[] items = SleepDuration.values();
                scope.items(items.length, null, new IndexedItemFunction(NullResultFunction.instance, items),
                        (Function4) new ComposableLambdaImpl(-1307398335, true, new ui.onboarding2.TabItemContent(items, this.state, this.userState)));
                break;
            }
            case 14: {
                Object[] items = ExperienceLevel.values();
                scope.items(items.length, null, new app.onboarding16.IndexedMapper(NullStateMapper.INSTANCE, items),
                        (Function4) new ComposableLambdaImpl(1469829498, true, new PageItemContent(items, this.state, this.userState)));
                break;
            }
            default: {
                Object[] items = Gender.values();
                // No keys; each row's content type is null.
                scope.items(items.length, null, new IndexedItemLambda(NullItemLambda.instance, items),
                        (Function4) new ComposableLambdaImpl(-1012146475, true, new ItemRowContent(items, this.state, this.userState)));
            }
        }
        return Unit.INSTANCE;
    }
}
