package app.music

/** The two pages of the music sheet: its main settings and the playlist of tracks. */
enum class NavScreen {
    Main,
    Playlist,
}
