package completion

// p24: the first commit's builder and series providers (app.workout.complete) implement the player's provider, as
// WorkoutCompletion does (provider.WorkoutProvider).
typealias WorkoutProvider = app.workoutprovider.api.WorkoutProvider
