/*
 * Holds helpers for three jobs: a composable that shows a list through a remembered lazy list
 * state, resource, stream and font-file I/O, and builders for component definitions.
 * renderItemsList follows the usual restartable-composable pattern: it folds per-argument change
 * bits into a dirty mask, either skips or rebuilds its remembered slots in a fixed order, then
 * registers a restart block that captures the same arguments. The file helpers chain together:
 * copyRawResourceToFile opens a raw resource and passes it to copyStreamToFile, and both close
 * their streams through closeQuietly.
 */
package app.ui6

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import app.activity.OnBackPressedDispatcherOwner
import app.compose.MultiLambda
import app.components.ClassRef
import app.components.ComponentDefinition
import app.compose.ComposeEffect
import app.compose.Composer
import app.compose.ComposerCompanion
import app.compose.ComposerImpl
import app.compose.ComposerKt
import app.compose.EmptyMarker
import app.compose.MutableState2
import app.compose2.AnimateCoroutine
import app.compose2.LazyItemsContent
import app.compose2.StateContinuation
import app.contexts.ContextFactoryLambda
import app.dispatch.InputPriority
import app.lazy.LazyListStates
import app.modifier.Modifier
import app.reflect.FloatRef
import app.runtime.ComposableLambda
import app.tracking.EventTracker
import app.ui.animation.AnimationSpec
import app.ui.interaction.InteractionSource
import app.versions.ComponentFactoryLambda
import com.amplitude.api.b_2
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

object ComposeUtils2 {
    fun renderItemsList(itemsList: List<Any>, modifier: Modifier?, itemContent: ComposableLambda, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1737695793)
        // Slot 0 (bits 0xe) gets 4 when itemsList differs from the last composition and 2 when it
        // is the same, unless the caller already supplied bits for it; the next two lines do the
        // same for modifier (0x20/0x10) and itemContent (0x100/0x80).
        val flagsWithList = if ((changed and 0xe) == 0) (if (impl.changed(itemsList)) 4 else 2) or changed else changed
        val flagsWithModifier = if ((changed and 0x70) == 0) flagsWithList or (if (impl.changed(modifier)) 0x20 else 0x10) else flagsWithList
        val dirty = if ((changed and 0x380) == 0) flagsWithModifier or (if (impl.changedInstance(itemContent)) 0x100 else 0x80) else flagsWithModifier
        // When all three arguments are unchanged the dirty value is 2|0x10|0x80 = 0x92, which the
        // 0x2db mask keeps as 0x92, so composition may skip; any changed argument makes the masked
        // value differ and forces the body to run.
        if ((dirty and 0x2db) != 0x92 || !impl.skipping()) {
            val listState = LazyListStates.rememberLazyListState(impl)
            impl.startReplaceableGroup(-1018907652)
            var remembered = impl.rememberedValue()
            val empty = ComposerCompanion.Empty
            // The items state is created only on the first composition from the itemsList passed
            // then; later itemsList values do not replace this remembered state.
            if (remembered == empty) {
                remembered = ComposerKt.mutableStateOf(itemsList, EmptyMarker.STRUCTURAL)
                impl.updateRememberedValue(remembered)
            }
            val itemsState = remembered as MutableState2
            impl.endReplaceableGroup(false)
            val unit = Unit
            impl.startReplaceableGroup(-1018905568)
            val stateChanged = impl.changed(listState)
            var rememberedEffect = impl.rememberedValue()
            // The continuation is rebuilt whenever the lazy list state instance changes, but
            // launchedEffect is keyed on Unit, so a running effect is not restarted by that
            // rebuild alone.
            if (stateChanged || rememberedEffect == empty) {
                rememberedEffect = StateContinuation(listState, null)
                impl.updateRememberedValue(rememberedEffect)
            }
            val effect = rememberedEffect as Function2<*, *, *>
            impl.endReplaceableGroup(false)
            ComposeEffect.launchedEffect(impl, unit, effect)
            impl.startReplaceableGroup(-1018901493)
            // 0x100 in the itemContent slot means the caller's lambda instance changed, so the
            // item renderer has to be rebuilt around the new lambda.
            val contentChanged = (dirty and 0x380) == 256
            var rememberedContent = impl.rememberedValue()
            if (contentChanged || rememberedContent == empty) {
                rememberedContent = MultiLambda(itemContent, 22, itemsState)
                impl.updateRememberedValue(rememberedContent)
            }
            val function1 = rememberedContent as Function1<*, *>
            impl.endReplaceableGroup(false)
            // Shifting dirty right by 3 moves the modifier's change bits (0x70) into the first
            // parameter slot (0xe), matching modifier's position in this call.
            OnboardingComponents.SelectionChip(modifier, listState, null, false, null, null, null, false, function1, impl, (dirty shr 3) and 0xe, 0xfc)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // The restart block holds the original arguments and changed flags so this function
            // can be re-invoked alone when its scope is invalidated.
            scope.block = LazyItemsContent(itemsList, modifier, itemContent, changed, 0)
        }
    }

    suspend fun awaitPreventUserInput(interactionSource: InteractionSource, animationSpec: AnimationSpec): Nothing {
        // progress is shared by every run of the loop, so each new animation starts from where the
        // previous one left it, while latest is created fresh for each run.
        val progress = FloatRef()
        // Starts the animation again each time the previous run returns.
        while (true) {
            val latest = FloatRef()
            interactionSource.emit(InputPriority.PreventUserInput, AnimateCoroutine(progress, animationSpec, latest, null))
        }
    }

    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                // ignored
            }
        }
    }

    fun copyRawResourceToFile(file: File, resources: Resources, rawId: Int): Boolean {
        var input: InputStream? = null
        try {
            input = resources.openRawResource(rawId)
            return copyStreamToFile(file, input)
        } finally {
            closeQuietly(input)
        }
    }

    fun copyStreamToFile(file: File, inputStream: InputStream): Boolean {
        // Disk writes are allowed for this thread during the copy, and the previous policy is
        // restored in finally even when the copy fails.
        val oldPolicy = StrictMode.allowThreadDiskWrites()
        var out: FileOutputStream? = null
        try {
            // Opening with append false truncates any existing file, so the file ends up holding
            // exactly the bytes of the stream.
            out = FileOutputStream(file, false)
            val buffer = ByteArray(1024)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                out.write(buffer, 0, bytesRead)
            }
            return true
        } catch (e: IOException) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
            return false
        } finally {
            closeQuietly(out)
            StrictMode.setThreadPolicy(oldPolicy)
        }
    }

    fun createComponent(name: String, value: String): ComponentDefinition {
        val obj = EventTracker(name, value)
        val builder = ComponentDefinition.builder(EventTracker::class.java)
        // The definition is built for EventTracker and wraps the tracker instance already made
        // above in its factory.
        builder.count = 1
        builder.factory = ComponentFactoryLambda(obj, 0x11)
        return builder.build()
    }

    fun createContextComponent(name: String, client: b_2): ComponentDefinition {
        val builder = ComponentDefinition.builder(EventTracker::class.java)
        builder.count = 1
        // Declaring Context as a dependency means the component container must supply a Context
        // before this factory can run.
        builder.dependsOn(ClassRef.of(Context::class.java))
        builder.factory = ContextFactoryLambda(name, 0x15, client)
        return builder.build()
    }

    fun createTempFontFile(context: Context): File? {
        val cacheFile = context.cacheDir ?: return null
        // Names include the process and thread ids plus a counter, e.g. pid 1234 and tid 1240 give
        // ".font1234-1240-0", then "-1" and so on.
        val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
        var i = 0
        while (i < 100) {
            val file = File(cacheFile, prefix + i)
            try {
                // createNewFile returns false when the name is already taken, so the loop moves to
                // the next index; after 100 taken or failing names the method returns null.
                if (file.createNewFile()) {
                    return file
                }
            } catch (e: IOException) {
                // Continue
            }
            i++
        }
        return null
    }

    fun mapFontFile(context: Context, uri: Uri): MappedByteBuffer? {
        val resolver = context.contentResolver
        try {
            val pfd = resolver.openFileDescriptor(uri, "r", null) ?: return null
            pfd.use { pfd ->
                val inputStream = FileInputStream(pfd.fileDescriptor)
                inputStream.use { inputStream ->
                    val channel = inputStream.channel
                    // The whole file is mapped read-only; the mapping stays valid after the
                    // channel and descriptor are closed by the use blocks.
                    return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
                }
            }
        } catch (e: IOException) {
            // Both a missing descriptor and any IOException while opening or mapping give null.
            return null
        }
    }

    fun setBackPressedOwner(view: View, onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
        // The owner is stored as a view tag under a fixed resource id, so a later lookup must use
        // the same id.
        view.setTag(2131362422, onBackPressedDispatcherOwner)
    }
}
