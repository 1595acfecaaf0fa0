/*
 * A bottom sheet dialog base that builds its binding through the subclass hook in onCreateView and
 * drops it in onDestroyView. The binding therefore exists only while the view does.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.DialogDebugMenuBinding

abstract class ViewBindingBottomSheetFragment<VB : DialogDebugMenuBinding> : BottomSheetDialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView; read only between them.
     */
    private var _binding: VB? = null
    /**
     * Reading this outside the view's lifetime throws IllegalArgumentException.
     */
    val binding: VB
        get() = requireNotNull(_binding)

    /**
     * Called on each onCreateView with the container, which may be null.
     */
    abstract fun inflateBinding(parent: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateBinding(group)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be freed while the fragment itself
        // lives on.
        _binding = null
    }
}
