package oblania.cache

/** A background track offered in the player. */
data class BackgroundMusic(
    val id: Int,
    val name: String,
    val audioUrl: String,
)
