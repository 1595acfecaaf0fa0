/*
 * Runs the given DataOwner's load call from a private suspend function.
 */
package app.dialog

private suspend fun loadContent(loader: DataOwner) {
    loader.load()
}
