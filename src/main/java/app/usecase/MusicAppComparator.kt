package app.usecase

import app.music.MusicAppItem

/** Orders the music sheet's apps as [app.music.MusicApp] lists them. */
class MusicAppComparator : Comparator<MusicAppItem> {
    override fun compare(a: MusicAppItem, b: MusicAppItem): Int = a.app.ordinal.compareTo(b.app.ordinal)
}
