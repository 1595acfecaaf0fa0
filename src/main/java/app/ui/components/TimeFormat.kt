package app.ui.components

import android.content.Context
import app.ui6.formatTime
import java.time.LocalTime

/** [time] as the device shows times: 24-hour or with am/pm. */
fun formatTime(time: LocalTime, context: Context): String = time.formatTime(context)
