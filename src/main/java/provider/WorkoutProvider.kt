package provider

// complete3: the first commit's workout provider (app.workout.complete's WorkoutCompletion implements it) is the
// player's (VideoViewModel loads the workout through it and, at its end, completes it).
typealias WorkoutProvider = app.workoutprovider.api.WorkoutProvider
