/*
 * Holds debug-mode switches and values in a private SharedPreferences file, and each property
 * delegates its reads and writes to ValuePref or StringPref under its own key. A PrefFlow over the
 * same file works with PrefsObserver and PrefsSelector to turn the compose-highlight key into a
 * flow of its current value and later changes.
 */
package app.notification

import android.content.Context
import app.preferences.StringPref
import app.preferences.ValuePref
import app.ui7.PrefFlow
import kotlinx.coroutines.flow.distinctUntilChanged

open class DebugPrefs(val context:Context) {
    /**
     * Mode 0 opens the file as private to this app, and every delegate below reads and writes this
     * one instance.
     */
    val prefs=context.getSharedPreferences("prefs_debug_mode", 0)
    /**
     * There is one PrefFlow per instance, so all observers of this file share its subscriber list
     * and listener.
     */
    private  val changes=PrefFlow(prefs)
    var isUserForcePaid:Boolean by ValuePref(prefs,"is_force_paid",Boolean::class,
                                false)

    var isUserForceFreemium:Boolean by
        ValuePref(prefs,"is_force_freemium",Boolean::class, false)
    var currencyCode:String? by
        StringPref(prefs,"pref_currency_\u0441ode",String::class)



    var isGuidesForcePurchased:Boolean by
        ValuePref(prefs,"is_guides_force_purchased",Boolean::class, false)

    /**
     * This defaults to true, so it reads true until false is stored.
     */
    var firstTimeRecord:Boolean by
        ValuePref(prefs,"pref_first_record",Boolean::class, true)
    var needToValidateProducts:Boolean by ValuePref(prefs,"validate_products",Boolean::class, true)
    var isDefaultZenletoFlow:Boolean by
        ValuePref(prefs,"is_default_zenleto_flow",Boolean::class, false)
    var cachedZenletoFlowName:String? by
        StringPref(prefs,"cached_zenleto_flow_name",String::class)
    var actualZenletoFlowName:String? by
        StringPref(prefs,"actual_zenleto_flow_name",String::class)
    var isQuickWorkoutEnable:Boolean by ValuePref(prefs,"is_quick_workout",Boolean::class, false)
    var isNeedToShowIdentifiers:Boolean by ValuePref(prefs,"is_need_to_show_identifiers",
        Boolean::class, false)
    var isShowWorkoutIds:Boolean by ValuePref(prefs,"is_show_workout_ids",Boolean::class, false)
    var alwaysShowRateUs:Boolean by ValuePref(prefs,"always_show_rate_us",Boolean::class, false)
    var composeHighlightEnabled:Boolean by ValuePref(prefs,"compose_highlight_enabled",
        Boolean::class, false)
    /**
     * The key string must match composeHighlightEnabled's key, or edits to that property are never
     * seen here. Repeated equal values are dropped.
     */
    private val isComposeHighlightEnabledMapped=PrefsObserver(changes,PrefsSelector(this,
         0),"compose_highlight_enabled").distinctUntilChanged()
    var retenoCustomData:String? by
        StringPref(prefs,"prefs_reteno_custom_data",String::class)
    var screenshotTickTime:Long by
        ValuePref(prefs,"screenshot_tick_time",Long::class,
         500L)
    var forceRemoteConfig:Boolean by ValuePref(prefs,"force_remote_config",Boolean::class,
         false)
    var debugConfigJson:String? by
        StringPref(prefs,"debug_remote_config_json",String::class)
    var notificationsScheduleInfo:NotificationScheduleInfo by ValuePref(prefs,"notifications_schedule_info",
        NotificationScheduleInfo::class, NotificationScheduleInfo())

    companion object Defaults
}
