/*
 * Draws the pre-main screen from PreMainViewModel.strategyState, which it both reads and writes.
 * Only a value of true counts as failure; any other value shows the spinner. The retry button
 * writes null and then calls launch again, with PreMainStartCoroutine as the error handler and
 * PrepareAppLaunchCoroutine as the result step.
 */
package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bralerio.R
import premain.PreMainStartCoroutine
import premain.PrepareAppLaunchCoroutine
import premain.PreMainViewModel

/**
 * What MainActivity shows until [PreMainViewModel] reports a signed-in user: a progress indicator
 * while the user loads, or, when that failed, the error with a button that runs the pre-main work
 * again.
 */
@Composable
fun ComposeMainContent(viewModel: PreMainViewModel) {
    // collectAsState recomposes on each change. The comparison with true sends both null and false
    // to the spinner branch.
    val failed = viewModel.strategyState.collectAsState().value == true
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (!failed) {
            CircularProgressIndicator()
        } else {
            Text(stringResource(R.string.something_went_wrong), style = MaterialTheme.typography.h4)
            // The reset to null comes before launch, so the spinner replaces the error at once
            // while the work runs again. Whether the error view comes back depends on what the
            // launch writes to strategyState.
            Button(
                onClick = {
                    viewModel.strategyState.value = null
                    viewModel.launch(
                        emit = true,
                        onError = PreMainStartCoroutine(viewModel),
                        getResult = PrepareAppLaunchCoroutine(viewModel),
                    )
                },
                modifier = Modifier.padding(top = 16.dp),
            ) {
                // The retry label and the error title above it come from string resources, so both
                // follow the app's locale.
                Text(stringResource(R.string.pre_main_try_again))
            }
        }
    }
}
