/*
 * Loads data by running the coordinator's execute, cast as UserSetupCoordinator.
 */
package app.loader

import app.function.UserSetupCoordinator

suspend fun PushDependencies.loadData() = (coordinator as UserSetupCoordinator).execute()
