/*
 * A singleton music dialog event that carries no data at all.
 */
package app.music

object Idle : MusicDialogEvent()
