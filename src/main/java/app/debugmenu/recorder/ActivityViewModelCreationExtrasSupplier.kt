/*
 * Supplies the CreationExtras for creating view models: the initializer's result if an initializer
 * is given, otherwise the activity's default extras.
 */
package app.debugmenu.recorder

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasSupplier(
    val initializer: (() -> CreationExtras)?,
    val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return initializer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
