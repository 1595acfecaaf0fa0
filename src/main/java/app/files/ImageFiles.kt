package app.files

import java.io.File

/** File operations on the images the app stores (the share screen's saved picture). */
object ImageFiles {
    fun delete(file: File) {
        file.delete()
    }
}
