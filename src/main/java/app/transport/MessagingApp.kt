package app.transport

/** An app the workout result can be shared to: its package, the intent action it takes a picture by, and its title. */
enum class MessagingApp(val appPackage: String, val shareIntentAction: String, val titleRes: Int) {
    FACEBOOK("com.facebook.katana", "com.facebook.stories.ADD_TO_STORY", 2131887701),
    INSTAGRAM("com.instagram.android", "com.instagram.share.ADD_TO_STORY", 2131887702),
}
