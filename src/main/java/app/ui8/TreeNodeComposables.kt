/*
 * Shows the config tree from RemoteConfigViewModel as nested expandable rows and edits the shared
 * ObjectValue, ArrayValue and PrimitiveValue state in place. ConfigScreen collects the view
 * model's state and, once it is non-null, passes the root object to TreeRoot, whose Save button
 * calls saveConfig. ObjectNode and ArrayNode each keep a pending addType: choosing an entry in
 * AddMenu sets it, which either opens ItemScaffold or, for keyless array children, appends the new
 * item at once. Both hand the header, the menus and the children to ExpandableNode, which calls
 * ObjectNode, ArrayNode or PrimitiveNode again for each child, so the tree nests to any depth.
 */
@file:JvmName("TreeNodeComposables")

package app.ui8

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui8.ConfigValue.ArrayValue
import app.ui8.ConfigValue.ObjectValue
import app.ui8.ConfigValue.PrimitiveValue
import kotlinx.coroutines.launch

val DefaultSpacing = 10.dp

/** Dialog asking for the key (when [needsKey]) and the value (when [isSimple]) of a new item. */
@Composable
fun ItemScaffold(
    label: String,
    needsKey: Boolean,
    isSimple: Boolean,
    onDismiss: () -> Unit,
    onAdd: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Both fields start as null rather than "", so a field the user never touched can be told
    // apart from one that was cleared.
    var key by remember { mutableStateOf<String?>(null) }
    var value by remember { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                when {
                    // Checks run in order, so when both fields are empty only the key toast shows.
                    // Key is rejected when null or empty, but value is rejected only while it is
                    // still null: typing "a" and then deleting it leaves "", which passes.
                    needsKey && key.isNullOrEmpty() ->
                        Toast.makeText(context, "Key can't be empty", Toast.LENGTH_SHORT).show()
                    isSimple && value == null ->
                        Toast.makeText(context, "Value can't be empty", Toast.LENGTH_SHORT).show()
                    else -> {
                        // A hidden field keeps its null state, and orEmpty turns it into "". For
                        // example, an array's simple item gets key "". onDismiss runs after onAdd,
                        // so the caller clears its addType only once the item exists.
                        onAdd(key.orEmpty(), value.orEmpty())
                        onDismiss()
                    }
                }
            }) {
                Text("Add")
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Cancel")
            }
        },
        title = { Text(label) },
        text = {
            Column {
                // Each flag both shows its field and turns on its check in confirmButton, so the
                // two stay in step.
                if (needsKey) {
                    OutlinedTextField(
                        value = key ?: "",
                        onValueChange = { key = it },
                        label = { Text("Key") }
                    )
                }
                if (isSimple) {
                    OutlinedTextField(
                        value = value ?: "",
                        onValueChange = { value = it },
                        label = { Text("Value") }
                    )
                }
            }
        }
    )
}

/**
 * Shows the root object with a remove action that only shows a toast, so the root can never be
 * deleted. The 16.dp padding is applied before the system bar and IME insets, so the content sits
 * inside both.
 */
@Composable
fun TreeRoot(root: ObjectValue, onSave: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background, RectangleShape)
            .padding(16.dp)
            .systemBarsPadding()
            .imePadding()
    ) {
        // weight(1f) gives the scrolling tree all the height left over after the Save button,
        // which keeps the button at the bottom.
        ObjectNode(
            "root", root,
            onRemove = { Toast.makeText(context, "Root can't be removed", Toast.LENGTH_SHORT).show() },
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
        )
        Button(onClick = onSave, modifier = Modifier.fillMaxWidth()) {
            Text("Save")
        }
    }
}

@Composable
fun ConfigScreen(modifier: Modifier = Modifier, viewModel: RemoteConfigViewModel) {
    val scope = rememberCoroutineScope()
    // RemoteConfigViewModel loads the config once, when it is created.
    val config = viewModel.state.collectAsState().value
    // Nothing is drawn until the view model has a config, so TreeRoot never gets a null root.
    if (config != null) {
        // The save runs in a scope tied to this composition, so it is cancelled if the screen
        // leaves composition.
        TreeRoot(config, { scope.launch { viewModel.saveConfig() } }, modifier)
    }
}

/** Header with expand/collapse, add and remove actions, followed by the animated list of children. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExpandableNode(
    title: String,
    children: Map<String, ConfigValue>,
    expanded: Boolean,
    onToggle: () -> Unit,
    onAdd: (ValueKind) -> Unit,
    onRemove: () -> Unit,
    onRemoveChild: (String, ConfigValue) -> Unit,
    modifier: Modifier
) {
    // Controls only the long-press Remove menu. AddMenu keeps its own separate menu state.
    var menuExpanded by remember { mutableStateOf(false) }
    Column(modifier = modifier.padding(vertical = 8.dp)) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                // Tap toggles the node, long press opens the remove menu
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onLongClick = { menuExpanded = true },
                    onClick = onToggle
                )
        ) {
            Text(
                "$title. Tap to ${if (expanded) "collapse" else "expand"}",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body1
            )
            AddMenu(onSelect = onAdd)
            val arrowColor = MaterialTheme.colors.onBackground
            // The triangle goes across the top edge down to a point at the bottom centre (9.dp,
            // 8.dp on the 18×8 canvas), so it points down when expanded. The 180° rotation makes
            // it point up when collapsed.
            var arrowModifier = Modifier.padding(start = 16.dp).size(18.dp, 8.dp)
            if (!expanded) {
                arrowModifier = arrowModifier.rotate(180f)
            }
            Canvas(arrowModifier) {
                val path = Path().apply {
                    moveTo(0f, 0f)
                    lineTo(size.width, 0f)
                    lineTo(size.width / 2f, size.height)
                    close()
                }
                drawPath(path, arrowColor)
            }
        }
        // This menu is anchored to the node's Column, so it opens below the header rather than at
        // the arrow.
        DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
            DropdownMenuItem(onClick = {
                menuExpanded = false
                onRemove()
            }) {
                Text("Remove")
            }
        }
        // Children are composed only while expanded, so a collapsed subtree does no rendering
        // work. Entering and leaving are animated.
        AnimatedVisibility(visible = expanded) {
            Column(modifier = Modifier.padding(start = 16.dp)) {
                // Each child's remove action reports both its key and its value, and the owning
                // node chooses which to use: objects remove by key, arrays by value.
                children.forEach { (key, child) ->
                    when (child) {
                        is ObjectValue -> ObjectNode(key, child, onRemove = { onRemoveChild(key, child) }, modifier = Modifier)
                        is ArrayValue -> ArrayNode(key, child, onRemove = { onRemoveChild(key, child) }, modifier = Modifier)
                        is PrimitiveValue -> PrimitiveNode(key, child, onRemove = { onRemoveChild(key, child) }, modifier = Modifier)
                    }
                }
            }
        }
    }
}

@Composable
fun ObjectNode(label: String, node: ObjectValue, onRemove: () -> Unit, modifier: Modifier) {
    // The pending kind of item to add. null means no dialog is showing, and each ItemScaffold
    // dismiss resets it to null.
    var addType by remember { mutableStateOf<ValueKind?>(null) }
    when (addType) {
        // Every object child needs a key. Writing to the map replaces any entry that already has
        // the same key, so adding under an existing key overwrites that child.
        ValueKind.PRIMITIVE -> ItemScaffold(
            "Adding simple item", true, true,
            onDismiss = { addType = null },
            onAdd = { key, value -> node.entities[key] = PrimitiveValue(mutableStateOf(value)) }
        )
        ValueKind.ARRAY -> ItemScaffold(
            "Adding array", true, false,
            onDismiss = { addType = null },
            onAdd = { key, _ -> node.entities[key] = ArrayValue(mutableStateListOf()) }
        )
        ValueKind.OBJECT -> ItemScaffold(
            "Adding object", true, false,
            onDismiss = { addType = null },
            onAdd = { key, _ -> node.entities[key] = ObjectValue(mutableStateMapOf()) }
        )
        null -> {}
    }
    // Expansion is stored on the node itself, not in remember, so it is kept when this composable
    // leaves composition and comes back.
    ExpandableNode(
        title = "$label: object",
        children = node.entities,
        expanded = node.expanded.value,
        onToggle = { node.expanded.value = !node.expanded.value },
        onAdd = { addType = it },
        onRemove = onRemove,
        onRemoveChild = { key, _ -> node.entities.remove(key) },
        modifier = modifier
    )
}

/**
 * Each menu entry closes the menu before it reports its kind, so the menu is gone before the
 * caller shows a dialog or adds an item.
 */
@Composable
fun AddMenu(onSelect: (ValueKind) -> Unit, modifier: Modifier = Modifier) {
    var menuExpanded by remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        Icon(
            painter = painterResource(android.R.drawable.ic_input_add),
            contentDescription = null,
            modifier = modifier.size(32.dp).clickable { menuExpanded = true }
        )
        DropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = { menuExpanded = false },
            modifier = modifier
        ) {
            DropdownMenuItem(onClick = {
                menuExpanded = false
                onSelect(ValueKind.PRIMITIVE)
            }) {
                Text("Simple item")
            }
            DropdownMenuItem(onClick = {
                menuExpanded = false
                onSelect(ValueKind.ARRAY)
            }) {
                Text("Array")
            }
            DropdownMenuItem(onClick = {
                menuExpanded = false
                onSelect(ValueKind.OBJECT)
            }) {
                Text("Object")
            }
        }
    }
}

@Composable
fun ArrayNode(label: String, node: ArrayValue, onRemove: () -> Unit, modifier: Modifier) {
    // Same pending-add pattern as ObjectNode, but only simple items need a dialog, and that dialog
    // asks for a value only.
    var addType by remember { mutableStateOf<ValueKind?>(null) }
    when (addType) {
        ValueKind.PRIMITIVE -> ItemScaffold(
            "Adding simple item", false, true,
            onDismiss = { addType = null },
            onAdd = { _, value -> node.items.add(PrimitiveValue(mutableStateOf(value))) }
        )
        // Array items have no key, so arrays and objects are added without a dialog
        ValueKind.ARRAY -> LaunchedEffect(addType) {
            // The effect is keyed on addType and resets it to null, so each selection appends
            // exactly one empty child. Choosing Array again moves addType from null back to ARRAY
            // and starts a new effect.
            node.items.add(ArrayValue(mutableStateListOf()))
            addType = null
        }
        ValueKind.OBJECT -> LaunchedEffect(addType) {
            node.items.add(ObjectValue(mutableStateMapOf()))
            addType = null
        }
        null -> {}
    }
    // Labels are rebuilt from positions on every recomposition. After "item 0" is removed, the old
    // "item 1" is shown as "item 0".
    val children = node.items.mapIndexed { index, child -> "item $index" to child }.toMap()
    // Children are removed by value, not by label, because the labels only reflect current
    // positions.
    ExpandableNode(
        title = "$label: array",
        children = children,
        expanded = node.expanded.value,
        onToggle = { node.expanded.value = !node.expanded.value },
        onAdd = { addType = it },
        onRemove = onRemove,
        onRemoveChild = { _, child -> node.items.remove(child) },
        modifier = modifier
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PrimitiveNode(label: String, node: PrimitiveValue, onRemove: () -> Unit, modifier: Modifier) {
    // Controls the long-press Remove menu for this single value.
    var menuExpanded by remember { mutableStateOf(false) }
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(vertical = 8.dp)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onLongClick = { menuExpanded = true },
                onClick = {}
            )
    ) {
        // The label stays on one line and scrolls sideways instead of wrapping. It shares the row
        // width equally with the text field.
        Text(
            label,
            modifier = Modifier.weight(1f).horizontalScroll(rememberScrollState()),
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )
        // Each keystroke writes straight into the node's state, so the shared tree always holds
        // the current text without a separate commit step.
        OutlinedTextField(
            value = node.state.value,
            onValueChange = { node.state.value = it },
            modifier = Modifier.weight(1f),
            singleLine = true
        )
        // Remove closes the menu first and then calls the parent's handler, which deletes this
        // value from its object or array.
        DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
            DropdownMenuItem(onClick = {
                menuExpanded = false
                onRemove()
            }) {
                Text("Remove")
            }
        }
    }
}
