package bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.f_2
import databinding.DialogDebugMenuBinding

abstract class ViewBindingBottomSheetFragment<VB : DialogDebugMenuBinding> : f_2() {

    /**
     * Null before A and after C; read only between them.
     */
    var binding: VB? = null
        private set

    abstract fun inflateBinding(parent: ViewGroup?): VB

    override fun A(inflater: LayoutInflater, group: ViewGroup?): View? {
        binding = inflateBinding(group)
        return requireNotNull(binding).root
    }

    override fun C() {
        super.C()
        // Cleared after the super call so this fragment no longer holds the inflated views.
        binding = null
    }
}
