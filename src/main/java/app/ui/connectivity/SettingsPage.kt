package app.ui.connectivity

import app.base.BaseActivity

/** The app's Compose activity base under the name DebugTempUserActivity gives it. */
typealias SettingsPage = BaseActivity
