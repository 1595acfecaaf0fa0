package app.account.sync

/** Keeps the workout in progress so that the player can take it up again (the player screen holds it). */
class SaveCurrentWorkoutInteractor
