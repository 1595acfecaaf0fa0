/*
 * Builds a bottom sheet of collapsible sections from a list of Screen objects, one container per
 * section, with its items filled in by a coroutine. Each coroutine records the section's
 * searchable texts in sectionItems, keyed by section id. SearchTextWatcher reads those texts and
 * finds each section's view by an id derived from that same key. Whether each section is expanded
 * is saved to and restored from DebugPrefs under a key built from the section id.
 */
package app.screenrecorder

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.databinding.DialogDebugMenuBinding
import app.dispatch.StringAction
import app.notification.DebugPrefs
import debugmenu.Screen
import app.sections.SectionsSupplier
import app.sheet.BaseBottomSheetFragment
import androidx.appcompat.view.ContextThemeWrapper as ThemedContext
import app.ui6.attachAction
import app.ui6.buildList
import app.ui6.resolveThemeInt
import app.util2.CommonUtils.dpToPx
import debug.TextNormalizer
import debugmenu.ClickDispatcher
import debugmenu.ExpandableSection
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.absoluteValue
import kotlinx.coroutines.launch

/**
 * The section list comes from sectionsProvider, which is called once each time the view is
 * created.
 */
internal class DebugMenuDialogFragment(
    private val sectionsProvider: () -> List<Screen>,
    private val prefsManager: DebugPrefs,
    private val showSearch: Boolean,
    private val themeResId: Int? = null,
) : BaseBottomSheetFragment<DialogDebugMenuBinding>() {
    /**
     * Passed to every ExpandableSection so that a section can close the whole sheet.
     */
    private val onDismissRequest: () -> Unit = { dismiss() }
    /**
     * Holds, for each section id, the section title followed by each item's description.
     * Coroutines write it and the search watcher reads it, hence the concurrent map. A section has
     * no entry until its coroutine has finished.
     */
    internal val sectionItems: ConcurrentHashMap<String, MutableList<String?>> = ConcurrentHashMap<String, MutableList<String?>>()
    /**
     * Shared with SearchTextWatcher, which uses it to tokenize texts.
     */
    internal val textMatcher = TextNormalizer()

    /**
     * Lets callers pass a fixed list, which is wrapped in a SectionsSupplier and used as the
     * provider.
     */
    constructor(
        sections: List<Screen>,
        prefsManager: DebugPrefs,
        showSearch: Boolean,
        themeResId: Int? = null,
    ) : this(SectionsSupplier(sections), prefsManager, showSearch, themeResId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a dialog no sections are built, but the close button and search field below are
        // still wired up.
        val currentDialog = dialog
        if (currentDialog != null) {
            val nonNullContext = currentDialog.context

            val sections = sectionsProvider.invoke()

            for (section in sections) {
                val sectionLayout = LinearLayout(nonNullContext).apply {
                    orientation = LinearLayout.VERTICAL
                    // The view id is the absolute hash of the section id, for example "a" hashes
                    // to 97. SearchTextWatcher derives ids the same way, so the two must stay in
                    // sync.
                    id = section.id.hashCode().absoluteValue
                }
                // This scope follows the view lifecycle, so item loading is cancelled when the
                // view is destroyed.
                val scope = viewLifecycleOwner.lifecycleScope

                val sectionItemsLayout = LinearLayout(nonNullContext).apply {
                    orientation = LinearLayout.VERTICAL
                }
                // Items load asynchronously. The ExpandableSection below is created at once around
                // this layout, which is still empty and fills in later.
                scope.launch {
                    val allTexts = mutableListOf<String?>()

                    // The title is stored first so that search can also match on the section
                    // title.
                    allTexts.add(section.title)

                    buildList(section, nonNullContext).forEach { item ->
                        val view = item.createView(nonNullContext, scope)
                        allTexts.add(item.description)

                        attachAction(view, StringAction(item.id, 1))

                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )

                        // Only items after the first get a 4dp top margin, so three items get
                        // margins on the second and third.
                        if (sectionItemsLayout.childCount > 0) {
                            layoutParams.topMargin = dpToPx(4).toInt()
                        }

                        sectionItemsLayout.addView(view, layoutParams)
                    }

                    // The texts are published only after every item has been added, and they
                    // replace any earlier list for the same id.
                    sectionItems[section.id] = allTexts
                }

                val expandableSection = ExpandableSection(
                    nonNullContext,
                    section.title,
                    sectionItemsLayout,
                    onDismissRequest,
                )
                // Each toggle is saved at once, so the state survives the sheet being reopened.
                expandableSection.onStateChanged = { isExpanded ->
                    prefsManager.prefs
                        .edit()
                        .putBoolean(String.format(IS_SECTION_EXPANDED_KEY_TEMPLATE, section.id), isExpanded)
                        .apply()
                }
                // With no saved value the section starts collapsed.
                val expandedState = prefsManager.prefs
                    .getBoolean(String.format(IS_SECTION_EXPANDED_KEY_TEMPLATE, section.id), false)
                // A saved expanded state is shown by making the content visible and turning the
                // arrow 180 degrees over 200 ms.
                if (expandedState) {
                    expandableSection.contentView.isVisible = true
                    expandableSection.arrowImageView.animate()
                        .rotation(180f)
                        .setDuration(200)
                        .start()
                }
                attachAction(expandableSection, StringAction(section.id, 1))

                // The container already holds the earlier sections, so only the second and later
                // sections get a divider above them.
                if (binding.layoutSectionsContainer.childCount > 0) {
                    val separator = View(nonNullContext)

                    val dividerHeight = dpToPx(1).toInt()
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dividerHeight,
                    )

                    separator.layoutParams = layoutParams
                    // If colorOutline cannot be resolved from the theme, the divider gets no
                    // background color.
                    resolveThemeInt(nonNullContext, com.google.android.material.R.attr.colorOutline)?.let {
                        separator.setBackgroundColor(it.toInt())
                    }

                    sectionLayout.addView(separator)
                }

                sectionLayout.addView(
                    expandableSection,
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                )

                binding.layoutSectionsContainer.addView(
                    sectionLayout,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ),
                )
            }
        }

        binding.btnClose.setOnClickListener(ClickDispatcher(this, 10))
        // When search is off, the field is hidden but the watcher below is still attached.
        binding.etSearch.isVisible = showSearch

        binding.etSearch.addTextChangedListener(SearchTextWatcher(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The full-height expansion is applied only when search is shown.
        if (showSearch) {
            dialog.setOnShowListener(BottomSheetExpandListener(this))
        }

        return dialog
    }

    /**
     * The binding is inflated without attaching it to the container.
     */
    override fun inflateBinding(container: ViewGroup?): DialogDebugMenuBinding =
        if (container == null) {
            DialogDebugMenuBinding.inflate(layoutInflater)
        } else {
            DialogDebugMenuBinding.inflate(layoutInflater, container, false)
        }

    /**
     * When themeResId is set, the base context is wrapped in a themed context. A null base context
     * stays null.
     */
    override fun getContext() = themeResId?.let {
        super.getContext()?.let { ThemedContext(it, themeResId) }
    } ?: super.getContext()

    companion object {
        // For example, section id "settings" produces the key "is_settings_expanded".
        private const val IS_SECTION_EXPANDED_KEY_TEMPLATE = "is_%s_expanded"
        // The minimum score a section needs to stay visible while a search is active.
        internal const val SEARCH_SIMILARITY_THRESHOLD = 0.25
        // The minimum token-level score a single text needs to count as a match.
        internal const val TEXT_SIMILARITY_THRESHOLD = 0.25
        // The minimum character-level score for a text token and a query token to count as the
        // same token.
        internal const val JACCARD_SIMILARITY_THRESHOLD = 0.45
    }
}
